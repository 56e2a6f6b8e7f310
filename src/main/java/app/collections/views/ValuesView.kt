/*
 * Exposes the values of a MapBuilder as a mutable collection backed by that map. Membership, size,
 * clearing and iteration through ValuesItr all query the map, and adding throws
 * UnsupportedOperationException. Removing a value deletes the whole entry that holds it.
 */
package app.collections.views

import kotlin.collections.builders.MapBuilder

internal class ValuesView<V>(
        val backing: MapBuilder<*, V>
) : AbstractMutableCollection<V>() {
    override fun add(element: V): Boolean = throw UnsupportedOperationException()
    override fun addAll(elements: Collection<V>): Boolean = throw UnsupportedOperationException()

    override val size: Int get() = backing.size

    override fun clear() {
        backing.clear()
    }

    override operator fun contains(element: V): Boolean = backing.containsValue(element)

    override fun isEmpty(): Boolean = backing.isEmpty()

    override fun iterator(): MutableIterator<V> {
        return MapBuilder.ValuesItr(backing)
    }

    override fun remove(element: V): Boolean {
        backing.checkIsMutable()
        // Scan slots from the end; a negative presence marks an empty slot
        var i = backing.length
        while (--i >= 0) {
            if (backing.presenceArray[i] < 0) continue
            // Only the first match found from the end is removed. With values x, y, x in slots 0
            // to 2 and element x, slot 2 goes and slot 0 stays.
            if (backing.valuesArray!![i] == element) {
                backing.removeKeyAt(i)
                return true
            }
        }
        return false
    }

    override fun removeAll(elements: Collection<V>): Boolean {
        // The check runs even when elements is empty.
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<V>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }
}
