/*
 * Builds the appearance settings screen: three theme rows for auto, light and dark, plus a card
 * whose check icon shows the navigation bar style. On view creation the theme stored under
 * "dark_mode" is read and passed to applyThemeMode. That method restyles the row labels, sets
 * AppCompat's default night mode and writes the choice back. appHelper is set in onCreate and
 * themesItems in onViewCreated, so applyThemeMode throws if it is called before the view exists.
 */
package com.android.smiles.fragment.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.earnings.ActionClickListener
import com.android.smiles.App
import com.android.smiles.model.NavigationBarStyle
import com.android.smiles.model.ThemeMode
import com.smilesbitcoin.smiles.R
import app.databinding.CardImageBinding
import app.di.AppComponent
import androidx.appcompat.app.AppCompatDelegate
import ui.ClickHandler
import androidx.core.widget.TextViewCompat
import app.ads2.SessionManager
import app.ads2.toNightMode
import app.ui.dialogs.ThemeModeView

class AppearanceFragment : Fragment() {
    /**
     * Public and lateinit; reading it before onCreate has run throws.
     */
    lateinit var appHelper: SessionManager

    private var binding: CardImageBinding? = null
    /**
     * Rows are held in AUTO, LIGHT, DARK order. The array is not cleared in onDestroyView but is
     * replaced on the next onViewCreated.
     */
    private lateinit var themesItems: Array<ThemeModeView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appHelper = (App.appComponent as AppComponent).sessionManagerProvider.get()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CardImageBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbarLayout = binding?.root?.findViewById<View>(R.id.toolbar)
        toolbarLayout?.findViewById<TextView>(R.id.title)?.text = getString(R.string.appearance)
        toolbarLayout?.findViewById<View>(R.id.back)?.setOnClickListener(app.account.ui.ClickHandler(this, 11))

        themesItems = arrayOf(
            ThemeModeView(requireActivity()).apply { updateThemeItem(ThemeMode.AUTO) },
            ThemeModeView(requireActivity()).apply { updateThemeItem(ThemeMode.LIGHT) },
            ThemeModeView(requireActivity()).apply { updateThemeItem(ThemeMode.DARK) },
        )
        for (it in themesItems) {
            binding?.contentLayout?.addView(it)
            // Each row's listener receives the row itself, so the click can tell which theme mode
            // was chosen.
            it.setOnClickListener(ActionClickListener(6, this, it))
        }
        // With no stored value, the default AUTO is used. valueOf throws if the stored string is
        // not an exact enum name. Applying the mode here also writes the same value back to
        // preferences.
        applyThemeMode(
            ThemeMode.valueOf(
                appHelper.preferences.getString(
                    "dark_mode",
                    ThemeMode.AUTO.toString()
                )!!
            )
        )
        updateNavBarIcon()
        binding?.cardView?.setOnClickListener(ClickHandler(this, 14))
    }

    fun updateNavBarIcon() {
        // Only LABELED shows the checked icon; every other style shows unchecked.
        val iconRes = if (appHelper.navigationBarStyle == NavigationBarStyle.LABELED) {
            R.drawable.ic_check_checked
        } else {
            R.drawable.ic_check_unchecked
        }
        binding?.imageView?.setImageResource(iconRes)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun applyThemeMode(themeMode: ThemeMode) {
        // Every label is first reset to the label style, then only the row matching themeMode gets
        // the caption style. At most one row is highlighted: for DARK, three rows are reset and
        // only the third is restyled. If no row matches, all stay plain.
        for (it in themesItems) {
            it.binding?.labelText?.let { label -> TextViewCompat.setTextAppearance(label, R.style.AppTheme_Text_SettingsScreenLabel) }
        }
        themesItems.firstOrNull { it.themeMode == themeMode }?.binding?.labelText?.let { label ->
            TextViewCompat.setTextAppearance(label, R.style.AppTheme_Text_SettingsScreenCaption)
        }
        // AppCompat may recreate running activities when this changes the effective night mode.
        AppCompatDelegate.setDefaultNightMode(themeMode.toNightMode())
        // apply() writes asynchronously; the stored enum name is the same form that valueOf parses
        // back in onViewCreated.
        appHelper.preferences.edit().putString("dark_mode", themeMode.toString()).apply()
    }
}
