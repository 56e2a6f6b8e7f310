/*
 * Runs one of two deferred calls picked by mode: 0 reports a font failure to a
 * FontLoader.FontCallback, and any other mode calls into a ValtatroFragment.
 */
package app.fonts

import com.android.smiles.fragment.valtatro.ValtatroFragment

class FragmentPositionRunnable(val position: Int, val mode: Int, val target: Any): Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val v = target as FontLoader.FontCallback
                v.onFontRetrievalFailed(position)
            }

            else -> {
                val v = target as ValtatroFragment
                // position is passed one lower, so position 1 becomes 0.
                v.bindServiceIfRunning(position - 1)
            }
        }
    }

}
