/*
 * Wraps one private preferences file that holds the session (token, user id, activation flag) and
 * cached values, alongside screen navigation and small UI helpers. The in-memory user starts as a
 * placeholder with id -1. saveLogin writes the id and token. logout removes them, resets the user,
 * posts a SessionEvent and then restarts the main screen in a cleared task.
 */
package app.ads2

import com.google.firebase.crashlytics.FirebaseCrashlytics

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.ActivityNavigator
import com.android.smiles.activity.LoginActivity
import com.android.smiles.activity.MainActivity
import com.android.smiles.activity.RegisterActivity
import com.android.smiles.broadcast.LoginOrSignupReminderBroadcastReceiver
import com.android.smiles.model.NavigationBarStyle
import com.android.smiles.model.response.User
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.zxing.integration.android.IntentIntegrator
import app.api.ApiResponseUtils
import utils.SessionEvent
import com.journeyapps.barcodescanner.CaptureActivity
import java.io.Serializable

class SessionManager(val context: Context) {
    /**
     * Held only in memory and never written to preferences here. Id -1 with empty strings stands
     * for no signed-in user.
     */
    var user = User(-1, "", "", "", "", "", "", "", "", "", "", "", 0, false, null, null, null, emptyList())

    val preferences: SharedPreferences
        get() = context.getSharedPreferences("com.smilesbitcoin.smiles", Context.MODE_PRIVATE)

    val lastBalance: Int?
        get() {
            // -1 marks a missing balance, so a stored balance of -1 also reads as null.
            val balance = preferences.getInt("key_last_balance", -1)
            if (balance == -1) {
                return null
            }
            return balance
        }

    val rewardsValue: Int
        get() = preferences.getInt("key_rewards_value", 0)

    val loginReminderTime: Long
        get() = preferences.getLong("key_login_notification_reminder_time", -1)

    val navigationBarStyle: NavigationBarStyle
        get() {
            val style = preferences.getString(
                "navigation_bar_style",
                NavigationBarStyle.LABELED.toString()
            )
            // A missing key falls back to the LABELED name. A stored string that matches no enum
            // name makes valueOf throw.
            return NavigationBarStyle.valueOf(style!!)
        }

    val userId: Long?
        get() = try {
            // When a long is stored, an absent id reads as -1, never null. Null can only come from
            // the string migration below, when no string is stored either.
            preferences.getLong("user_id", -1)
        } catch (e: ClassCastException) {
            // The id may have been stored as a string; migrate it to a long.
            val userId = preferences.getString("user_id", null)
            // For a stored string "42", the key is rewritten as long 42 and 42 is returned, so
            // later reads take the plain getLong path.
            preferences.edit().putLong("user_id", userId?.toLong() ?: -1).apply()
            userId?.toLong()
        }

    val isActivated: Boolean
        get() = preferences.getBoolean("user_activated", false)

    fun saveLogin(token: String, userId: Long) {
        // apply writes to disk in the background but updates the in-memory values at once, so
        // userId sees the new id right away. The activation flag is not set here. The same id also
        // tags crash reports and analytics.
        preferences.edit()
            .putLong("user_id", userId)
            .putString("token", token)
            .apply()
        FirebaseCrashlytics.getInstance().setUserId(userId.toString())
        FirebaseAnalytics.getInstance(context).setUserId(userId.toString())
    }

    fun navigateToLogin() {
        // Starts the activity from an explicit intent through ActivityNavigator, with no
        // arguments, options or extras.
        ActivityNavigator(context).navigate(
            ActivityNavigator.Destination(ActivityNavigator(context)).setIntent(
                Intent(
                    context,
                    LoginActivity::class.java
                )
            ),
            null,
            null,
            null
        )
    }

    fun navigateToRegister() {
        ActivityNavigator(context).navigate(
            ActivityNavigator.Destination(ActivityNavigator(context)).setIntent(
                Intent(
                    context,
                    RegisterActivity::class.java
                )
            ),
            null,
            null,
            null
        )
    }

    fun navigateToMain(action: String? = null, flags: Int? = null) {
        val intent = Intent(context, MainActivity::class.java)
            .putExtra("action", action)
        // Flags are added only when given; logout passes new-task and clear-task.
        flags?.let { intent.addFlags(it) }
        ActivityNavigator(context).navigate(
            ActivityNavigator.Destination(ActivityNavigator(context)).setIntent(intent),
            null,
            null,
            null
        )
    }

