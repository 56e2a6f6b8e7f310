/*
 * Shows the message history with one user taken from the navigation arguments: a header with that
 * user's image, name and username, and a RecyclerView of messages. onResume asks the ViewModel for
 * database-then-API data and pull-to-refresh asks for API data. Each result on the messages
 * LiveData is appended to the adapter. Message ids reported by the scroll listener are posted to
 * the list as a task and also sent to the ViewModel to be marked read. The binding exists only
 * between onCreateView and onDestroyView, so every view access is null-safe.
 */
package com.android.smiles.fragment.message.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import auth.nav.LoadingDialogFragment
import com.android.smiles.App
import app.databinding.UserProfileBinding
import app.ads2.SessionManager
import javax.inject.Inject
import history.MarkMessagesReadTask
import history.MessageSpacingDecoration
import history.WelvoLinHistoryFragmentArgs
import history.UnreadMessageScrollListener
import ui.ClickHandler

class WelvoLinHistoryFragment : LoadingDialogFragment() {

    @Inject
    lateinit var appHelper: SessionManager

    private val viewModel: WelvoLinHistoryViewModel by viewModels()
    val navArgs: WelvoLinHistoryFragmentArgs by navArgs()
    private var binding: UserProfileBinding? = null

    /**
     * The adapter is built on first access, which happens in onViewCreated after onCreate has
     * injected appHelper; userId!! throws if the session has no user id.
     */
    val adapter: WelvoLinHistoryAdapter by lazy {
        WelvoLinHistoryAdapter(currentUserId = appHelper.userId!!)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = UserProfileBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is a fragment property that outlives the view, so it is detached here so
        // that it no longer refers to the destroyed RecyclerView.
        binding?.itemList?.adapter = null
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the screen reloads; false selects
        // DATABASE_THEN_API in the ViewModel.
        viewModel.load(navArgs.user.id, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every emission, success or error, stops the refresh spinner. Successful lists are
        // appended with addData, and errors show the response's status message only when one is
        // present.
        viewModel.messages.observe(
            viewLifecycleOwner,
            Observer { resource ->
                binding?.refreshLayout?.isRefreshing = false
                // check the status
                if (resource.isSuccess()) {
                    resource.data?.data?.let { data ->
                        adapter.addData(data)
                    }
                } else if (resource.isError()) {
                    resource.data?.status?.message?.let {
                        appHelper.showToast(it)
                    }
                }
            }
        )
        binding?.image?.setUser(navArgs.user)
        binding?.primaryActionButton?.setOnClickListener(ClickHandler(this, 8))
        binding?.name?.text = "${navArgs.user.firstname} ${navArgs.user.lastname}"
        binding?.simpleText2?.text = navArgs.user.username

        binding?.itemList?.let { recycler ->
            recycler.addOnScrollListener(
                UnreadMessageScrollListener { messagesIds ->
                    recycler.post(MarkMessagesReadTask(this@WelvoLinHistoryFragment, messagesIds))
                    // The spread turns the reported ids into the vararg that markAsRead takes.
                    viewModel.markAsRead(*messagesIds.toLongArray())
                })
            recycler.adapter = adapter
            recycler.layoutManager = LinearLayoutManager(recycler.context)
            recycler.addItemDecoration(MessageSpacingDecoration(recycler.context))
        }

        binding?.header?.setOnClickListener { findNavController().navigateUp() }
        // Pull-to-refresh passes true, which the ViewModel maps to DataSource.API.
        binding?.refreshLayout?.setOnRefreshListener { viewModel.load(navArgs.user.id, true) }

    }

    companion object {
        const val START_INDEX = 0
    }
}
