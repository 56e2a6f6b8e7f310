/*
 * Hosts a horizontal onboarding pager in a bottom sheet. onCreateView inflates the binding, then
 * onViewCreated wires the RecyclerView with a layout manager, a page indicator decoration, pager
 * snapping and a scroll listener, and attaches the click handlers. The scroll listener reads
 * snapHelper and writes currentPage and the continue button text, so those members are public
 * rather than private. Dismissal is forwarded to an optional external listener.
 */
package com.android.smiles.dialog.bottomsheet.btcverse.onboarding

import app.ads2.SessionManager
import android.animation.AnimatorSet
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.ui.clicks.ActionClickListener
import app.ui.clicks.DialogClickListener
import com.android.smiles.App
import app.databinding.BubbleOverlayBinding2
import app.di.AppComponent
import dialogs.BottomSheetFragment
import app.onboarding.ui.InsetsPaddingListener
import app.onboarding.ui.ActionClickListener as OnboardingActionClickListener
import app.onboarding.ui.OnboardingPagerAdapter
import app.widget.CenteredPageIndicatorDecoration

class ValtatroOnboardingFragment : BottomSheetFragment() {
    lateinit var appHelper: SessionManager

    var binding: BubbleOverlayBinding2? = null

    /**
     * Lazy members are built on first use in onViewCreated. decoration calls requireContext, so it
     * must not be read before the fragment is attached.
     */
    private val layoutManager by lazy {
        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    private val decoration: CenteredPageIndicatorDecoration by lazy {
        CenteredPageIndicatorDecoration(requireContext())
    }

    val snapHelper: PagerSnapHelper by lazy { PagerSnapHelper() }

    private val scrollListener: RecyclerView.OnScrollListener by lazy {
        OnboardingScrollListener(this)
    }

    private val adapter: OnboardingPagerAdapter by lazy { OnboardingPagerAdapter() }

    private val animationSet = AnimatorSet()

    /**
     * Holds the last page index reported by the scroll listener. A value of -1 means no page was
     * snapped.
     */
    var currentPage: Int = START_INDEX

    var dismissListener: DialogInterface.OnDismissListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Resolved here rather than injected. The cast throws ClassCastException if
        // App.appComponent is not an AppComponent.
        appHelper = (App.appComponent as AppComponent).sessionManagerProvider.get()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding =
            BubbleOverlayBinding2.inflate(
                inflater,
                container, false
            )
        return binding!!.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding?.root?.setOnApplyWindowInsetsListener(InsetsPaddingListener())

        binding?.apply {
            // The layout manager is set before the adapter so items are laid out horizontally from
            // the first pass.
            recyclerView.layoutManager = layoutManager
            recyclerView.addItemDecoration(decoration)
            snapHelper.attachToRecyclerView(recyclerView)
            recyclerView.addOnScrollListener(scrollListener)
            recyclerView.adapter = adapter

            closeButton.setOnClickListener(
                DialogClickListener(this@ValtatroOnboardingFragment, 12)
            )

            link.setOnClickListener(
                ActionClickListener(this@ValtatroOnboardingFragment, 14)
            )

            continueEndButton.setOnClickListener(
                OnboardingActionClickListener(0, this@ValtatroOnboardingFragment, this)
            )
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after super so the external listener is notified once the base dismissal handling
        // is done. When no listener is set, no one is notified.
        dismissListener?.onDismiss(dialog)
    }

    companion object {
        const val START_INDEX = 0
    }
}
