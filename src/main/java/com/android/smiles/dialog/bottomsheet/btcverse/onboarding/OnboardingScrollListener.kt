/*
 * Tracks which onboarding page the snap helper has settled on and relabels the fragment's continue
 * button. The page is stored in the fragment's currentPage so later scroll callbacks can be
 * skipped.
 */
package com.android.smiles.dialog.bottomsheet.btcverse.onboarding

import androidx.recyclerview.widget.RecyclerView
import com.smilesbitcoin.smiles.R

internal class OnboardingScrollListener(private val fragment: ValtatroOnboardingFragment) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val snapHelper = fragment.snapHelper
        val layoutManager = recyclerView.layoutManager
        // Position of the snapped page, or -1 when no page is snapped
        val snapView = layoutManager?.let { snapHelper.findSnapView(it) }
        val currentPage =
            if (layoutManager != null && snapView != null) layoutManager.getPosition(snapView) else -1

        // Scroll callbacks fire many times per swipe, so an unchanged page returns early and the
        // button text is not reset on every frame.
        if (currentPage == fragment.currentPage) return

        fragment.currentPage = currentPage

        when (currentPage) {
            // Index 3 is the fourth page. Every other index, including -1, shows the continue
            // label.
            3 -> fragment.binding?.continueEndButton?.setText(R.string.lets_go)
            else -> fragment.binding?.continueEndButton?.setText(R.string.continue_)
        }
    }
}
