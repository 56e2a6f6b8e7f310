/*
 * Wraps a Kotlin function as a java.util.function.Predicate, and test delegates to it.
 */
package history

import java.util.function.Predicate

class PredicateAdapter(val function: (Any?) -> Boolean) : Predicate<Any?> {
    override fun test(t: Any?): Boolean = function(t)
}
