/*
 * Drives the settings hub and the screens it leads to inside a Robolectric-run MainActivity,
 * signed in against the backend that WithBackend provides. Each test first saves a login and
 * builds the activity through openSettings. It then reaches screens by clicking views or
 * navigating the NavController, and reads whatever screen is on top as the nav host's last child
 * fragment. Asynchronous loads are awaited with waitFor, and results are checked both in the views
 * and in the backend's account records.
 */
package com.android.smiles.fragment.settings

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import backend.SmilesBackend
import backend.newLoginToken
import backend.refer
import backend.referralCode
import backend.state
import com.android.smiles.App
import com.android.smiles.activity.MainActivity
import com.android.smiles.activity.ShowcaseActivity
import com.android.smiles.dialog.bottomsheet.delete.DeleteAccountConfirmationCodeFragment
import com.android.smiles.fragment.settings.changeemail.ChangeEmailFragment
import com.esafirm.imagepicker.features.ImagePickerActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.color.MaterialColors
import com.google.android.material.navigation.NavigationBarView
import com.smilesbitcoin.smiles.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import com.android.smiles.social.WithBackend
import com.android.smiles.social.waitFor
import com.android.smiles.social.showsGif
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBitmapFactory
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Settings and account screens (jobs 45-52), reached from MainActivity's settings screen. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest : WithBackend() {
    /**
     * Assigned only in openSettings, and every accessor below reads it, so each test must call
     * openSettings first or the lateinit read throws.
     */
    private lateinit var controller: org.robolectric.android.controller.ActivityController<MainActivity>
    private val activity get() = controller.get()
    private val nav get() = activity.findNavController(R.id.nav_host_fragment)
    /**
     * Idles the main looper first so that pending navigation and fragment transactions are
     * committed before the lookup. The last child of the nav host is the screen on top of the back
     * stack, and the `!!` throws if the nav host fragment is missing.
     */
    private val screen: Fragment get() = shadowOf(Looper.getMainLooper()).idle().let { activity }.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.last()
    /**
     * The cast throws ClassCastException if any other screen is on top, so use it only while the
     * hub is shown.
     */
    private val settings get() = screen as SettingsFragment

    /**
     * The token and id are saved before the activity is built, so MainActivity starts already
     * signed in. The two hub tests show that an activated account gets the profile rows, while a
     * non-activated one gets the paged action row.
     */
    private fun openSettings(account: SmilesBackend.Account, activated: Boolean = true): SettingsFragment {
        App.appComponent.sessionManager.saveLogin(account.token, account.id)
        // apply() writes to disk later, but reads from the same preferences object see the value
        // at once, so setup() below already finds it.
        App.appComponent.sessionManager.preferences.edit().putBoolean("user_activated", activated).apply()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        nav.navigate(R.id.settingsFragment)
        // Only the activated hub shows a username. The wait ends once the backend's user has
        // loaded into that view.
        if (activated) waitFor("user") { text(R.id.username) == account.username }
        return settings
    }

    private fun user(name: String) = backend.newAccount().apply { username = name; email = "$name@example.org"; activated = true }

    /**
     * The lookup is scoped to the current top screen, and a missing id makes performClick throw on
     * the null view.
     */
    private fun click(id: Int) = screen.requireView().findViewById<View>(id).performClick()
    private fun text(id: Int) = screen.requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun hubShowsTheUserWithPhoneBadgeAndDesktopRow() {
        val account = user("hub")
        val hub = openSettings(account)
        // For an account from user(), the hub shows its email, a pending verified plaque and a
        // prompt to verify the phone.
        assertEquals(listOf("hub@example.org", activity.getString(R.string.pending), activity.getString(R.string.verify_phone_number)),
            listOf(text(R.id.email), text(R.id.verified_plaque), text(R.id.phone_field)))
        assertEquals(View.VISIBLE, screen.requireView().findViewById<View>(R.id.profile_container).visibility)
        waitFor("link desktop row from the settings") { screen.requireView().findViewById<View>(R.id.link_desktop_btn).visibility == View.VISIBLE }
        // The hub's lastText must match the code the backend computes for this account.
        waitFor("referral code") { hub.lastText == referralCode(account) }
        click(R.id.phone_section)
        // nextStartedActivity removes and returns the oldest unread started intent, so the phone
        // row's launch must be the first one recorded after setup.
        assertEquals(com.android.smiles.activity.ActivatePhoneActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        click(R.id.google_fit_account_section)
        assertEquals(R.id.changeGoogleFitFragment, nav.currentDestination?.id)
        assertEquals(activity.getString(R.string.google_fit), text(R.id.title))
        // Back from the Google Fit screen returns to the hub destination.
        click(R.id.back)
        assertEquals(R.id.settingsFragment, nav.currentDestination?.id)
    }

    @Test
    fun signedOutHubPagesAndLogsOut() {
        // With activated set to false, openSettings skips the username wait, so the hub is read as
        // soon as the activity is set up.
        val hub = openSettings(backend.newAccount(), activated = false)
        assertEquals(View.VISIBLE, hub.binding!!.actionRow.visibility)
        // The signed-out pager holds three pages.
        assertEquals(3, hub.binding!!.pager.adapter!!.count)
        hub.binding!!.actionButton.performClick()
        // After the action button, the stored token is gone. The restart of MainActivity is then
        // read from the application's shadow rather than the activity's.
        assertNull(App.appComponent.sessionManager.preferences.getString("token", null))
        assertEquals(MainActivity::class.java.name, shadowOf(RuntimeEnv.app).nextStartedActivity.component!!.className)
    }

    @Test
    fun profileShowsDetailsAndUploadsThePickedAvatar() {
        val account = user("carol")
        openSettings(account).binding!!.contentLayout.performClick()
        val profile = screen as ProfileFragment
        // The activity label starts with the joined text only once the profile details have
        // loaded.
        waitFor("details") { profile.binding!!.activityLabel.text.startsWith(activity.getString(R.string.joined)) }
        profile.binding!!.profileImage.performClick()
        // The picker request is kept so that its result can be delivered against this same intent
        // later.
        val toPicker = shadowOf(activity).nextStartedActivityForResult
        // Runs the real ImagePickerActivity from the app's intent so that its own result handling
        // sets the result passed back below.
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, toPicker.intent).setup().get()
        // 64 bytes counting 0 to 63, which is written to a file that is not a valid image.
        val photo = File(activity.cacheDir, "me.png").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        // Answers the activity the picker itself launched with the file URI, so the picker
        // finishes with a result code and intent of its own.
        shadowOf(picker).receiveResult(shadowOf(picker).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // The picked bytes are no image, so decoding them gives no bitmap, as on a device.
        ShadowBitmapFactory.setAllowInvalidImageData(false)
        try {
            // Forwards the picker's result to MainActivity as the answer to the original request.
            shadowOf(activity).receiveResult(toPicker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        } finally {
            // Restored in finally so later tests get Robolectric's lenient decoding even if the
            // delivery throws.
            ShadowBitmapFactory.setAllowInvalidImageData(true)
        }
        waitFor("upload") { account.image != null }
        // The backend keeps the uploaded image under a path prefixed with images/ and the account
        // id.
        assertTrue(account.image!!.startsWith("images/${account.id}/"))
    }

    @Test
    fun referralsShowPaidOutFriendsCopyAndShare() {
        val account = user("dave")
        // Two referrals are recorded: one with an activated friend from user() and one with a
        // plain newAccount(). The screen is expected to count one of them as confirmed.
        backend.refer(account, user("friend1"), 1000)
        backend.refer(account, backend.newAccount(), 2000)
        val hub = openSettings(account)
        // The hub must finish loading the code before the referrals row is opened.
        waitFor("referral code") { hub.lastText.isNotEmpty() }
        click(R.id.referrals_section)
        waitFor("referral gif") { screen.requireView().showsGif() }
        val code = referralCode(account)
        assertEquals(code, screen.requireView().findViewById<TextView>(R.id.code_value_text).text)
        waitFor("referrals") { screen.requireView().findViewById<TextView>(R.id.confirmed_referrals_value).text == "1" }
        click(R.id.copyCodeButton)
        // Copying places the code as the first item of the primary clip.
        assertEquals(code, activity.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        click(R.id.shareButton)
        // Sharing starts a chooser, and the actual send intent travels inside its EXTRA_INTENT.
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains(code))
    }

    @Test
    fun deleteAccountWithTheCodeFromTheDeepLink() {
        val account = user("erin")
        openSettings(account)
        // The delete screen receives the session's user in a bundle under the key "user".
        nav.navigate(R.id.deleteAccountFragment, bundleOf("user" to App.appComponent.sessionManager.user))
        screen.requireView().findViewById<View>(R.id.delete_btn).performClick()
        waitFor("code sheet") { nav.currentDestination?.id == R.id.deleteAccountConfirmationCode }
        // The link carries the removal code that the backend holds for this account.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("smiles://delete_account?code=${account.state().removalCode}"))
        // Checks that the manifest routes this link to MainActivity, which justifies delivering it
        // through newIntent.
        assertEquals(MainActivity::class.java.name, activity.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        // Delivers the link to the running activity, which passes the code on to the open code
        // sheet.
        controller.newIntent(link)
        val sheet = screen as DeleteAccountConfirmationCodeFragment
        waitFor("code from the link") { sheet.binding!!.inputField.text.toString() == account.state().removalCode }
        sheet.binding!!.submitButton.performClick()
        // Both must happen: the backend drops the account and every local preference is cleared.
        waitFor("removal and local wipe") { account !in backend.accounts && App.appComponent.sessionManager.preferences.all.isEmpty() }
        waitFor("deleted gif") { ShadowDialog.getLatestDialog().window!!.decorView.showsGif() }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.continue_btn).performClick()
        // Idles the looper so that the launch triggered by the continue button is recorded before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ShowcaseActivity::class.java.name, shadowOf(RuntimeEnv.app).nextStartedActivity.component!!.className)
    }

    @Test
    fun changeEmailWithTheMailedCode() {
        val account = user("frank")
        // A second account whose email the first attempt below tries to take.
        user("taken")
        openSettings(account)
        click(R.id.email_section)
        (screen as ChangeEmailFragment).binding!!.title.performClick()
        screen.requireView().findViewById<EditText>(R.id.email_text).setText("taken@example.org")
        click(R.id.change_email_btn)
        // The backend rejects an email that another account already uses, and the screen shows its
        // message as a toast.
        waitFor("taken toast") { ShadowToast.getTextOfLatestToast() == "Email already exists" }
        screen.requireView().findViewById<EditText>(R.id.email_text).setText("frank2@example.org")
        click(R.id.change_email_btn)
        waitFor("code screen") { nav.currentDestination?.id == R.id.enterConfirmationCode }
        // A code that the test treats as wrong. The screen must stay on the code entry after it.
        screen.requireView().findViewById<EditText>(R.id.confirmation_code_edit_text).setText("000000")
        click(R.id.confirm_btn)
        waitFor("wrong code toast") { ShadowToast.getTextOfLatestToast() == "Wrong code" }
        assertEquals(R.id.enterConfirmationCode, nav.currentDestination?.id)
        // The real code sent by the backend for this change.
        screen.requireView().findViewById<EditText>(R.id.confirmation_code_edit_text).setText(account.state().emailCode)
        click(R.id.confirm_btn)
        waitFor("success") { nav.currentDestination?.id == R.id.changeEmailFragmentSuccess }
        assertEquals("frank2@example.org", account.email)
        // The success screen then returns to settings by itself.
        waitFor("back to settings") { nav.currentDestination?.id == R.id.settingsFragment }
    }

    @Test
    fun appearanceSetsNavigationLabelsAndTheme() {
        openSettings(user("gina"))
        click(R.id.appearance)
        val bar = activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        // Removing the old mode from this set leaves the one expected after the toggle. For
        // example, LABELED before means {UNLABELED} after. Any starting mode outside the set
        // leaves both members, and the assertion fails.
        val labels = setOf(NavigationBarView.LABEL_VISIBILITY_LABELED, NavigationBarView.LABEL_VISIBILITY_UNLABELED)
        val before = bar.labelVisibilityMode
        click(R.id.navigation_bar_style)
        assertEquals(labels - before, setOf(bar.labelVisibilityMode))
        // The third theme option stores "DARK" and switches the default night mode.
        screen.requireView().findViewById<android.view.ViewGroup>(R.id.themes).getChildAt(2).performClick()
        assertEquals("DARK", App.appComponent.sessionManager.preferences.getString("dark_mode", null))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // The night mode outlives the test's app: it goes back once the screen is gone.
        controller.pause().stop().destroy()
        // Resets the process-wide default so that later tests start from following the system.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    @Test
    @Config(qualifiers = "night")
    fun profileTitleReadsOnTheDarkTheme() {
        // The app's default theme (AUTO) follows the system's dark mode.
        openSettings(user("jill")).binding!!.contentLayout.performClick()
        val title = screen.requireView().findViewById<TextView>(R.id.title)
        // The background color is resolved from the theme through the title's context. Below 0.1
        // luminance counts as dark, and text above 0.5 counts as light.
        val background = MaterialColors.getColor(title, android.R.attr.colorBackground)
        assertTrue(Color.luminance(background) < 0.1f && Color.luminance(title.currentTextColor) > 0.5f)
    }

    @Test
    fun aboutShowsVersionAndOpensLinks() {
        openSettings(user("hank"))
        click(R.id.about)
        // The version string is formatted into the app_version_x resource.
        assertEquals(activity.getString(R.string.app_version_x, "2.6.1"), screen.requireView().findViewById<TextView>(R.id.app_version).text)
        val twitter = Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/exampleapp"))
        // Registers a handler activity for exactly this link intent, so a resolve query for it
        // finds one in the test.
        shadowOf(activity.packageManager).addResolveInfoForIntent(twitter, android.content.pm.ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "browser"; name = "Browser" }
        })
        click(R.id.twitter)
        // Only the data URIs are compared, not the component that was started.
        assertEquals(twitter.data, shadowOf(activity).nextStartedActivity.data)
    }

    @Test
    fun linkDesktopSendsTheScannedTokenAndReportsUnknownOnes() {
        val account = user("ivan")
        openSettings(account)
        click(R.id.link_desktop_btn)
        // The captcha sheet of a new account may open after this dialog, once the user arrives.
        val desktop = { ShadowDialog.getShownDialogs().filterIsInstance<app.animation.LinkDesktopInfoDialog>().last() }
        waitFor("desktop gif") { desktop().window!!.decorView.showsGif() }
        desktop().findViewById<View>(R.id.sounds_good_btn).performClick()
        // Idles so that the scanner launch following the dialog is recorded.
        shadowOf(Looper.getMainLooper()).idle()
        val token = backend.newLoginToken()
        // Drains started-for-result intents until one has the ZXing scan action, and throws if
        // none does. Any intents skipped along the way are consumed.
        val scan = generateSequence { shadowOf(activity).nextStartedActivityForResult }.first { it.intent.action == "com.google.zxing.client.android.SCAN" }.intent
        // The scanned token is returned in the SCAN_RESULT extra.
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", token))
        waitFor("linked") { token in account.state().linkedDesktopTokens }
        waitFor("toast") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.link_desktop_success_message) }
        // Calls the view model directly with a token the backend does not know, and its error
        // comes back as a toast.
        settings.viewModel.linkDesktop("not-a-token")
        waitFor("error toast") { ShadowToast.getTextOfLatestToast() == "Unknown login token" }
    }
}

private object RuntimeEnv {
    /**
     * A getter, so the current application is fetched from the Robolectric environment on each
     * read.
     */
    val app get() = org.robolectric.RuntimeEnvironment.getApplication()
}
