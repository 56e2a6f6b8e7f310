/*
 * Implements three listener interfaces at once, giving nine of their callbacks empty, final
 * bodies. A subclass can be passed wherever any of the three is expected, and these callbacks do
 * nothing and cannot be overridden. Being abstract, it is used only through subclasses.
 */
package app.ads2;

import com.vungle.warren.error.VungleException;
import com.vungle.warren.s_2;
import com.vungle.warren.u_2;
import com.vungle.warren.y_2;

public abstract class VungleListenerAdapter implements s_2, u_2, y_2 {
    @Override
    public final void a(VungleException exception, String id) {
    }

    @Override
    public final void b(String id) {
    }

    @Override
    public final void d(String id) {
    }

    @Override
    public final void e(String id, boolean first, boolean second) {
    }

    @Override
    public final void f(VungleException exception) {
    }

    @Override
    public final void g(String id) {
    }

    @Override
    public final void h(String id) {
    }

    @Override
    public final void i(String id) {
    }

    @Override
    public final void k(String id) {
    }
}
