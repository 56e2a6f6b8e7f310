package app.ads2;

import app.coroutines.Continuation2;
import app.functions.ChartListener;
import app.version.Unit;

public final class SuspendBlockHolder {
    public final ChartListener<Continuation2<? super Unit>, Object> block;

    public SuspendBlockHolder(ChartListener<? super Continuation2<? super Unit>, ?> block) {
        // The cast only rewrites the wildcard types and adds no runtime check.
        this.block = (ChartListener<Continuation2<? super Unit>, Object>) block;
    }
}
