package app.common

/** What a paged list belongs to; it hands out the provider that selects its pages. */
interface ListOwner {
    val listProvider: Any?
}
