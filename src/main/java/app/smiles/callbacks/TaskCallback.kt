/*
 * Turns one lambda into an RxJava Consumer, an RxJava Function and a Play services
 * OnSuccessListener. accept and onSuccess call the handler and drop its result, while apply
 * returns it. The listed kinds split by use: 0–5 and 13–19 appear in accept, and 6–12 in apply.
 */
package app.smiles.callbacks

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import com.android.smiles.model.ApiResponse
import com.google.android.gms.tasks.OnSuccessListener

// Shared callback: `kind` selects the call site it was created for; every branch forwards to the handler.
class TaskCallback(
    private val kind: Int,
    private val handler: (Any?) -> Any?
) : Consumer<Any?>, Function<Any, Any>, OnSuccessListener<Any?> {

    override fun accept(value: Any?) {
        when (kind) {
            0 -> { handler.invoke(value) }
            1 -> { handler.invoke(value) }
            2 -> { handler.invoke(value) }
            3 -> { handler.invoke(value) }
            4 -> { handler.invoke(value) }
            5 -> { handler.invoke(value) }
            13 -> { handler.invoke(value) }
            15 -> { handler.invoke(value) }
            16 -> { handler.invoke(value) }
            17 -> { handler.invoke(value) }
            18 -> { handler.invoke(value) }
            19 -> { handler.invoke(value) }
            else -> { handler.invoke(value) }
        }
    }

    /**
     * A handler result that is not an ApiResponse, null included, makes the cast throw out of
     * apply instead of returning a value.
     */
    override fun apply(value: Any): Any = when (kind) {
        6 -> { handler.invoke(value) as ApiResponse<*> }
        7 -> { handler.invoke(value) as ApiResponse<*> }
        8 -> { handler.invoke(value) as ApiResponse<*> }
        9 -> { handler.invoke(value) as ApiResponse<*> }
        10 -> { handler.invoke(value) as ApiResponse<*> }
        11 -> { handler.invoke(value) as ApiResponse<*> }
        12 -> { handler.invoke(value) as ApiResponse<*> }
        else -> { handler.invoke(value) as ApiResponse<*> }
    }

    /**
     * onSuccess has no kind switch, so every instance behaves the same here.
     */
    override fun onSuccess(result: Any?) {
        handler.invoke(result)
    }
}
