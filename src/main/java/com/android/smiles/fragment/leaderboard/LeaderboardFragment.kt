/*
 * Shows a monthly and a weekly leaderboard, each capped at its top five entries, with links to the
 * full lists and to a tapped user's profile. The view model is loaded when the view is created and
 * refreshed on every resume. Its LiveData streams feed observers that store the full lists in
 * primaryLeaders and secondaryLeaders and hand only the first five to the adapters. The binding
 * exists only from onCreateView to onDestroyView, so every access to it is a null-safe call.
 */
package com.android.smiles.fragment.leaderboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.earnings.LeadersAdapter
import app.api.Resource
import androidx.core.content.res.ResourcesCompat
import androidx.core.content.ContextCompat
import app.databinding.AbstractLeaderboardBinding
import app.di.AppComponent
import app.ads2.SessionManager
import app.ads2.setStatusBarColor
import leaderboard.LeaderBoardViewModel
import leaderboard.LeadersDirection
import androidx.navigation.fragment.findNavController
import app.ui.navargs.UserProfileActionArgs
import app.ui.dialogs.DividerDecoration
import com.android.smiles.App
import com.android.smiles.model.ApiResponse
import com.android.smiles.model.response.Leader
import com.android.smiles.model.response.Leaders
import com.smilesbitcoin.smiles.R

class LeaderboardFragment : Fragment() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    val viewModel: LeaderBoardViewModel by viewModels()

    @JvmField
    var binding: AbstractLeaderboardBinding? = null
    lateinit var appHelper: SessionManager
    /**
     * Both adapters start empty and belong to the fragment, so they outlive each view;
     * onDestroyView detaches them from the lists.
     */
    val primaryAdapter = LeadersAdapter(emptyList())
    val secondaryAdapter = LeadersAdapter(emptyList())
    /**
     * These hold the full, uncapped lists for the "more" navigation. The observers replace them
     * outright, and they stay empty until the first emission.
     */
    var primaryLeaders = ArrayList<Leader>()
    var secondaryLeaders = ArrayList<Leader>()
    /**
     * Copies the list into a Leaders container before navigating. With 12 leaders stored, all 12
     * are passed on, not just the five on screen.
     */
    fun navigateToLeaders(title: String, leadersList: ArrayList<Leader>) {
        val leaders = Leaders()
        leaders.addAll(leadersList.toList())
        findNavController()
            .navigate(LeadersDirection(title, leaders))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // appHelper must be set here, before onViewCreated registers the observer that calls
        // showToast; reading it earlier throws UninitializedPropertyAccessException.
        appHelper = (App.appComponent as AppComponent).appHelperProvider.get()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = AbstractLeaderboardBinding.inflate(
            inflater,
            container,
            false
        )
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.refreshAll()
        // Posting defers setting the selected state until the view's queued work, such as layout,
        // has run.
        binding?.nameText?.post {
            binding?.nameText?.isSelected = true
        }
        setStatusBarColor(ResourcesCompat.getColor(resources, R.color.card_background, null))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Toolbar
        binding?.headerInclude?.setToggleText(getString(R.string.leaderboard))
        binding?.headerInclude?.setToggleChecked(false)
        binding?.headerInclude?.icon?.setOnClickListener {
            findNavController()
                .navigateUp()
        }
        binding?.nameText?.isSelected = true
        // Loads data once per view creation, while onResume refreshes it each time the screen
        // returns.
        viewModel.load(requireContext())
        binding?.setViewModel(viewModel)
        // The !! throws if the divider drawable cannot be resolved.
        val drawable = ContextCompat.getDrawable(requireActivity(), R.drawable.divider_horizontal)!!
        // One decoration instance is shared by both lists.
        val itemDecoration = DividerDecoration(drawable)
        binding?.monthList?.addItemDecoration(itemDecoration)
        binding?.monthList?.layoutManager = LinearLayoutManager(context)
        binding?.monthList?.adapter = primaryAdapter
        primaryAdapter.onLeaderClick = { clickedLeader ->
            // Open the profile of the clicked leader
            val username = clickedLeader.username
            if (username != null) {
                findNavController()
                    .navigate(UserProfileActionArgs(username))
            }
        }
        binding?.weekList?.addItemDecoration(itemDecoration)
        binding?.weekList?.layoutManager = LinearLayoutManager(context)
        binding?.weekList?.adapter = secondaryAdapter
        secondaryAdapter.onLeaderClick = { clickedLeader ->
            val username = clickedLeader.username
            if (username != null) {
                findNavController()
                    .navigate(UserProfileActionArgs(username))
            }
        }
        // Observing with viewLifecycleOwner stops these callbacks once the view is destroyed, so
        // they never touch a nulled binding.
        viewModel.weekLeaders.observe(viewLifecycleOwner) { leadersList ->
            secondaryLeaders = ArrayList(leadersList)
            // take(5) shortens the list without failing on short input: three leaders show three,
            // and an empty list shows nothing.
            secondaryAdapter.leaders = secondaryLeaders.take(5) // Show only top 5 for week leaderboard
            secondaryAdapter.notifyDataSetChanged()
        }
        viewModel.monthLeaders.observe(viewLifecycleOwner) { leadersList ->
            primaryLeaders = ArrayList(leadersList)
            primaryAdapter.leaders = primaryLeaders.take(5) // Show only top 5 for month leaderboard
            primaryAdapter.notifyDataSetChanged()
        }
        // Observe API response
        viewModel.apiResponse.observe(viewLifecycleOwner) { response: Resource<ApiResponse<*>> ->
            // Show the status message of the response
            appHelper.showToast(response.data?.status?.message)
        }
        // Handle item clicks
        binding?.monthMore?.setOnClickListener {
            // Passes whatever the last monthly emission stored, which is empty if none has arrived
            // yet.
            navigateToLeaders("Monthly Leaderboard", primaryLeaders)
        }
        binding?.totalText?.setOnClickListener {
            // Passes the list the week observer stored.
            navigateToLeaders("Total Leaders", secondaryLeaders)
        }
        // Set adapters
        binding?.setMonthAdapter(primaryAdapter)
        binding?.setWeekAdapter(secondaryAdapter)
    }

    override fun onDestroyView() {
        // The lists are detached from the adapters before the binding is dropped, because the
        // adapters outlive this view.
        binding?.monthList?.adapter = null
        binding?.weekList?.adapter = null
        binding = null
        super.onDestroyView()
    }
}
