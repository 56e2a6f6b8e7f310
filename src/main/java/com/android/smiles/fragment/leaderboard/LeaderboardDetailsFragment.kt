/*
 * Shows a leaderboard passed in the navigation arguments as a vertical list with dividers, under a
 * toolbar that carries the given title. Dependencies come from the app component in onCreate. The
 * view binding lives from onCreateView until onDestroyView clears it along with the disposables.
 * Tapping a leader that has a username opens that profile.
 */
package com.android.smiles.fragment.leaderboard

import app.earnings.LeadersAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionInflater
import app.api2.SmilesApi2
import io.reactivex.disposables.CompositeDisposable
import com.android.smiles.App
import com.smilesbitcoin.smiles.R
import app.databinding.RecyclerToolbarBinding3
import app.ui.dialogs.DividerDecoration
import app.di.AppComponent
import leaderboard.LeaderboardDetailsArgs
import leaderboard.LeaderboardToProfileAction
import app.ads2.SessionManager

class LeaderboardDetailsFragment : Fragment() {

    /**
     * Null outside the view lifecycle, so every access goes through safe calls.
     */
    var binding: RecyclerToolbarBinding3? = null

    /**
     * Set in onCreate. Reading it earlier throws because it is lateinit.
     */
    lateinit var viewModelFactory: SmilesApi2

    val disposables = CompositeDisposable()

    /**
     * Read lazily from the fragment arguments, which must hold the title and the leaders.
     */
    val navArgs: LeaderboardDetailsArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // The cast throws if App.appComponent is not an AppComponent.
        val appComponent: AppComponent =
            (App.appComponent as AppComponent)

        viewModelFactory =
            appComponent.apiProvider.get()

        val sessionManager: SessionManager =
            appComponent.sessionManagerProvider.get()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val context =
            requireContext()

        // Shared element enter transition
        sharedElementEnterTransition = TransitionInflater
            .from(context)
            .inflateTransition(android.R.transition.move)

        binding = RecyclerToolbarBinding3.inflate(
            inflater,
            container,
            false
        )

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        binding?.toolbar?.text = navArgs.title

        binding?.toolbar?.icon?.setOnClickListener {

            findNavController().navigateUp()
        }

        // The non-null assertion throws if the drawable cannot be loaded.
        val dividerDrawable =
            ContextCompat.getDrawable(requireContext(), R.drawable.divider_horizontal)!!

        val dividerDecoration =
            DividerDecoration(dividerDrawable)

        binding?.recyclerView?.addItemDecoration(dividerDecoration)

        binding?.recyclerView?.layoutManager =
            LinearLayoutManager(context)

        // The adapter gets its own mutable copy of the leaders, so the navigation arguments are
        // not changed.
        val adapter = LeadersAdapter(
            navArgs.leaders.toMutableList()
        )

        binding?.recyclerView?.adapter = adapter

        // Listen for click events on the LeadersAdapter
        adapter.onLeaderClick = {

            it.username?.let {

                findNavController().navigate(
                    LeaderboardToProfileAction(it)
                )
            }
        }
    }

    override fun onDestroyView() {

        super.onDestroyView()

        // clear() disposes the held subscriptions but keeps the container usable, because this
        // fragment instance can create its view again.
        disposables.clear()

        binding = null
    }
}
