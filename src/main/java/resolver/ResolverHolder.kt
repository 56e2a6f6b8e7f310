/*
 * Exposes the given resolvers and calls createCache on the storage manager at construction.
 */
package resolver

import storage.StorageManager

class ResolverHolder(
    storageManager: StorageManager,
    samWithReceiverResolvers: List<Any>
) : SamResolver {
    val resolvers: Iterable<Any> = samWithReceiverResolvers

    init {
        storageManager.createCache()
    }
}
