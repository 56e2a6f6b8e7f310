/*
 * Hosts the people search screen: text typed in the search field goes to SearchPeopleViewModel,
 * whose results are turned into row view models and diffed into a SearchPeopleAdapter, and tapping
 * a row hides the keyboard and opens that user's profile. The view binding exists only between
 * onCreateView and onDestroyView, while the adapter lives as long as the fragment. Errors from the
 * view model are shown as short toasts.
 */
package com.android.smiles.fragment.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionInflater
import app.ads2.SessionManager
import app.ads2.TextChangeWatcher
import app.databinding.FragmentSearchBinding
import app.model.UserViewModel
import auth.nav.LoadingDialogFragment
import com.android.smiles.App
import com.smilesbitcoin.smiles.R
import search.ui.LineItemDecoration
import search.ui.SearchPeopleToUserProfileDirections
import search.ui.SearchResultDiffCallback

class SearchPeopleFragment : LoadingDialogFragment() {

    lateinit var appHelper: SessionManager

    private val viewModel: SearchPeopleViewModel by viewModels()

    /**
     * Created once per fragment instance and reattached to each new view; a null username is
     * passed on as an empty string.
     */
    private val adapter: SearchPeopleAdapter = SearchPeopleAdapter() { profileDescription ->
        SessionManager.hideKeyboard(this)
        findNavController().navigate(
            SearchPeopleToUserProfileDirections(
               profileDescription.username ?: ""
            )
        )
    }

    private var binding: FragmentSearchBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedElementEnterTransition = TransitionInflater.from(requireContext()).inflateTransition(R.transition.shared_image);
        appHelper = App.appComponent.sessionManager
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {

        binding = FragmentSearchBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Detaching here means the adapter, which outlives the view, keeps no link to the
        // destroyed RecyclerView.
        binding?.recyclerView?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.viewModel = viewModel
        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.layoutManager = LinearLayoutManager(view.context)
        binding?.recyclerView?.addItemDecoration(LineItemDecoration(view.context))
        binding?.clearButton?.setOnClickListener{
            binding?.searchInput?.text = null
        }

        viewModel.errors.observe(viewLifecycleOwner, Observer {
            Toast.makeText(view.context, it, Toast.LENGTH_SHORT).show()
        })

        viewModel.results.observe(viewLifecycleOwner, Observer {
            // items is set first because clicks look up items by position, and the old view model
            // list is captured before being replaced so the diff compares the old rows with the
            // adapter's new ones.
            adapter.items = it
            val oldItems = adapter.itemViewModels
            adapter.itemViewModels = it.map { UserViewModel(it) }
            DiffUtil.calculateDiff(SearchResultDiffCallback(oldItems, adapter)).dispatchUpdatesTo(adapter)
        })

        binding?.searchInput?.addTextChangedListener(TextChangeWatcher { text ->
            viewModel.onTextChange(text)
        })
    }
}
