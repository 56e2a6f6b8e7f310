/*
 * Switches a content area between a TelneViaFragment and a DealsPlaceholderFragment with two
 * toggles, replacing the child in R.id.content through the child fragment manager. onViewCreated
 * wires up the toggles and shows TelneVia first. visibleScreen records which child is showing, so
 * a repeated request replaces nothing. binding exists only between onCreateView and onDestroyView.
 */
package com.android.smiles.fragment.offers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.android.smiles.App
import com.android.smiles.fragment.offers.telnevia.TelneViaFragment
import com.smilesbitcoin.smiles.R
import app.databinding.ToggleButtonsBinding
import app.deals.DealsPlaceholderFragment
import app.ads2.setStatusBarColor

class OffersFragment : Fragment() {

    enum class VisibleScreen {
        STACK_SATS,
        GIFT_CARDS,
        NONE
    }

    /**
     * Starts at NONE so the first showTelneVia call passes its guard.
     */
    var visibleScreen: VisibleScreen = VisibleScreen.NONE
    var binding: ToggleButtonsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.appComponent.sessionManager
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = ToggleButtonsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that no views are held after the view hierarchy is gone, which is why every
        // use goes through ?.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, so the colour comes back whenever this screen returns to the
        // front.
        setStatusBarColor(ResourcesCompat.getColor(resources, R.color.main_activity_background, null))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.firstToggle?.setOnClickListener {
            selectGiftCards()
        }
        binding?.secondToggle?.setOnClickListener(app.account.ui.ClickHandler(this, 7))

        showTelneVia(isFromGiftCard = false)
    }

    fun showTelneVia(isFromGiftCard: Boolean = false) {
        if (visibleScreen == VisibleScreen.STACK_SATS) {
            return
        }

        visibleScreen = VisibleScreen.STACK_SATS

        val fragmentManager = childFragmentManager

        val transaction = fragmentManager.beginTransaction()

        // Slides in from the left only when isFromGiftCard is set, so the first show from
        // onViewCreated is not animated.
        if (isFromGiftCard) {
            transaction
                .setCustomAnimations(
                    R.anim.item_animation_from_left,
                    R.anim.item_animation_to_right,
                    0,
                    0
                )
        }

        // Runs the swap at once and does not throw if state has already been saved.
        transaction
            .replace(R.id.content, TelneViaFragment())
            .commitNowAllowingStateLoss()
    }

    /**
     * A member extension, so it needs an OffersFragment as receiver in scope, and handleClick
     * supplies one through with().
     */
    fun OffersFragment.selectGiftCards() {
        binding?.firstToggle.let {
            if (it?.isChecked == true) {
                binding?.firstToggle?.isChecked = true
                binding?.secondToggle?.isChecked = false

                if (visibleScreen == VisibleScreen.GIFT_CARDS) {
                    return@let
                }
                visibleScreen = VisibleScreen.GIFT_CARDS
                val fragmentManager = childFragmentManager
                fragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.item_animation_from_right,
                        R.anim.item_animation_to_left,
                        0,
                        0
                    ).replace(R.id.content, DealsPlaceholderFragment())
                    .commitNowAllowingStateLoss()
            } else {
                // Re-checks the toggle so that tapping the already-selected gift-card toggle
                // cannot leave it unchecked.
                binding?.firstToggle?.isChecked = true
            }
        }
    }

    companion object {
        const val INITIAL_INDEX = 0

        /** The gift-cards toggle's click as SharedClickListener (index 1) dispatches it. */
        @JvmStatic
        fun handleClick(fragment: OffersFragment) = with(fragment) { selectGiftCards() }
    }
}
