package com.android.smiles.activity

import android.os.Looper
import com.android.smiles.App
import com.android.smiles.fragment.BackendScreens
import com.smilesbitcoin.smiles.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * Job 58: once a payout opened a wallet, a balance load that shows a drop makes MainActivity request
 * the Play in-app review flow. The real ReviewManager logs the request under "PlayCore"; without a
 * Play Store here the request then fails, so the flow is not launched. MainActivities of earlier tests
 * stay subscribed to the process-wide EventBus, so there may be more than one request.
 */
@RunWith(RobolectricTestRunner::class)
class ReviewPromptTest : BackendScreens() {
    private fun reviewRequests() = ShadowLog.getLogsForTag("PlayCore").count { "requestInAppReview" in it.msg }

    @Test
    fun balanceDropAfterPayoutRequestsReviewFlow() {
        signIn(800)
        App.appComponent.sessionManager.preferences.edit()
            .putBoolean("key_should_ask_for_rating", true).putInt("key_last_balance", 1000).apply()
        val (_, nav) = main()
        nav.navigate(R.id.balanceFragment)
        waitFor { reviewRequests() >= 1 }
        assertEquals(800, App.appComponent.sessionManager.lastBalance)
    }
}
