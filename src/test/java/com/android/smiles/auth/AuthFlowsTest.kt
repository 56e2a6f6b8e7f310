/*
 * Runs sign-up, login, email and phone activation and the captcha screens end to end against the
 * backend from WithBackend, checking both what the screens show and what the backend's accounts
 * and sent codes record. A test starts an activity, reaches a navigation destination with waitAt,
 * fills fields through screen().type, clicks R.id.button, and reads codes from backend.auth.mail
 * or backend.auth.texts. settle is the shared wait: it runs the main looper's due messages, checks
 * its condition, and sleeps 20 ms until the condition holds or ten seconds pass. SafetyNet.passes
 * decides whether captcha tokens succeed, and reset restores it after each test.
 */
package com.android.smiles.auth

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import backend.SmilesBackend
import backend.auth
import com.android.smiles.App
import com.android.smiles.activity.ActivateEmailActivity
import com.android.smiles.activity.ActivatePhoneActivity
import com.android.smiles.activity.LoginActivity
import com.android.smiles.activity.MainActivity
import com.android.smiles.activity.RegisterActivity
import com.android.smiles.dialog.bottomsheet.captcha.CaptchaBottomSheetDialog
import com.android.smiles.dialog.bottomsheet.countrypicker.ChoosePhoneCountryFragment
import androidx.recyclerview.widget.RecyclerView
import app.dialog.CaptchaSuccessDialog
import com.android.smiles.dialog.captcha.CaptchaDialog
import com.android.smiles.model.ApiResponse
import com.android.smiles.model.ApiResponseStatus
import com.android.smiles.model.Status
import com.google.android.gms.safetynet.SafetyNet
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.HttpException
import retrofit2.Response
import com.smilesbitcoin.smiles.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.android.smiles.social.WithBackend
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Jobs 5-9 run through their screens against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AuthFlowsTest : WithBackend() {
    /**
     * A getter, so each use reads App.appComponent afresh.
     */
    private val session get() = App.appComponent.sessionManager

    @After fun reset() { SafetyNet.passes = true }

    @Test
    fun signUpFromCaptchaToMainScreen() {
        // The referrer must exist before sign-up so that the referral code "satoshi" resolves; the
        // last assertions map the new account's id to this one.
        val referrer = backend.newAccount().apply { username = "satoshi" }
        // The session already belongs to this account, and sign-up fills in that same account,
        // which is why its fields are read afterwards.
        val account = signedIn()
        val activity = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        activity.screen().findViewById<View>(R.id.button).performClick()
        activity.waitAt(R.id.signUpFragment)
        with(activity.screen()) {
            type(R.id.first_name, "Ada"); type(R.id.last_name, "Lovelace")
            type(R.id.username, "ada"); type(R.id.email, "ada@example.org"); type(R.id.referral_code, "satoshi")
            // Waits for the referral check to show its checkmark, so the code has been validated
            // before the form is sent.
            settle { findViewById<View>(R.id.referral_code_checkmark).visibility == View.VISIBLE }
            findViewById<View>(R.id.button).performClick()
        }
        activity.waitAt(R.id.signUpEnterConfirmationFragment)
        // backend.auth.mail maps an address to the code sent to it; getValue throws if no code was
        // sent.
        activity.screen().type(R.id.confirmation, backend.auth.mail.getValue("ada@example.org"))
        activity.screen().findViewById<View>(R.id.button).performClick()
        activity.waitAt(R.id.congratsAccountReadyFragment)
        assertTrue(activity.screen().findViewById<TextView>(R.id.congrats_name).text.contains("Ada"))
        activity.screen().findViewById<View>(R.id.button).performClick()
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
        // One list comparison checks all four fields and shows every value when it fails.
        assertEquals(listOf("ada", "Ada", true, true), listOf(account.username, account.firstName, account.emailActivated, account.captchaActivated))
        assertEquals(referrer.id, backend.auth.referredBy[account.id])
        assertTrue(session.preferences.getBoolean("user_activated", false))
    }

    @Test
    fun signUpWithATakenUsernameShowsTheServerMessageAndStays() {
        // The backend rejects this name, and its message comes back as the toast while navigation
        // stays on the form.
        backend.newAccount().username = "taken"
        signedIn()
        val activity = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        activity.screen().findViewById<View>(R.id.button).performClick()
        activity.waitAt(R.id.signUpFragment)
        with(activity.screen()) {
            type(R.id.first_name, "Al"); type(R.id.last_name, "B"); type(R.id.username, "taken"); type(R.id.email, "al@example.org")
            findViewById<View>(R.id.button).performClick()
        }
        settle { ShadowToast.getTextOfLatestToast() == "Username already taken" }
        assertEquals(R.id.signUpFragment, activity.findNavController(R.id.nav_host_fragment).currentDestination!!.id)
    }

    @Test
    fun logInByEmailCodeSavesTheSessionAndOpensMain() {
        // No session is saved: an already activated account logs in by its email code alone.
        val account = backend.newAccount().apply { email = "bob@example.org"; emailActivated = true; activated = true }
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.screen().findViewById<View>(R.id.button).performClick()
        activity.waitAt(R.id.loginFragment)
        activity.screen().type(R.id.email, "bob@example.org")
        activity.screen().findViewById<View>(R.id.button).performClick()
        activity.waitAt(R.id.loginEnterConfirmationFragment)
        activity.screen().type(R.id.confirmation, backend.auth.mail.getValue("bob@example.org"))
        activity.screen().findViewById<View>(R.id.button).performClick()
        val main = nextStarted()
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertTrue(main.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // The stored token is the account's own, so the login replaced any earlier session.
        assertEquals(account.token, session.preferences.getString("token", null))
    }

    @Test
    fun emailActivationFromCaptchaToCongrats() {
        val account = signedIn().apply { firstName = "Eve" }
        val intent = Intent(RuntimeEnvironment.getApplication(), ActivateEmailActivity::class.java).putExtra("email", "eve@example.org")
        val activity = Robolectric.buildActivity(ActivateEmailActivity::class.java, intent).setup().get()
        activity.screen().findViewById<View>(R.id.button).performClick()
        activity.waitAt(R.id.activateEmailEnterConfirmationFragment)
        // The code is sent once the confirmation page is open, so the test waits for the mail
        // entry before reading it.
        settle { backend.auth.mail["eve@example.org"] != null }
        activity.screen().type(R.id.confirmation, backend.auth.mail.getValue("eve@example.org"))
        activity.screen().findViewById<View>(R.id.button).performClick()
        activity.waitAt(R.id.congratsAccountReady)
        assertEquals(listOf("eve@example.org", true, true), listOf(account.email, account.emailActivated, account.captchaActivated))
    }

    @Test
    fun phoneVerificationWithTheTextedCode() {
        val account = signedIn()
        val activity = Robolectric.buildActivity(ActivatePhoneActivity::class.java).setup().get()
        // Waits until the default country's +1 has been filled in before changing it.
        settle { activity.screen().findViewById<TextView>(R.id.country_code_text).text.contains("+1") }
        activity.screen().findViewById<View>(R.id.country_code_text).performClick()
        // The country picker opens as a child fragment of the shown destination; the wait lasts
        // until its view exists.
        settle { activity.destination().childFragmentManager.fragments.any { it.view != null } }
        val picker = activity.destination().childFragmentManager.fragments.single() as ChoosePhoneCountryFragment
        val list = picker.requireView().findViewById<RecyclerView>(R.id.countries_list)
        // A RecyclerView only binds view holders after measure and layout, so a fixed 800 by 1600
        // size is forced to give position 1 a holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 800, 1600)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Both must hold: the chosen +49 is shown and the picker has been removed.
        settle { activity.screen().findViewById<TextView>(R.id.country_code_text).text.contains("+49") && !picker.isAdded }
        activity.screen().type(R.id.phoneNumber, "5551234567")
        activity.screen().findViewById<View>(R.id.button).performClick()
        activity.waitAt(R.id.activatePhoneConfirmation)
        assertEquals("+495551234567", account.phoneNumber) // the chosen country's dial code, then the number
        activity.screen().type(R.id.confirmation, backend.auth.texts.getValue("+495551234567"))
        activity.screen().findViewById<View>(R.id.button).performClick()
        val main = nextStarted()
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertTrue(main.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) // Back doesn't return to the code page
        assertTrue(account.phoneActivated)
    }

    @Test
    fun phoneNumberWithItsOwnCodeGetsNoSecondCode() {
        val account = signedIn()
        val activity = Robolectric.buildActivity(ActivatePhoneActivity::class.java).setup().get()
        settle { activity.screen().findViewById<TextView>(R.id.country_code_text).text.contains("+1") }
        // A number typed with its own leading plus is stored as typed, without the shown +1 in
        // front.
        activity.screen().type(R.id.phoneNumber, "+447700900123")
        activity.screen().findViewById<View>(R.id.button).performClick()
        activity.waitAt(R.id.activatePhoneConfirmation)
        assertEquals("+447700900123", account.phoneNumber)
    }

    @Test
    fun captchaSheetOnStartStaysUntilTheBackendAcceptsAToken() {
        val account = signedIn().apply { activated = true }
        // With the account and the stored flag both activated, MainActivity opens the captcha
        // sheet, since the account's captcha is not yet activated, as the last assertion shows.
        session.preferences.edit().putBoolean("user_activated", true).apply()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle { activity.supportFragmentManager.findFragmentByTag("CaptchaBottomSheetDialog") != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("CaptchaBottomSheetDialog") as CaptchaBottomSheetDialog
        // A refused token only shows the error toast; the sheet stays until a later token is
        // accepted.
        SafetyNet.passes = false
        sheet.requireView().findViewById<View>(R.id.button).performClick()
        settle { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.unknown_error_captcha) }
        assertTrue(sheet.isAdded)
        SafetyNet.passes = true
        sheet.requireView().findViewById<View>(R.id.button).performClick()
        settle { !sheet.isAdded }
        assertTrue(account.captchaActivated)
    }

    @Test
    fun captchaDialogValidatesTheTokenThenRetriesTheAction() {
        val account = signedIn()
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        var retried = false
        // The lambda is the action to retry; it sets retried only after the dialog's token has
        // been validated.
        val dialog = CaptchaDialog(activity, false) { retried = true }.apply { show() }
        dialog.findViewById<View>(R.id.verify_btn).performClick()
        settle { retried }
        assertTrue(account.captchaActivated && !dialog.isShowing && ShadowDialog.getLatestDialog() is CaptchaSuccessDialog)
    }

    @Test
    fun status420InTheBodyOrTheErrorBodyIsACaptchaDemand() = runBlocking {
        val api = App.appComponent.smilesApiProvider.get()
        // Code 420 in the response's status field maps to CAPTCHA_ERROR.
        assertEquals(Status.CAPTCHA_ERROR, api.toResult(ApiResponse<Any>(null, 0, ApiResponseStatus(420, "captcha"))).status)
        val body = """{"status":{"code":420,"message":"captcha"}}""".toResponseBody("application/json".toMediaType())
        // The same code read from the JSON of an HTTP error body also maps to CAPTCHA_ERROR.
        assertEquals(Status.CAPTCHA_ERROR, api.handleError<Any>(HttpException(Response.error<Any>(420, body))).status)
        signedIn()
        // Once a session is saved, the backend refuses an unknown token with status ERROR and its
        // own message.
        val refused = api.validateCaptcha("forged")
        assertEquals(Status.ERROR to "Captcha not valid", refused.status to refused.data?.status?.message)
    }

    /**
     * Saves a new account's token and id as the login and returns that account, whose fields
     * reflect what the backend later records.
     */
    private fun signedIn(): SmilesBackend.Account =
        backend.newAccount().also { session.saveLogin(it.token, it.id) }

    private fun nextStarted(): Intent {
        var intent: Intent? = null
        // nextStartedActivity is consumed on read, so the intent is captured inside the check
        // itself.
        settle { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    /**
     * The nav host's primary navigation fragment is the shown destination; each !! throws if no
     * host or no destination exists yet.
     */
    private fun AppCompatActivity.destination() =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    private fun AppCompatActivity.screen(): View = destination().requireView()

    private fun AppCompatActivity.waitAt(destination: Int) =
        settle { findNavController(R.id.nav_host_fragment).currentDestination?.id == destination }

    /**
     * Sets the text directly, with no focus change or key events.
     */
    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /**
     * Unlike a clock-advancing wait, idle runs only messages already due, and the condition is
     * checked after each idle so that posted work runs first; running out of time throws
     * IllegalStateException "timed out".
     */
    private fun settle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(20)
        }
    }
}
