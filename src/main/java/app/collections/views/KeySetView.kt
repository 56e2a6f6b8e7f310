/*
 * Exposes the keys of a MapBuilder as a mutable set backed directly by that map. Size, membership,
 * clearing and iteration through KeysItr all go to the map, removing a key removes its whole
 * entry, and adding keys throws UnsupportedOperationException.
 */
package app.collections.views

import kotlin.collections.builders.MapBuilder

internal class KeySetView<E>(
        val backing: MapBuilder<E, *>
) : AbstractMutableSet<E>() {
    override fun add(element: E): Boolean = throw UnsupportedOperationException()
    override fun addAll(elements: Collection<E>): Boolean = throw UnsupportedOperationException()

    override val size: Int get() = backing.size

    override fun clear() {
        backing.clear()
    }

    override operator fun contains(element: E): Boolean = backing.containsKey(element)

    override fun isEmpty(): Boolean = backing.isEmpty()

    override fun iterator(): MutableIterator<E> {
        return MapBuilder.KeysItr(backing)
    }

    override fun remove(element: E): Boolean {
        backing.checkIsMutable()
        // findKey gives the key's slot, or a negative index when the key is absent, in which case
        // nothing changes and false is returned.
        val index = backing.findKey(element)
        if (index < 0) return false

        backing.removeKeyAt(index)
        return true
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        // The check runs even when elements is empty and nothing would be removed.
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }
}
