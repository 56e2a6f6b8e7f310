/*
 * Dispatches a click to one of eleven behaviours chosen by the integer kind fixed at construction,
 * casting the untyped owner and payload to the types that kind expects. Each branch stands alone
 * and does one thing: forward the click to a callback, start an activity or service, update bound
 * state, or dismiss a dialog. The caller must pair kind with matching owner and payload types,
 * since a mismatch only fails with a ClassCastException when the view is clicked.
 */
package app.earnings

import androidx.appcompat.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Vibrator
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.account.ui.ExpandableViewHolder
import app.chess.ChessPuzzleData
import android.os.VibrationEffect
import app.databinding.ProfileBinding
import app.databinding.RewardItemBinding
import app.databinding.UserProfileHeaderBinding
import app.news.NewsViewHolder
import titlebar.TitleBarViewHolder
import app.rewards.model.ValtatroReward
import app.ui.dialogs.DialogBuilderHelper
import app.ui.dialogs.ThemeModeView
import com.android.smiles.dialog.bottomsheet.BrowserFragment
import com.android.smiles.fragment.valtatro.ValtatroFragment
import com.android.smiles.fragment.settings.AppearanceFragment
import com.android.smiles.model.response.Leader
import com.android.smiles.service.ValtatroLocationAndStepsForegroundService
import com.android.smiles.view.ChartDatePopup

/**
 * owner and payload are held as Any so one listener class can serve unrelated screens; what each
 * means is defined per branch below.
 */
class ActionClickListener(val kind: Int, val owner: Any, val payload: Any?) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val adapter = owner as LeadersAdapter
                val leader = payload as Leader
                // onLeaderClick is nullable, so a click with no handler registered is ignored.
                adapter.onLeaderClick?.invoke(leader)
            }

            1 -> {
                val fragment = owner as BrowserFragment
                val url = payload as String
                // Uri.parse does not validate the string; if no activity can handle the resulting
                // ACTION_VIEW intent, startActivity throws ActivityNotFoundException.
                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }

            2 -> {
                val holder = owner as NewsViewHolder
                val binding = payload as RewardItemBinding
                // viewModel is force-unwrapped, so the binding must have its view model set before
                // this row can be clicked.
                holder.callback.onNewsClick(binding.viewModel!!.news)
            }

            3 -> {
                val holder = owner as TitleBarViewHolder
                val binding = payload as UserProfileHeaderBinding
                holder.callback.onSearchClick(binding.leftImage)
            }

            4 -> {
                owner as ValtatroFragment
                val reward = payload as ValtatroReward
                // Without a known current location the click does nothing at all, not even the
                // vibration below.
                val currentLocation = owner.currentPoint ?: return
                // The range check runs inside the view model's scope, and longitude is passed
                // before latitude.
                if (owner.viewModel.run { reward.isWithinHalfMile(currentLocation.longitude(), currentLocation.latitude()) }) {
                    val context = owner.context
                    if (context != null) {
                        // The claim is recorded in the view model first, then the service is told
                        // which reward id to save.
                        owner.viewModel.claimReward(reward.id)
                        // Hand the reward over to the foreground service for claiming
                        val intent = Intent(context, ValtatroLocationAndStepsForegroundService::class.java)
                        intent.action = "save_for_claim"
                        intent.putExtra("reward_id", reward.id)
                        // From API 26 a service started while the app may be in the background has
                        // to be started as a foreground service.
                        if (Build.VERSION.SDK_INT >= 26) {
                            ContextCompat.startForegroundService(context, intent)
                        } else {
                            context.startService(intent)
                        }
                    }
                } else {
                    owner.viewModel.getLocationInfoById(reward.id)
                    owner.viewModel.run { reward.distanceInMiles(
                        currentLocation.longitude(),
                        currentLocation.latitude()
                    ) }
                    owner.context
                }
                // The 300 ms vibration runs whether or not the reward was in range.
                val vibrator = owner.appHelper.context.getSystemService("vibrator") as Vibrator
                // VibrationEffect exists only from API 26, so older devices use the plain duration
                // overload.
                if (Build.VERSION.SDK_INT >= 26) {
                    vibrator.vibrate(VibrationEffect.createOneShot(300L, VibrationEffect.DEFAULT_AMPLITUDE))
                } else {
                    vibrator.vibrate(300L)
                }
            }

            5 -> {
                owner as ProfileBinding
                val holder = payload as ExpandableViewHolder
                // selectedItem must be non-null or this click throws; it is deselected and data
                // binding is notified by property id before the save.
                val item = owner.selectedItem!!
                item.selected = false
                item.notifyPropertyChanged(101)
                val selected = owner.selectedItem
                selected?.updateModel?.isPrivateUser = false
                // The item is saved with false, matching the isPrivateUser flag cleared just
                // above.
                holder.onUserSave(selected!!.value, false)
            }

            6 -> {
                (owner as AppearanceFragment).applyThemeMode((payload as ThemeModeView).themeMode)
            }

            7 -> {
                val listener = owner as ChartDatePopup

                listener.selectView(payload as TextView)
            }

            8 -> {
                val holder = owner as ChessPuzzleData
                @Suppress("UNCHECKED_CAST")
                val listener = payload as (String) -> Unit
                // No callback fires when the puzzle has no url.
                holder.url?.let { url -> listener(url) }
            }

            9 -> {
                @Suppress("UNCHECKED_CAST")
                val listener = owner as (Boolean) -> Unit
                // The callback gets false before the dialog closes; dismissal is skipped if the
                // helper holds no dialog.
                listener(false)
                (payload as DialogBuilderHelper).dialog?.dismiss()
            }

            else -> {
                // Covers every kind other than 0 to 9; the helper's dialog must be a non-null
                // AlertDialog, and the optional callback runs only after it is dismissed.
                owner as DialogBuilderHelper
                (owner.dialog as AlertDialog).dismiss()
                @Suppress("UNCHECKED_CAST")
                (payload as (() -> Unit)?)?.invoke()
            }
        }
    }
}
