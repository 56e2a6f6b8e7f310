package storage

/**
 * Makes the caches that resolver holders keep.
 */
interface StorageManager {
    fun createCache(): Any
}
