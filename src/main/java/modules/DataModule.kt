package modules

/**
 * The module behind the repositories and use cases; the factories take it but read nothing from it.
 */
class DataModule(@JvmField val id: Int)
