/*
 * Shows the rewards info screen as a dialog fragment whose stats come from a ChartViewModel. The
 * binding is inflated in onCreateView, filled in onViewCreated with the title, the back handler
 * and the view model, and released in onDestroyView. It is therefore non-null only between those
 * calls.
 */
package com.android.smiles.fragment.activity.rewardsinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.databinding.AbstractStatsChartsBinding
import app.ui.chart.ChartViewModel
import app.ui.clicks.DialogClickListener
import auth.nav.LoadingDialogFragment
import com.smilesbitcoin.smiles.R

class RewardsInfoFragment : LoadingDialogFragment() {

    /**
     * Nullable because the view can be destroyed while the fragment lives on, so every access uses
     * safe calls.
     */
    private var binding: AbstractStatsChartsBinding? = null
    /**
     * viewModels() creates this lazily, scoped to this fragment, so it survives view recreation.
     */
    private val viewModel by viewModels<ChartViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding =
            DataBindingUtil.inflate(
                inflater, R.layout.fragment_rewards_info,
                container, false,
            )
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.root?.findViewById<TextView>(R.id.title)?.text = getString(R.string.activity_rewards_screen_title)
        binding?.root?.findViewById<View>(R.id.back)?.setOnClickListener(DialogClickListener(this, 23))
        binding?.stats = viewModel
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing it stops the fragment from holding on to the destroyed view hierarchy.
        binding = null
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
