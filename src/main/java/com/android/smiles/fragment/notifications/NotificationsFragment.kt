/*
 * Shows a pull-to-refresh list of notifications built from four view-model streams: friend
 * requests, received-sats messages, affiliate sales and a locally made "you registered" activity
 * entry. Each observer rebuilds its part of the shared NotificationsAdapter. It either edits the
 * group collection from getGroupOfType in place and notifies the adapter, or copies it into a
 * TreeSet and hands that to setActivityUpdateGroup. Item clicks either go back to the view model
 * (accept or deny) or navigate to a profile or history screen. loadNotifications runs once at the
 * end of onViewCreated and again on each swipe refresh.
 */
package com.android.smiles.fragment.notifications

import timber.log.Timber

import android.os.Bundle
import android.text.format.DateUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import auth.nav.LoadingDialogFragment
import com.android.smiles.App
import com.android.smiles.model.response.Message
import com.android.smiles.model.response.ResponseUserInfo
import com.android.smiles.model.response.Status
import com.android.smiles.model.response.user.friendship.Friendship
import com.smilesbitcoin.smiles.R
import app.databinding.RefreshableListBinding
import app.model.ActivityUpdateViewModel
import app.model.AffiliateUserSaleUpdateViewModel
import app.model.FriendshipViewModel
import app.model.HeaderItem
import app.model.ReceivedSatsViewModel
import androidx.navigation.fragment.findNavController
import app.ui.list.FriendRequestComparator
import app.ui.list.NavToWelvoLinHistory
import app.ui.list.NavToUserProfile
import app.ui.list.NotificationActionListener
import app.ui.list.NotificationItemDecoration
import org.joda.time.format.DateTimeFormat
import app.ads2.SessionManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TreeSet

class NotificationsFragment : LoadingDialogFragment() {
    val viewModel: NotificationsViewModel by viewModels()
    /**
     * Set in onCreate from App.appComponent, so it must not be read earlier; the requests observer
     * reads the current user from it.
     */
    lateinit var appHelper: SessionManager
    /**
     * Nullable and cleared in onDestroyView so the fragment does not hold the view tree after the
     * view is gone; every use goes through ?. for that reason.
     */
    var binding: RefreshableListBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appHelper = App.appComponent.sessionManager
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RefreshableListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The address view serves as the screen header: its title is centered and its icon acts as
        // a back button.
        binding?.address?.let { cb ->
            cb.setText(getString(R.string.notifications))

            cb.title?.gravity = Gravity.CENTER

            cb.icon?.setOnClickListener {
                requireActivity().onBackPressed()
            }
        }

        val listener: NotificationActionListener = object : NotificationActionListener {
            override fun onDenyClick(friendship: Friendship) {
                viewModel.onDenyFriendship(friendship)
            }

            override fun onAcceptClick(friendship: Friendship) {
                viewModel.onAcceptFriendship(friendship)
            }

            override fun onUserClick(responseUserInfo: ResponseUserInfo) {
                // username!! throws if the user info has no username.
                findNavController().navigate(
                    NavToUserProfile(responseUserInfo.username!!)
                )
            }

            override fun onReceivedSatsClick(message: Message) {
                // The loading dialog covers the asynchronous sender lookup; hideDialog runs in the
                // callback whether or not a user came back, and navigation happens only for a
                // non-null result.
                showDialog()
                viewModel.getUserById(message.senderId) { responseUserInfo ->
                    hideDialog()
                    if (responseUserInfo != null) {
                        findNavController().navigate(
                            NavToWelvoLinHistory(responseUserInfo)
                        )
                    }
                }
            }
        }

        val notificationsAdapter = NotificationsAdapter(
            listener
        )
        binding?.companyAddresses?.apply {
            layoutManager = LinearLayoutManager(this@NotificationsFragment.context)
            adapter = notificationsAdapter
        }

        binding?.refreshLayout?.setOnRefreshListener {
            viewModel.loadNotifications()
        }

