package sqlite

/**
 * A query that binds its own arguments to a statement before it runs.
 */
interface QueryBlock {
    fun bind(binder: StatementBinder)
}
