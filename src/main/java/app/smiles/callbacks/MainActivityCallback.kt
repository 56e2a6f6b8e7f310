/*
 * Adapts a lambda to an RxJava Consumer; both kind branches pass the value on and drop the
 * handler's result.
 */
package app.smiles.callbacks

import io.reactivex.functions.Consumer

class MainActivityCallback(
    private val kind: Int,
    private val handler: (Any?) -> Any?
) : Consumer<Any?> {

    override fun accept(value: Any?) {
        when (kind) {
            0 -> { handler.invoke(value) }
            else -> { handler.invoke(value) }
        }
    }
}
