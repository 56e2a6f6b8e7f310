/*
 * Font callback tied to a CollapsingTextOwner. Unless cancelled is true, each of its two
 * overridden callbacks passes a typeface to the owner's text helper through j and calls h(false)
 * when j returns true.
 */
package app.typography;

import android.graphics.Typeface;

import androidx.work.i_2;

import app.widget.CollapsingTextOwner;

public final class MaterialFontCallback extends i_2 {
    public final Listener delegate;
    public final Typeface typeface;
    public boolean cancelled;

    public MaterialFontCallback(CollapsingTextOwner owner, Typeface typeface) {
        this.typeface = typeface;
        // The owner is stored as a Listener and cast back to CollapsingTextOwner in both
        // callbacks, so it must be that type.
        this.delegate = owner;
    }

    @Override
    public final void p(int i) {
        // p ignores its int and uses the typeface captured at construction; q uses the typeface it
        // is given.
        if (!cancelled) {
            com.google.android.material.internal.a_2 helper = ((CollapsingTextOwner) delegate).textHelper;
            if (helper.j(this.typeface)) {
                helper.h(false);
            }
        }
    }

    @Override
    public final void q(Typeface typeface, boolean z) {
        if (!cancelled) {
            com.google.android.material.internal.a_2 helper = ((CollapsingTextOwner) delegate).textHelper;
            if (helper.j(typeface)) {
                helper.h(false);
            }
        }
    }

    public interface Listener {
    }
}
