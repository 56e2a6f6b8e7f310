/*
 * Shows one theme choice as an icon and a label inflated into this LinearLayout. updateThemeItem
 * sets both views for a mode and then records that mode.
 */
package app.ui.dialogs

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.databinding.ImageTextBinding
import com.android.smiles.model.ThemeMode
import com.smilesbitcoin.smiles.R

class ThemeModeView(context: FragmentActivity) : LinearLayout(context) {
    /**
     * Passing true attaches the inflated layout to this view; the binding is nullable, so every
     * use below goes through safe calls.
     */
    val binding: ImageTextBinding? = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.appearance_theme_item, this, true)

    /**
     * Assigned only by updateThemeItem; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var themeMode: ThemeMode

    fun updateThemeItem(mode: ThemeMode) {
        when (mode) {
            ThemeMode.LIGHT -> {
                binding?.iconImage?.setImageResource(R.drawable.img_theme_light)
                binding?.labelText?.text = context.getString(R.string.light)
            }
            ThemeMode.DARK -> {
                binding?.iconImage?.setImageResource(R.drawable.img_theme_dark)
                binding?.labelText?.text = context.getString(R.string.dark)
            }
            ThemeMode.AUTO -> {
                // AUTO reuses the light image and is told apart only by its label.
                binding?.iconImage?.setImageResource(R.drawable.img_theme_light)
                binding?.labelText?.text = context.getString(R.string.auto)
            }
        }
        // The mode is recorded after the views change, so themeMode always matches what is shown.
        themeMode = mode
    }
}
