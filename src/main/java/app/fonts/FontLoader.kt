/*
 * Loads font resources through ResourcesCompat, taking the arguments in the order the app's
 * callers pass them. Its FontCallback converts the library's retrieval callbacks into onLoaded and
 * onFailed.
 */
package app.fonts

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import androidx.core.content.res.ResourcesCompat

/** Font resources loaded through ResourcesCompat, in the argument order the app's callers use. */
object FontLoader {

    abstract class FontCallback : ResourcesCompat.FontCallback() {
        abstract fun onLoaded(typeface: Typeface)
        abstract fun onFailed(reason: Int)
        /**
         * Lets callers report a failure through the same onFailed path without going through
         * ResourcesCompat.
         */
        fun notifyFailed(reason: Int) = onFailed(reason)
        override fun onFontRetrieved(typeface: Typeface) = onLoaded(typeface)
        override fun onFontRetrievalFailed(reason: Int) = onFailed(reason)
    }

    @JvmStatic
    fun loadFont(id: Int, context: Context): Typeface? = ResourcesCompat.getFont(context, id)

    /**
     * Makes exactly the same call as loadFont(id, context).
     */
    @JvmStatic
    fun getFont(id: Int, context: Context): Typeface? = ResourcesCompat.getFont(context, id)

    /**
     * When cachedOnly is true, only a font that is already cached is returned, otherwise null. In
     * that case value, style and callback are not used.
     */
    @JvmStatic
    fun loadFont(context: Context, id: Int, value: TypedValue, style: Int, callback: FontCallback?,
                 fromLayoutInflater: Boolean, cachedOnly: Boolean): Typeface? =
        if (cachedOnly) ResourcesCompat.getCachedFont(context, id)
        else ResourcesCompat.getFont(context, id, value, style, callback)
}
