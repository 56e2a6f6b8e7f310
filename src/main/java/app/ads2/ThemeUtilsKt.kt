/*
 * Maps the theme setting to an AppCompat night mode and picks status-bar icon contrast to match.
 * It also holds a helper that keeps the newest entries of an insertion-ordered map.
 */
package app.ads2

import android.content.res.Configuration
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.AppCompatActivity
import com.android.smiles.model.ThemeMode

fun AppCompatActivity.applySystemBarIcons() {
	// App-wide default night mode
	when (AppCompatDelegate.getDefaultNightMode()) {
		AppCompatDelegate.MODE_NIGHT_NO -> {
			// Assigning replaces every system UI flag, so light mode leaves only dark status icons
			// set and dark mode clears all flags.
			window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
			return
		}
		AppCompatDelegate.MODE_NIGHT_YES -> {
			window.decorView.systemUiVisibility = 0
			return
		}
		else -> {
			// Follow-system and any other mode fall back to the current configuration. An
			// undefined night mask leaves the flags untouched.
			val nightModeFlags =
				resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

			when (nightModeFlags) {
				Configuration.UI_MODE_NIGHT_YES -> {
					window.decorView.systemUiVisibility = 0
					return
				}
				Configuration.UI_MODE_NIGHT_NO -> {
					window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
					return
				}
				else -> {
					return
				}
			}
		}
	}
}

fun <K, V> LinkedHashMap<K, V>.takeLast(count: Int): LinkedHashMap<K, V> {
	val result = linkedMapOf<K, V>()
	entries.toTypedArray().run {
		// For size 5 and count 2 this copies indices 3 and 4 in order. count must not exceed size,
		// and a negative count yields an empty map.
		for (i in (size - count) until size) result[this[i].key] = this[i].value
	}
	return result
}

fun ThemeMode.toNightMode(): Int = when (this) {
	ThemeMode.AUTO -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
	ThemeMode.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
	ThemeMode.DARK -> AppCompatDelegate.MODE_NIGHT_YES
}
