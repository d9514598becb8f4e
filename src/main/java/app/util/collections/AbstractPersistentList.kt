/*
 * Builds the PersistentList operations out of a few core ones. Lookups go through indexOf,
 * iteration goes through listIterator(index), and bulk addition goes through the builder.
 * Subclasses supply those along with removeAt and the predicate removeAll.
 */
package app.util.collections

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList

/**
 * Skeletal base for [PersistentList] implementations.
 */
internal abstract class AbstractPersistentList<E> : AbstractList<E>(), PersistentList<E> {
    override fun addAll(elements: Collection<E>): PersistentList<E> =
        builder().apply { addAll(elements) }.build()

    override fun contains(element: E): Boolean = indexOf(element) != -1

    override fun containsAll(elements: Collection<E>): Boolean =
        elements.all { contains(it) }

    override fun iterator(): Iterator<E> = listIterator()

    override fun listIterator(): ListIterator<E> = listIterator(0)

    /**
     * Only the first match is removed. When there is no match, the same instance is returned
     * unchanged.
     */
    override fun remove(element: E): PersistentList<E> {
        val index = indexOf(element)
        return if (index != -1) {
            removeAt(index)
        } else {
            this
        }
    }

    override fun removeAll(elements: Collection<E>): PersistentList<E> =
        removeAll { it in elements }

    /**
     * Both supertypes define subList. This picks the PersistentList one, which returns an
     * ImmutableList.
     */
    override fun subList(fromIndex: Int, toIndex: Int): ImmutableList<E> =
        super<PersistentList>.subList(fromIndex, toIndex)
}
