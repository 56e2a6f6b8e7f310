/*
 * Shows a profile by its username argument. onViewCreated wires the list adapter, observes three
 * view-model streams and then requests the user. The adapter's callbacks go either to view-model
 * actions or to navigation. A picked image is copied into a cache file by onImageSelected and then
 * handed to the view model as the new avatar. The user stream does not refresh the screen: each
 * value it emits navigates to account deletion with that user.
 */
package com.android.smiles.fragment.leaderboard.user

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads2.openLink
import com.android.smiles.model.response.ResponseUserInfo
import com.smilesbitcoin.smiles.R
import java.io.File

/**
 * A user's profile (own or another's) as a list: header with the friendship actions, social
 * links, friends and, for one's own profile, privacy and account deletion.
 */
class UserProfileFragment : Fragment() {

    /**
     * Read lazily from the arguments bundle, where "username" must be present.
     */
    private val args by navArgs<UserProfileFragmentArgs>()

    /**
     * Public so that the companion's onImageSelected can reach it.
     */
    val viewModel: UserProfileViewModel by viewModels()

    /**
     * Only its root is used; it is cleared in onDestroyView.
     */
    private var binding: ViewDataBinding? = null

    /**
     * Registered at construction, because the result API needs registration before the fragment
     * starts.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        onImageSelected(this, uri)
    }

    /**
     * The callbacks map as follows: onLoadMore opens the image picker, onRetry starts account
     * deletion, onSettingsClick opens the tapped user's profile, and onFollowClick and
     * onUnfollowClick accept or deny a friendship.
     */
    private val adapter = UserProfileAdapter(
        onHeaderClick = { viewModel.updateUser(it) },
        onUsernameClick = { link -> requireContext().openLink(link) },
        onUserClick = { viewModel.addFriend(it) },
        onFollowClick = { viewModel.acceptFriendship(it) },
        onUnfollowClick = { viewModel.denyFriendship(it) },
        onMessageClick = { openMessages(it) },
        onLoadMore = { pickImage.launch("image/*") },
        onRetry = { viewModel.onDeleteAccount() },
        onSettingsClick = { openProfile(it) },
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_profile, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back button goes back as the system back button would.
        view.findViewById<View>(R.id.back)?.setOnClickListener { requireActivity().onBackPressed() }
        view.findViewById<RecyclerView>(R.id.recycler)?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
        }
        // Updates without a user are skipped; any other update refills the adapter.
        viewModel.userUpdate.observe(viewLifecycleOwner) { update ->
            val user = update.user ?: return@observe
            adapter.setUser(requireContext(), user, update.friends, update.friendshipDetails, update.rewards)
        }
        // Only statuses that carry a message show a toast.
        viewModel.status.observe(viewLifecycleOwner) { status ->
            status.data?.message?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
        }
        // Each user emitted opens account deletion, with that user as "user".
        viewModel.user.observe(viewLifecycleOwner) { user ->
            findNavController().navigate(
                R.id.action_userProfileFragment_to_deleteAccountFragment,
                Bundle().apply { putParcelable("user", user) }
            )
        }
        // Starts loading the argument's username once the observers are in place.
        viewModel.getUser(args.username)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding reference together with the view.
        binding = null
    }

    private fun openProfile(user: ResponseUserInfo) {
        // A user without a username cannot be opened.
        val username = user.username ?: return
        // Opens another instance of this same screen for the tapped user.
        findNavController().navigate(
            R.id.action_userProfileFragment_to_userProfileFragment,
            Bundle().apply { putString("username", username) }
        )
    }

    private fun openMessages(user: ResponseUserInfo) {
        // Opens the message history, with the user as "user".
        findNavController().navigate(
            R.id.action_userProfileFragment_to_welvoLinHistory,
            Bundle().apply { putParcelable("user", user) }
        )
    }

    companion object {
        /** The picked picture: copied into the cache and uploaded as the new avatar; none does nothing. */
        @JvmStatic
        fun onImageSelected(fragment: UserProfileFragment, uri: Uri?) {
            // A cancelled pick gives null.
            if (uri == null) return
            val context = fragment.requireContext()
            // The timestamp in the name gives each pick a new file.
            val file = File(context.cacheDir, "avatar_" + System.currentTimeMillis() + ".jpg")
            // If the content can't be opened, nothing is uploaded.
            val input = context.contentResolver.openInputStream(uri) ?: return
            // use closes both streams, even if the copy throws.
            input.use { source -> file.outputStream().use { source.copyTo(it) } }
            // The upload starts only after the copy has finished.
            fragment.viewModel.updateProfilePicture(file)
        }
    }
}
