/*
 * Shows a two-column grid of eight awards and recomputes which are unlocked from the view model's
 * award count. The count is collected from onCreate while the fragment is at least STARTED. Each
 * value becomes a fresh Award list, and DiffUtil pushes only the changed rows to the adapter. The
 * binding is created in onCreateView, wired to the grid in onViewCreated and released in
 * onDestroyView. The adapter is a fragment field that outlives those views, so a re-created view
 * shows the last list.
 */
package com.android.smiles.fragment.award

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager

import app.ads2.setStatusBarColor
import app.di.AppComponent
import app.earnings.ClickDispatcher

import com.android.smiles.App
import com.android.smiles.helpers.Constants
import com.android.smiles.model.response.Award
import com.smilesbitcoin.smiles.R

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import ui.AwardsAdapter
import ui.GridSpacingDecoration

import app.databinding.ListWithHeaderBinding

class AwardsFragment : Fragment() {

    companion object {
        const val INITIAL_INDEX = 0
    }

    private var binding: ListWithHeaderBinding?= null
    private val viewModel: AwardViewModel by viewModels()
    private val adapter = AwardsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val appComponent = App.appComponent as AppComponent

        val sessionManager = appComponent.sessionManagerProvider.get()

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emitted count becomes exactly eight awards, including the current value
                // that is replayed after every restart at STARTED, so each Constants array indexed
                // here needs at least eight entries.
                viewModel.awardCountFlow.collect { awardCount ->
                    // An award is unlocked once the count reaches its threshold.
                    val newAwards = Array(8) { index ->
                        Award(
                            title = Constants.awardLabels[index],
                            iconResId = Constants.awardIcons[index],
                            awarded = awardCount >= Constants.awardAmounts[index]
                        )
                    }.toList()

                    // The previous list is captured before the swap so DiffUtil compares old and
                    // new; for a count of 5, each award whose amount is at most 5 becomes awarded.
                    val oldAwards = adapter.awards
                    adapter.awards = newAwards
                    DiffUtil.calculateDiff(AwardsAdapter.AwardDiffCallback(oldAwards, newAwards))
                        .dispatchUpdatesTo(adapter)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching, since the fragment manager adds the returned root to the
        // container.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_awards,
            container,
            false
        )

        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        val color = ResourcesCompat.getColor(resources, R.color.card_background, null)
        setStatusBarColor(color)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.includedLayout?.apply {
            setToggleChecked(false)
            setToggleText(getString(R.string.awards))
        }
        binding?.includedLayout?.icon?.setOnClickListener(ClickDispatcher(this, 23))

        val spacing = resources.getDimensionPixelSize(R.dimen.margin_15)
        val edgeSpacing = resources.getDimensionPixelSize(R.dimen.margin_16)
        val spacingDecoration = GridSpacingDecoration(spacing = spacing, topSpacing = edgeSpacing)
        val layoutManager = GridLayoutManager(context, 2)

        binding?.list?.apply {
            this.layoutManager = layoutManager
            addItemDecoration(spacingDecoration)
            adapter = this@AwardsFragment.adapter
        }
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached before the binding is dropped to
        // release its hold on the old RecyclerView.
        binding?.list?.adapter = null
        binding = null
        super.onDestroyView()
    }

}
