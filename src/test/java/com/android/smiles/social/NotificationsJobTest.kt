package com.android.smiles.social

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import backend.SocialState
import backend.addSale
import backend.addTransaction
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
        backend.social.friendships.add(SocialState.Friendship(1, hal.id, ivy.id, hal.created).apply { acceptedDate = hal.created })
        hal.addTransaction(500, "in", "reward")
        signIn(hal)
        runBlocking { App.appComponent.messagesRepositoryProvider.get().sendMessage(ivy.id, 21) }
        listOf("PENDING", "APPROVED", "REVERSED").forEach { backend.addSale(ivy, "Shop", 300, it) }
        signIn(ivy)
        val activity = main()
        val list = activity.open(R.id.action_activityFragment_to_notificationsFragment).requireView().first<RecyclerView>()
        waitFor({ list.rowTexts() }) { list.rowTexts().size == 5 }
        val rows = listOf("Activity updates", "You received 21 sats", "You registered on Smiles", "You earned bitcoin while shopping", "Your shopping reward is pending")
        assertEquals(rows, list.rowTexts().map { row -> rows.firstOrNull { row.startsWith(it) } ?: row })
        list.getChildAt(1).performClick()
        waitFor { activity.current() is WelvoLinHistoryFragment }
        val history = activity.current().requireView()
        waitFor({ texts(history) }) { "hal" in texts(history) && history.first<RecyclerView>().rowTexts().any { it.contains("21") } }
    }
}
