package resolver

/**
 * Marks holders of SAM-with-receiver resolvers.
 */
interface SamResolver
