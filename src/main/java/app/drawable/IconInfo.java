/*
 * Mutable icon entry built from a mode, label and count, from a Drawable alone, or from a label
 * and count.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

public final class IconInfo
{
    public int mode;
    /**
     * Every constructor sets this to -1; fields a constructor skips keep Java defaults, e.g. the
     * Drawable constructor leaves mode and count 0 and label null.
     */
    public final Integer placeholder;
    public int count;
    public Drawable icon;
    public String label;

    public IconInfo(int mode, String str, int count)
    {
        this.placeholder = -1;
        this.mode = mode;
        this.count = count;
        this.label = str;
    }

    public IconInfo(Drawable drawable)
    {
        this.placeholder = -1;
        this.icon = drawable;
    }

    public IconInfo(String str, int i)
    {
        this.placeholder = -1;
        this.count = i;
        this.label = str;
    }
}
