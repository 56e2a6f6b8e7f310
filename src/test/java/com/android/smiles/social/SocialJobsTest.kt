package com.android.smiles.social

import android.app.NotificationManager
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.ImageView
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.SocialState
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.ProfileEditBinding
import backend.addTransaction
import backend.social
import com.android.smiles.App
import com.android.smiles.activity.MainActivity
import com.android.smiles.fragment.leaderboard.LeaderboardDetailsFragment
import com.android.smiles.fragment.leaderboard.LeaderboardFragment
import com.android.smiles.fragment.leaderboard.user.UserProfileFragment
import com.android.smiles.fragment.notifications.NotificationsFragment
import com.android.smiles.service.FirebaseNotificationsService
import com.google.firebase.messaging.RemoteMessage
import com.smilesbitcoin.smiles.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlinx.coroutines.runBlocking
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Jobs 40–44 from MainActivity's start against the backend stand-in, between two accounts. */
@RunWith(RobolectricTestRunner::class)
class SocialJobsTest : WithBackend() {
    @Test
    fun leaderboardRanksThisWeeksWalkersAndOpensAProfile() {
        val (me, bob) = listOf(backend.account("alice"), backend.account("bob"))
        signIn(me)
        // The backend is shared across the class, so earlier tests' steps are wiped to keep only
        // the walks below.
        backend.activity.steps.clear()
        backend.social.walk(me, 500)
        backend.social.walk(bob, 900)
        // Ten days ago falls outside this week. Alice then has 500 this week and 3500 overall,
        // while bob has 900 in both.
        backend.social.walk(me, 3000, System.currentTimeMillis() / 1000 - 10 * 86_400)
        val activity = main()
        val fragment = activity.open(R.id.action_activityFragment_to_leaderboardFragment) as LeaderboardFragment
        waitFor { fragment.secondaryAdapter.leaders.size == 2 && fragment.primaryAdapter.leaders.size == 2 }
        // The week list ranks bob (900) above alice (500).
        assertEquals(listOf("bob", "alice"), fragment.secondaryAdapter.leaders.map { it.username })
        // The longer period ranks alice (500 + 3000 = 3500) above bob (900), so the same two users
        // swap places.
        assertEquals(listOf("alice", "bob"), fragment.primaryAdapter.leaders.map { it.username })
        // The week leaderboard is also kept in the local database cache under "WEEK".
        assertEquals(2, runBlocking { App.appComponent.databaseProvider.get().leadersCacheDao().getLeadersCache("WEEK") }!!.leaders.size)
        waitFor { fragment.binding!!.nameText.text.isNotEmpty() }
        assertEquals(fragment.viewModel.nameDisplay, fragment.binding!!.nameText.text.toString())
        // Lays the list out so that child 0 exists to be clicked.
        fragment.binding!!.weekList.rowTexts()
        fragment.binding!!.weekList.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.userProfileFragment, activity.findNavController(R.id.nav_host_fragment).currentDestination!!.id)
    }

    @Test
    fun weeksMoreLinkListsEveryLeaderOfTheWeek() {
        signIn(backend.account("ivy"))
        backend.activity.steps.clear()
        (1..6).forEach { backend.social.walk(backend.account("walker$it"), 1000 - it) }
        // "monthly" walks only ten days ago, so it appears in the primary list (7 leaders) but not
        // this week's (6).
        backend.social.walk(backend.account("monthly"), 9000, System.currentTimeMillis() / 1000 - 10 * 86_400)
        // The controller is kept so the activity can later be paused, saved and destroyed.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get().also { shadowOf(Looper.getMainLooper()).idle() }
        val board = activity.open(R.id.action_activityFragment_to_leaderboardFragment) as LeaderboardFragment
        waitFor { board.secondaryLeaders.size == 6 && board.primaryLeaders.size == 7 }
        // The total link opens the details screen listing every leader of the week.
        board.binding!!.totalText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val rows = activity.current().requireView().first<RecyclerView>().rowTexts()
        assertEquals(6, rows.size)
        assertTrue(rows[5], rows[5].contains("walker6"))

        // The details still list every leader after the activity is rebuilt from its parcelled state.
        val saved = Bundle().also { controller.pause().stop().saveInstanceState(it).destroy() }
        // Writing the saved state into a Parcel and reading it back forces real marshalling of
        // everything the screens saved.
        val parcel = Parcel.obtain().apply { saved.writeToParcel(this, 0); setDataPosition(0) }
        // The restored bundle needs the app's class loader to unmarshal the app's own parcelable
        // types.
        val restored = Bundle.CREATOR.createFromParcel(parcel).apply { classLoader = activity.classLoader }.also { parcel.recycle() }
        val again = Robolectric.buildActivity(MainActivity::class.java).setup(restored).get().also { shadowOf(Looper.getMainLooper()).idle() }
        assertTrue(again.current() is LeaderboardDetailsFragment)
        // The rebuilt details screen must show exactly the same rows, in the same order, as
        // before.
        assertEquals(rows, again.current().requireView().first<RecyclerView>().rowTexts())
    }

    @Test
    fun ownProfileTicksItsPrivacyChoiceAndShowsTheSatsItEarned() {
        // Only the 700 incoming sats count as earned, and the 200 withdrawal is not subtracted.
        val me = backend.account("olga").apply { details["private_user"] = true; addTransaction(700, "in", "steps"); addTransaction(200, "out", "withdraw") }
        signIn(me)
        val rows = (main().open(R.id.userProfileFragment, bundleOf("username" to "olga")) as UserProfileFragment).requireView().first<RecyclerView>()
        waitFor({ rows.rowTexts() }) { rows.rowTexts().any { it.contains("Account privacy") } }
        assertTrue(rows.rowTexts().first(), rows.rowTexts().first().contains("Total sats earned: 700"))
        // Reads the fill colour of the tick image, the first child of the given choice container.
        fun tick(container: Int) = ((rows.findViewById<ViewGroup>(container).getChildAt(0) as ImageView).drawable as GradientDrawable).color!!.defaultColor
        // The public choice shows the first colour and the private choice the second, matching
        // private_user = true.
        assertEquals(listOf(0xFF9E9E9E.toInt(), 0xFF27AE60.toInt()), listOf(tick(R.id.public_container), tick(R.id.private_container)))
    }

    @Test
    fun searchFindsPeopleAfterTypingStops() {
        // Carol is the signed-in user, so "car" is expected to list only caroline.
        signIn(backend.account("carol"))
        backend.account("caroline")
        backend.account("dave")
        val fragment = main().open(R.id.action_activityFragment_to_searchPeopleFragment)
        val list = fragment.requireView().first<RecyclerView>()
        fragment.requireView().first<EditText>().setText("car")
        waitFor { list.adapter!!.itemCount == 1 }
        assertTrue(list.rowTexts().single().contains("caroline"))
    }

    @Test
    fun friendRequestIsAcceptedFromTheOtherUsersNotifications() {
        val (erin, frank) = listOf(backend.account("erin"), backend.account("frank"))
        signIn(erin)
        var profile = main().open(R.id.userProfileFragment, bundleOf("username" to "frank")) as UserProfileFragment
        val rows = profile.requireView().first<RecyclerView>()
        waitFor { rows.rowTexts().any { it.contains("Frank") } }
        // The add button sits in the profile header binding, found among the list's bound views.
        all(rows).firstNotNullOf { DataBindingUtil.getBinding<ViewDataBinding>(it) as? ProfileEditBinding }.addButton.performClick()
        // Continues only once the backend has recorded erin's request, before signing in as frank.
        waitFor { backend.social.friendships.any { it.userId == erin.id } }

        signIn(frank)
        val activity = main()
        val notifications = activity.open(R.id.action_activityFragment_to_notificationsFragment) as NotificationsFragment
        val list = notifications.requireView().first<RecyclerView>()
        waitFor { list.rowTexts().any { it.contains("Erin") } }
        val swipe = notifications.requireView().first<SwipeRefreshLayout>()
        fun touch(action: Int, y: Float) = swipe.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, swipe.width / 2f, y, 0))
        // Presses near the top and drags 20 steps of 30 px, from y 10 to 610, then lifts: a 600 px
        // pull-down.
        touch(MotionEvent.ACTION_DOWN, 10f); (1..20).forEach { touch(MotionEvent.ACTION_MOVE, 10f + it * 30) }; touch(MotionEvent.ACTION_UP, 610f)
        assertTrue("pulling the list down starts a refresh", swipe.isRefreshing)
        // single() requires exactly one attached row that mentions Erin.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.single { texts(it).any { t -> t.contains("Erin") } }
        row.findViewById<View>(R.id.accept_btn).performClick()
        waitFor { backend.social.friendships.first { it.userId == erin.id }.acceptedDate != null }

        profile = activity.open(R.id.userProfileFragment, bundleOf("username" to "erin")) as UserProfileFragment
        // After frank accepts, erin's profile must list frank as her only friend.
        waitFor { profile.viewModel.userUpdate.value?.friends?.map { it.username } == listOf("frank") }
    }

    @Test
    fun incomingRequestIsAcceptedOnTheSendersProfile() {
        val (gus, hana) = listOf(backend.account("gus"), backend.account("hana"))
        // A pending request from gus to hana (no acceptedDate), which hana answers on gus's
        // profile.
        backend.social.friendships.add(SocialState.Friendship(98, gus.id, hana.id, gus.created))
        signIn(hana)
        val rows = (main().open(R.id.userProfileFragment, bundleOf("username" to "gus")) as UserProfileFragment).requireView().first<RecyclerView>()
        waitFor { rows.rowTexts().any { it.contains("Gus") } }
        val header = all(rows).firstNotNullOf { DataBindingUtil.getBinding<ViewDataBinding>(it) as? ProfileEditBinding }
        // The accept/deny buttons appear only after the pending request has loaded.
        waitFor { header.buttonRow.visibility == View.VISIBLE }
        all(header.buttonRow).filterIsInstance<TextView>().single { it.text == "Accept" }.performClick()
        waitFor { backend.social.friendships.single { it.userId == gus.id }.acceptedDate != null }
    }

    @Test
    fun pushGoesToTheChannelOfItsTypeAndTheTokenIsRegisteredOnceActivated() {
        val me = backend.account("gina").also { signIn(it) }
        val service = Robolectric.buildService(FirebaseNotificationsService::class.java).create().get()
        val manager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        fun push(type: String) = service.onMessageReceived(RemoteMessage.Builder("to").addData("push_type", type).build())
            .let { manager.allNotifications.single().channelId }
        assertEquals("EARNING_NOTIFICATION_CHANNEL", push("sats_received"))
        assertEquals("DEFAULT_NOTIFICATION_CHANNEL", push("friend_request"))

        service.onNewToken("device-token")
        val dao = App.appComponent.databaseProvider.get().getDeviceRequestDao()
        // The token is first stored locally, and then, because the user is not yet activated, it
        // is not sent to the backend.
        waitFor { runBlocking { dao.getFirebaseToken() }?.token == "device-token" }
        assertTrue(me.fcmTokens.isEmpty())
        App.appComponent.sessionManager.preferences.edit().putBoolean("user_activated", true).apply()
        // Starting MainActivity again after activation is what sends the stored token.
        main()
        // The token must reach the backend exactly once and be marked registered locally.
        waitFor({ me.fcmTokens }) { me.fcmTokens == listOf("device-token") && runBlocking { dao.getFirebaseToken() }!!.isRegistered }
    }

    @Test
    fun friendshipActionsFailWithoutARequestAndProfileEditsAreKept() {
        val (kim, lou) = listOf(backend.account("kim"), backend.account("lou"))
        signIn(kim)
        val friends = App.appComponent.friendshipRepositoryProvider.get()
        runBlocking {
            // Accepting with no request from lou gives 404.
            assertEquals(404, friends.acceptFriendship(lou.id).data!!.status!!.code)
            assertTrue(friends.addFriend(lou.id).isSuccess())
            // A second request to the same user is refused with 400.
            assertEquals(400, friends.addFriend(lou.id).data!!.status!!.code)
            assertTrue(friends.denyFriendship(lou.id).isSuccess())
            // Denying again after the request is gone gives 404.
            assertEquals(404, friends.denyFriendship(lou.id).data!!.status!!.code)
        }
        // The deny removed kim's request, so no friendship from kim remains.
        assertTrue(backend.social.friendships.none { it.userId == kim.id })
        // Only the city and the private flag are set, and the null arguments leave the other
        // details unspecified.
        val saved = runBlocking { App.appComponent.userProfileRepositoryProvider.get().updateUserDetails("Lisbon", null, null, null, null, null, true) }
        assertEquals("Lisbon" to true, saved.data!!.data!!.city to saved.data!!.data!!.private_user)
    }
}
