package com.android.smiles.fragment.valtatro

import android.view.View

/** Runs after the reward overlay has faded out: the overlay leaves the screen. */
class OverlayHideAction(private val fragment: ValtatroFragment) : Runnable {
    override fun run() {
        fragment.binding?.overlayImage?.visibility = View.GONE
    }
}
