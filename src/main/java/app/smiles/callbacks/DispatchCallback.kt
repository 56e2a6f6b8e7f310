/*
 * Wraps one lambda so it can be handed to RxJava as a Consumer or a Function, and to a Play
 * services Task as an OnSuccessListener. Each interface method passes its argument straight to the
 * handler. Only apply hands the handler's result back to the caller.
 */
package app.smiles.callbacks

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import com.android.smiles.model.ApiResponse
import com.google.android.gms.tasks.OnSuccessListener

// Shared callback: `kind` selects the call site it was created for; every branch forwards to the handler.
class DispatchCallback(
    private val kind: Int,
    private val handler: (Any?) -> Any?
) : OnSuccessListener<Any?>, Consumer<Any?>, Function<Any, Any> {

    /**
     * The handler's return value is discarded here. Kinds not listed, such as 0, 18 and 23 to 25,
     * fall to else and get the same call.
     */
    override fun accept(value: Any?) {
        when (kind) {
            1 -> { handler.invoke(value) }
            2 -> { handler.invoke(value) }
            3 -> { handler.invoke(value) }
            4 -> { handler.invoke(value) }
            5 -> { handler.invoke(value) }
            6 -> { handler.invoke(value) }
            7 -> { handler.invoke(value) }
            8 -> { handler.invoke(value) }
            9 -> { handler.invoke(value) }
            10 -> { handler.invoke(value) }
            11 -> { handler.invoke(value) }
            12 -> { handler.invoke(value) }
            13 -> { handler.invoke(value) }
            14 -> { handler.invoke(value) }
            15 -> { handler.invoke(value) }
            16 -> { handler.invoke(value) }
            17 -> { handler.invoke(value) }
            19 -> { handler.invoke(value) }
            20 -> { handler.invoke(value) }
            21 -> { handler.invoke(value) }
            22 -> { handler.invoke(value) }
            26 -> { handler.invoke(value) }
            else -> { handler.invoke(value) }
        }
    }

    /**
     * Returns the handler's result cast to ApiResponse. If the handler returns any other type, or
     * null, the cast throws out of apply.
     */
    override fun apply(value: Any): Any = when (kind) {
        23 -> { handler.invoke(value) as ApiResponse<*> }
        24 -> { handler.invoke(value) as ApiResponse<*> }
        else -> { handler.invoke(value) as ApiResponse<*> }
    }

    /**
     * As in accept, the handler's result is ignored, so this only runs the handler for its side
     * effects.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            0 -> { handler.invoke(result) }
            else -> handler.invoke(result)
        }
    }
}
