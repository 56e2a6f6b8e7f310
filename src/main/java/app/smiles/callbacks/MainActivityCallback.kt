package app.smiles.callbacks

import app.function.b_2

class MainActivityCallback(
    private val kind: Int,
    private val handler: (Any?) -> Any?
) : b_2<Any?> {

    /**
     * Both branches make the same call, so kind has no effect.
     */
    override fun accept(value: Any?) {
        when (kind) {
            0 -> { handler.invoke(value) }
            else -> { handler.invoke(value) }
        }
    }
}
