/*
 * Presents the entries of a MapBuilder as a mutable set that reads and removes straight through to
 * that map, while adding is refused with UnsupportedOperationException. Size, emptiness, clearing,
 * membership and iteration through EntriesItr all query the backing map, so changes made through
 * the view show in the map. Removing an entry needs both key and value to match: removeEntry finds
 * the key's slot, compares the stored value, and only then removes the slot.
 */
package app.collections.views

import kotlin.collections.builders.MapBuilder

internal class EntrySetView<K, V>(
        val backing: MapBuilder<K, V>
) : AbstractMutableSet<MutableMap.MutableEntry<K, V>>() {
    override fun add(element: MutableMap.MutableEntry<K, V>): Boolean = throw UnsupportedOperationException()
    override fun addAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean = throw UnsupportedOperationException()

    override val size: Int get() = backing.size

    override fun clear() {
        backing.clear()
    }

    override operator fun contains(element: MutableMap.MutableEntry<K, V>): Boolean =
            containsEntry(element)

    override fun containsAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        return backing.containsAllEntries(elements)
    }

    override fun isEmpty(): Boolean = backing.isEmpty()

    override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> {
        return MapBuilder.EntriesItr(backing)
    }

    override fun remove(element: MutableMap.MutableEntry<K, V>): Boolean = removeEntry(element)

    override fun removeAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        // The mutability check runs before the inherited removal, so it applies even when elements
        // is empty.
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }



    @Suppress("UNCHECKED_CAST")
    fun containsEntry(element: Any?): Boolean {
        // Anything that is not a Map.Entry cannot be in the set, so it returns false before the
        // unchecked cast.
        if (element !is Map.Entry<*, *>) return false
        return backing.containsEntry(element as Map.Entry<K, V>)
    }

    @Suppress("UNCHECKED_CAST")
    fun removeEntry(element: Any?): Boolean {
        if (element !is Map.Entry<*, *>) return false
        backing.checkIsMutable()
        // A negative index from findKey means the key is absent. For example, with the map holding
        // a=1, removing the entry a=2 finds the slot of a, sees 1 != 2 and returns false, leaving
        // the map unchanged.
        val index = backing.findKey(element.key as K)
        if (index < 0) return false
        // Only remove when the stored value matches the entry's value too
        if (backing.valuesArray!![index] != element.value) return false
        backing.removeKeyAt(index)
        return true
    }
}
