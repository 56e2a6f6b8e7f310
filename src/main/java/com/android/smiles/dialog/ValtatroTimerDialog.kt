/*
 * Shows a non-cancelable action-sheet dialog that turns each millisecond count from `flow` into an
 * mm:ss footer. The caller must assign `flow` before the dialog is created, because onCreate
 * starts collecting it at once on a main-thread scope. Each value is compared with a 55-minute
 * threshold. When the result changes, the captions and colors are swapped once, and the footer
 * shows either the time so far or the time past the threshold. Tapping the icon dismisses the
 * dialog, which also cancels the scope and stops collection.
 */
package com.android.smiles.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.content.res.ResourcesCompat
import com.smilesbitcoin.smiles.R
import app.databinding.DetailBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class ValtatroTimerDialog(
    context: Context,
) : Dialog(context, R.style.ActionSheet) {

    /**
     * Holds the last known locked state, so texts and colors are rewritten only on a change. It
     * starts false, so early values below the threshold change nothing, and the unlocked look
     * comes from the layout itself.
     */
    private var locked = false
    private val binding: DetailBinding = DetailBinding.inflate(LayoutInflater.from(context), null, false)
    /**
     * Main dispatcher because the collector writes to views; the scope is cancelled in dismiss.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * Must be set before onCreate runs; reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var flow: Flow<Long>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses do not close the dialog; only the icon listener below does.
        setCancelable(false)
        setContentView(binding.root)

        binding.icon.setOnClickListener { dismiss() }

        scope.launch {
            // Past 55 minutes the timer switches to the locked state and counts from there
            val threshold = TimeUnit.MINUTES.toMillis(55L)
            flow.collect {
                // Strictly greater, so exactly 3,300,000 ms still counts as unlocked.
                val nowLocked = it > threshold
                if (locked != nowLocked) {
                    locked = nowLocked
                    val colorId = if (nowLocked) R.color.white else R.color.badge_green

                    val color = ResourcesCompat.getColor(binding.root.context.resources, colorId, null)
                    if (nowLocked) {
                        binding.caption.setText(R.string.timer_dialog_locked_info)
                        binding.label.setText(R.string.timer_dialog_locked_subtitle)
                    } else {
                        binding.caption.setText(R.string.timer_dialog_unlocked_info)
                        binding.label.setText(R.string.timer_dialog_unlocked_subtitle)
                    }
                    binding.footer.setTextColor(color)
                    binding.secondaryText.setTextColor(color)
                }

                val footer: String
                if (locked) {
                    // Example: 3,390,000 ms gives a lockedTime of 90,000 ms, which formats as
                    // "01:30".
                    val lockedTime = it - threshold
                    // Minutes wrap at 60, so a full hour past the threshold shows "00:00" again.
                    footer = "%02d:%02d".format(
                        TimeUnit.MILLISECONDS.toMinutes(lockedTime) % TimeUnit.HOURS.toMinutes(1),
                        TimeUnit.MILLISECONDS.toSeconds(lockedTime) % TimeUnit.MINUTES.toSeconds(1),
                    )
                } else {
                    // Example: 754,000 ms is 12 minutes and 34 seconds, which formats as "12:34".
                    footer = "%02d:%02d".format(
                        TimeUnit.MILLISECONDS.toMinutes(it) % TimeUnit.HOURS.toMinutes(1),
                        TimeUnit.MILLISECONDS.toSeconds(it) % TimeUnit.MINUTES.toSeconds(1),
                    )
                }
                binding.footer.text = footer
            }
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Cancelling stops the collector, so no view updates reach a dismissed dialog.
        scope.cancel()
    }

}
