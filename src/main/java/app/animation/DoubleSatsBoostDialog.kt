/*
 * Shows until when a doubled sats boost is active, taking the date from the achievement assigned
 * before show. If no achievement was assigned, the dialog dismisses itself inside onCreate and
 * only the action button has been wired by then. Otherwise the formatted date is put into a string
 * resource for the title, and the overlay is faded to full opacity.
 */
package app.animation

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.BubbleOverlayBinding
import app.ui.clicks.ActionClickListener
import com.android.smiles.model.response.AchievementResponse
import com.smilesbitcoin.smiles.R
import java.text.SimpleDateFormat
import java.util.Date

class DoubleSatsBoostDialog(context: Context) : Dialog(context, R.style.ActionSheet) {

    lateinit var achievement: AchievementResponse

    val binding: BubbleOverlayBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.dialog_double_sats_walking_boost,
        null,
        false
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)

        binding.run {

            setContentView(root)

            actionButton.setOnClickListener(
                ActionClickListener(this@DoubleSatsBoostDialog,
                    8
                )
            )

            if (!::achievement.isInitialized) {
                dismiss()
                // run is inline, so this return leaves onCreate itself, not just the lambda.
                return
            }
            val expiryDate = Date(achievement.getExpiryMillis())

            // Uses the default locale's full month name and a two-digit day, so an expiry on March
            // 5 gives "March 05". If formatting throws, the date becomes an empty string and the
            // title is still set.
            val date = SimpleDateFormat("MMMM dd").run {
                try {
                    format(expiryDate)
                } catch (e: Exception) {
                    ""
                }
            }

            title.text = context.getString(R.string.boost_active_until_unlocked_through_shopping, date)
            // Posted so the fade starts after layout. It animates from whatever alpha the layout
            // gives the overlay up to 1.
            overlay.post { overlay.animate().alpha(1f).start() }
        }
    }

}
