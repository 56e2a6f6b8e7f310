package com.android.smiles.social

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.SocialState
import backend.addSale
import backend.addTransaction
import backend.messages
import backend.social
import com.android.smiles.App
import com.android.smiles.fragment.message.history.WelvoLinHistoryFragment
import com.smilesbitcoin.smiles.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 43: a friend's sats, shopping rewards and the "registered" update in the notifications centre. */
@RunWith(RobolectricTestRunner::class)
class NotificationsJobTest : WithBackend() {
    @Test
    fun receivedSatsShowWithActivityUpdatesAndOpenTheHistoryWithTheSender() {
        val (hal, ivy) = listOf(backend.account("hal"), backend.account("ivy"))
        // Rows are kept in a set ordered by their second: ivy registered a minute before the sats came.
        ivy.details["crdate"] = ivy.created - 60
        // Setting acceptedDate makes hal and ivy friends already, so this row never shows up as a
        // request.
        backend.social.friendships.add(SocialState.Friendship(1, hal.id, ivy.id, hal.created).apply { acceptedDate = hal.created })
        val jo = backend.account("jo")
        // Leaving acceptedDate null keeps jo's request pending, which produces the "New friend
        // requests" section and jo's row.
        backend.social.friendships.add(SocialState.Friendship(2, jo.id, ivy.id, jo.created))
        // Credits hal with 500 incoming sats before he sends 21 to ivy.
        hal.addTransaction(500, "in", "reward")
        signIn(hal)
        // Runs with hal signed in, so hal is the sender of this message.
        runBlocking { App.appComponent.messagesRepositoryProvider.get().sendMessage(ivy.id, 21) }
        // Three sales yield only two shopping rows in the expected list, so one of these statuses
        // adds no row.
        listOf("PENDING", "APPROVED", "REVERSED").forEach { backend.addSale(ivy, "Shop", 300, it) }
        signIn(ivy)
        val activity = main()
        val list = activity.open(R.id.action_activityFragment_to_notificationsFragment).requireView().first<RecyclerView>()
        waitFor({ list.rowTexts() }) { list.rowTexts().size == 7 }
        val rows = listOf("New friend requests", "JO Jo", "Activity updates", "You received 21 sats", "You registered on Smiles", "You earned bitcoin while shopping", "Your shopping reward is pending")
        // Rows carry more text than the expected labels, so each row is reduced to the label it
        // starts with. A row matching no label stays whole and fails the comparison visibly.
        assertEquals(rows, list.rowTexts().map { row -> rows.firstOrNull { row.startsWith(it) } ?: row })
        // Once the request is accepted the list reloads with the updates only, two more of them newly received in one second.
        listOf(2L to 5L, 3L to 7L).forEach { (id, sats) -> backend.messages.add(backend.messages.first().toMutableMap().apply { put("id", id); put("sats", sats); put("timestamp", get("timestamp") as Long + 1) }) }
        // Child 1 is jo's request row, the one under the request header.
        list.getChildAt(1).findViewById<View>(R.id.accept_btn).performClick()
        waitFor({ list.rowTexts() }) { list.rowTexts().size == 7 && list.rowTexts()[0].startsWith("Activity updates") }
        // Seven rows are expected: the header, the 5 and 7 sat rows, then the four updates from
        // "You received 21 sats" onward.
        val updates = listOf("Activity updates", "You received 5 sats", "You received 7 sats") + rows.drop(3)
        val shown = list.rowTexts().map { row -> updates.firstOrNull { row.startsWith(it) } ?: row }
        // Only the two equal-second rows are sorted, which puts "5" before "7", and the rest keep
        // their shown order.
        assertEquals(updates, shown.take(1) + shown.subList(1, 3).sorted() + shown.drop(3))
        // Child 1 is now one of the copied messages, so its sender is hal.
        list.getChildAt(1).performClick()
        waitFor { activity.current() is WelvoLinHistoryFragment }
        val history = activity.current().requireView()
        // The history must name hal and also list the original 21-sat message, not just the tapped
        // copy.
        waitFor({ texts(history) }) { "hal" in texts(history) && history.first<RecyclerView>().rowTexts().any { it.contains("21") } }
    }
}