        // Observers are tied to viewLifecycleOwner, so they stop delivering once the view, and
        // with it binding, is destroyed.
        viewModel.requests.observe(viewLifecycleOwner) { list ->
            binding?.refreshLayout?.isRefreshing = false
            val context = requireContext()
            val friendRequests = list.sortedWith(FriendRequestComparator())
            val group = NotificationsAdapter.Group.GROUP_FRIEND_REQUEST
            // The returned collection is edited in place below, and each change is followed by an
            // adapter notify call.
            val friendGroupSet = notificationsAdapter.getGroupOfType(group, FriendRequestsGroup)
            if (friendRequests.isNotEmpty()) {
                val title = context.getString(R.string.new_friends_requests_title)
                // The header is added only when no header with the same title exists. All
                // FriendshipViewModel items are then replaced by the freshly sorted list, while
                // the header is kept.
                val headerItem = friendGroupSet.find {
                    it is HeaderItem && it.title == title
                }
                if (headerItem == null)
                    friendGroupSet.add(HeaderItem(title))
                friendGroupSet.removeAll(friendGroupSet.filterIsInstance<FriendshipViewModel>().toSet())
                friendGroupSet.addAll(friendRequests.map { FriendshipViewModel(it) })
                notificationsAdapter.notifyDataSetChanged()
            } else {
                // The size is read before clear() so the removed range has the right length; an
                // empty list with an already empty group notifies nothing.
                val size = friendGroupSet.size
                if (size > 0) {
                    friendGroupSet.clear()
                    notificationsAdapter.notifyItemRangeRemoved(notificationsAdapter.getGroupOffset(group), size)
                }
            }

            val user = appHelper.user
            // The activity section is built only for a user with a positive creationDate; 0 skips
            // it entirely.
            if (0L < user.creationDate) {
                val activityContext = requireContext()
                val activityGroup = NotificationsAdapter.Group.GROUP_ACTIVITY_UPDATE
                val groupSet = notificationsAdapter.getGroupOfType(activityGroup, ActivityUpdatesSetGroup)
                val title = activityContext.getString(R.string.activity_updates)
                // The header is inserted only once; on later emissions its position is reported as
                // changed instead.
                if (groupSet.find { it is HeaderItem } == null) {
                    groupSet.add(HeaderItem(title))
                    notificationsAdapter.notifyItemInserted(notificationsAdapter.getGroupOffset(activityGroup))
                } else {
                    notificationsAdapter.notifyItemChanged(notificationsAdapter.getGroupOffset(activityGroup))
                }
                // Any earlier "joined" entry is removed so that exactly one is present after the
                // add below. The removal is reported as one range starting at the first match:
                // with group offset 3 and the match at index 1, pos is 4.
                val joinedUpdates = groupSet.filterIsInstance<ActivityUpdateViewModel>().filter {
                    it.iconRes == R.drawable.ic_activity_update_joined
                }
                if (joinedUpdates.isNotEmpty()) {
                    val pos = notificationsAdapter.getGroupOffset(activityGroup) +
                            groupSet.indexOf(joinedUpdates.first())
                    groupSet.removeAll(joinedUpdates.toSet())
                    notificationsAdapter.notifyItemRangeRemoved(pos, joinedUpdates.size)
                }

                // The group is copied into a TreeSet, which orders the entries and drops any that
                // compare as equal, before it is handed to the adapter.
                val updatedSet = TreeSet(groupSet)
                updatedSet.add(
                    ActivityUpdateViewModel(
                        R.drawable.ic_activity_update_joined,
                        activityContext.getString(R.string.you_registered_on_smiles),
                        user.creationDate
                    )
                )

                notificationsAdapter.setActivityUpdateGroup(
                    updatedSet
                )
            }
        }