    companion object {
        fun hideKeyboard(fragment: Fragment) {
            fragment.requireActivity().currentFocus?.apply {
                // Only an EditText focus is cleared and the keyboard hidden with its window token.
                // Other focused views, or no focus at all, leave the keyboard as it is.
                if (this is EditText) {
                    clearFocus()
                    val imm =
                        fragment.requireActivity()
                            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(windowToken, 0)
                }
            }
        }

        fun createLoginReminderIntent(flags: Int, context: Context): PendingIntent? {
            val intent: Intent = Intent(
                context.applicationContext,
                LoginOrSignupReminderBroadcastReceiver::class.java
            )
            // Request code 0 with the same explicit receiver intent always maps to the same
            // PendingIntent, so callers fetch, replace or cancel one reminder through the flags
            // they pass.
            return PendingIntent.getBroadcast(context, 0, intent, flags)
        }

        /**
         * Builds the scan intent by hand from the integrator's settings: no beep, locked
         * orientation, saved barcode image, and CaptureActivity when no capture activity is set.
         * The result returns to the fragment under IntentIntegrator.REQUEST_CODE.
         */
        fun startBarcodeScanner(fragment: Fragment) {
            val integrator = IntentIntegrator.forSupportFragment(fragment)
            integrator.addExtra("BEEP_ENABLED", false)
            integrator.addExtra("SCAN_ORIENTATION_LOCKED", true)
            integrator.addExtra("BARCODE_IMAGE_ENABLED", true)
            val extras = integrator.moreExtras
            if (integrator.captureActivity == null) {
                integrator.setCaptureActivity(CaptureActivity::class.java)
            }
            val activity = fragment.requireActivity()
            val intent = Intent(activity, integrator.captureActivity)
            intent.action = "com.google.zxing.client.android.SCAN"
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET)
            // Numbers and booleans go in as Serializable, bundles and arrays with their own overloads, anything else as text
            for ((key, value) in extras) {
                when {
                    value is Int || value is Long || value is Boolean || value is Double || value is Float ->
                        intent.putExtra(key, value as Serializable)
                    value is Bundle -> intent.putExtra(key, value)
                    value is IntArray -> intent.putExtra(key, value)
                    value is LongArray -> intent.putExtra(key, value)
                    value is BooleanArray -> intent.putExtra(key, value)
                    value is DoubleArray -> intent.putExtra(key, value)
                    value is FloatArray -> intent.putExtra(key, value)
                    // isArrayOf checks the element type at run time, so only String arrays pass;
                    // other object arrays fall through to their toString text.
                    value is Array<*> && value.isArrayOf<String>() ->
                        @Suppress("UNCHECKED_CAST")
                        intent.putExtra(key, value as Array<String>)
                    else -> intent.putExtra(key, value.toString())
                }
            }
            val targetFragment: Fragment? = fragment
            val requestCode = IntentIntegrator.REQUEST_CODE
            if (targetFragment != null) {
                targetFragment.startActivityForResult(intent, requestCode)
            } else {
                activity.startActivityForResult(intent, requestCode)
            }
        }
    }

    fun hasPermissions(permissions: Array<String>): Boolean {
        // Every permission must be granted. An empty array yields true, and once one permission is
        // denied, && skips the remaining checks.
        var allPermissionsGranted = true
        for (permission in permissions) {
            allPermissionsGranted =
                allPermissionsGranted && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        }
        return allPermissionsGranted
    }

    /** Ends the session: the stored token, id and activation go, and the main screen starts anew. */
    fun logout() {
        preferences.edit().remove("token").remove("user_id").remove("user_activated").apply()
        user = User(-1, "", "", "", "", "", "", "", "", "", "", "", 0, false, null, null, null, emptyList())
        // Posted after the keys are removed and the user reset, so subscribers that react to it
        // read a logged-out session.
        EventBus.subject.onNext(SessionEvent())
        // NEW_TASK lets a non-activity context start the screen. CLEAR_TASK drops the back stack,
        // so Back cannot return to signed-in screens.
        navigateToMain(flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }

    fun login() = navigateToLogin()

    fun resetRewards() {
        preferences.edit().remove("key_rewards_value").apply()
    }

    fun apiUtils(): ApiResponseUtils = ApiResponseUtils

    fun setGoogleFitConnected(isConnected: Boolean) {
        preferences.edit().putBoolean("key_is_google_fit_connected", isConnected)
            .apply()
    }

    fun showToast(message: String?) {
        message?.let {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
        }
    }

    fun vibrate() {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // API 26 and up take a VibrationEffect, while older versions use the deprecated
        // millisecond overload; both give a 20 ms pulse.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(20, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(20)
        }
    }
}
