/*
 * Holds a one-argument function over a Continuation, stored after an unchecked cast to the field's
 * exact generic type, which has no runtime check.
 */
package app.ads2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SuspendBlockHolder {
    public final Function1<Continuation<? super Unit>, Object> block;

    public SuspendBlockHolder(Function1<? super Continuation<? super Unit>, ?> block) {
        this.block = (Function1<Continuation<? super Unit>, Object>) block;
    }
}