        viewModel.messages.observe(viewLifecycleOwner) { list ->
            binding?.refreshLayout?.isRefreshing = false
            val requireContext = requireContext()
            val groupSet = notificationsAdapter.getGroupOfType(NotificationsAdapter.Group.GROUP_ACTIVITY_UPDATE, UnreadTransferGroup)
            val sats = list.map { message ->
                val count = message.sats.toInt()
                val string =
                    requireContext.resources.getQuantityString(R.plurals.notification_received_sats, count, count)
                ReceivedSatsViewModel(
                    string,
                    message.timestamp,
                    message
                )
            }
            val updatedSet = TreeSet(groupSet)
            // All received-sats entries are replaced, so a message missing from the new list
            // disappears, while the header, the joined entry and sales entries stay.
            updatedSet.removeAll { it is ReceivedSatsViewModel }
            updatedSet.addAll(sats)
            notificationsAdapter.setActivityUpdateGroup(
                updatedSet
            )
        }

        viewModel.error.observe(viewLifecycleOwner) { s ->
            binding?.refreshLayout?.isRefreshing = false
            // A null error only stops the spinner; a non-null one is also shown as a short toast.
            if (s != null) {
                Toast.makeText(requireContext(), s, Toast.LENGTH_SHORT).show()
            }
        }

        viewModel.sales.observe(viewLifecycleOwner) { list ->
            val requireContext = requireContext()
            val groupSet = notificationsAdapter.getGroupOfType(NotificationsAdapter.Group.GROUP_ACTIVITY_UPDATE, AffiliateUserSalesGroup)

            // mapNotNull drops any sale whose creation date cannot be parsed.
            val sales = list.mapNotNull { userSale ->
                val text = requireContext.getString(
                    if (userSale.status == Status.PENDING)
                        R.string.notification_earned_bitcoin_shopping_pending
                    else
                        R.string.notification_earned_bitcoin_shopping
                )

                // Completed sales use completedTimestampMillis. Other sales parse creationDate,
                // which must be non-null because !! throws otherwise.
                val creationDate = if (userSale.isCompleted == true) {
                    userSale.completedTimestampMillis
                } else {
                    val creationDateString = userSale.creationDate!!
                    // Parsing first tries the Joda pattern with twelve fraction digits and an
                    // offset. On failure it falls back to SimpleDateFormat without fractions. Both
                    // failures are logged, and the sale is skipped through return@mapNotNull null.
                    val date: Date? = try {
                        Date(
                            DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSSSSSSSZZ").parseMillis(
                                creationDateString
                            )
                        )
                    } catch (e: Exception) {
                        Timber.e(e)
                        val simpleDateFormat = SimpleDateFormat(
                            "yyyy-MM-dd'T'HH:mm:ssZZZZ", Locale.getDefault()
                        )
                        try {
                            simpleDateFormat.parse(creationDateString)
                        } catch (e2: Exception) {
                            Timber.e(e2)
                            null
                        }
                    }
                    date?.time ?: return@mapNotNull null
                }
                // The millisecond time is integer-divided by SECOND_IN_MILLIS (1000), so
                // 1_700_000_000_123 becomes 1_700_000_000 and the milliseconds are lost.
                AffiliateUserSaleUpdateViewModel(
                    text,
                    (creationDate) / DateUtils.SECOND_IN_MILLIS,
                    userSale
                )
            }
            val updatedSet = TreeSet(groupSet)
            // As with messages, every sale entry is replaced while the other activity entries are
            // kept.
            updatedSet.removeAll { it is AffiliateUserSaleUpdateViewModel }
            updatedSet.addAll(sales)
            notificationsAdapter.setActivityUpdateGroup(
                updatedSet
            )
        }

        // The RecyclerView is re-inflated with each view, so each created view gets one
        // decoration.
        binding?.companyAddresses?.addItemDecoration(
            NotificationItemDecoration(requireContext())
        )

        // This is the initial load; later loads come from the swipe-refresh listener.
        viewModel.loadNotifications()
    }
}
