/*
 * Holds the fixed resources of one offer item together with its changing sat amount. It exposes
 * that state to data binding as an Observable backed by a PropertyChangeRegistry. The companion
 * supplies one lazily built instance per offer type, and the adapter puts these into its list.
 * updateSats sets each derived field and announces it by its binding field id, while equality
 * looks only at the constructor values.
 */
package com.android.smiles.fragment.offers.telnevia.adapter

import androidx.databinding.Bindable
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import com.smilesbitcoin.smiles.R
import app.ads2.formatDuration

class TelneViaItemViewModel(
    val type: TelneViaType,
    val titleRes: Int,
    val subtitleRes: Int,
    val imageRes: Int,
    val iconRes: Int
) : Observable {

    companion object {
        /**
         * Each lazy builds its instance once, on the first .value, so every reader gets the same
         * object and shares its mutable state.
         */
        val SURVEY = lazy {
            TelneViaItemViewModel(
                type = TelneViaType.SURVEY,
                titleRes = R.string.survey,
                subtitleRes = R.string.win_up_to_800,
                imageRes = R.drawable.ic_stack_sats_survey,
                iconRes = R.drawable.ic_stack_sats_survey_icon
            )
        }

        val FORT_NAKAMOTO = lazy {
            TelneViaItemViewModel(
                type = TelneViaType.FORT_NAKAMOTO,
                titleRes = R.string.fort_nakamoto,
                subtitleRes = R.string.win_up_to_700,
                imageRes = R.drawable.ic_fort_nakamoto_stack_sats,
                iconRes = R.drawable.ic_item_icon_dice
            )
        }

        val FORTUNE_WHEEL = lazy {
            TelneViaItemViewModel(
                type = TelneViaType.FORTUNE_WHEEL,
                titleRes = R.string.fortune_wheel,
                subtitleRes = R.string.win_up_to_700,
                imageRes = R.drawable.ic_fortune_wheel_item_image,
                iconRes = R.drawable.ic_item_icon_dice
            )
        }

        val CHESS_PUZZLE = lazy {
            TelneViaItemViewModel(
                type = TelneViaType.CHESS_PUZZLE,
                titleRes = R.string.chess_puzzles,
                subtitleRes = R.string.win_sats_chess_puzzle,
                imageRes = R.drawable.ic_stack_sats_chess_puzzle,
                iconRes = R.drawable.ic_item_icon_dice
            )
        }

        val CHESS_AI = lazy {
            TelneViaItemViewModel(
                type = TelneViaType.CHESS_AI,
                titleRes = R.string.play_chess,
                subtitleRes = R.string.win_up_to_500,
                imageRes = R.drawable.ic_stack_sats_chess,
                iconRes = R.drawable.ic_item_icon_dice
            )
        }
    }

    var sats: Long = 0
    var hasValue: Boolean = false
        @Bindable get

    val callbacks = PropertyChangeRegistry()

    var satsText: String = ""
        @Bindable get

    /**
     * Has no notifying setter, so the adapter sends the change for this field itself after
     * assigning it.
     */
    var active: Boolean = true
        @Bindable get

    /**
     * Assigns sats, hasValue and satsText in that order, each before its own notification, so a
     * callback that reads the model sees the new value.
     */
    fun updateSats(satsValue: Long) {
        sats = satsValue
        // Each change is pushed to bound views by its binding field id
        callbacks.notifyChange(this, 142)
        // hasValue follows sats: 0 or a negative amount gives false, and 1500 gives true.
        hasValue = sats > 0L
        callbacks.notifyChange(this, 144)
        satsText = satsValue.formatDuration()
        callbacks.notifyChange(this, 143)
    }

    override fun toString(): String {
        // Lists only the constructor values, not sats, active or satsText.
        return "TelneViaItemViewModel(type=$type, title=$titleRes, subtitle=$subtitleRes, image=$imageRes, icon=$iconRes)"
    }

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.add(callback)
    }

    /**
     * Compares only the five constructor values, so two models with the same type and resources
     * are equal even if their sats or active state differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TelneViaItemViewModel) return false
        if (type != other.type) return false
        if (titleRes != other.titleRes) return false
        if (subtitleRes != other.subtitleRes) return false
        if (imageRes != other.imageRes) return false
        if (iconRes != other.iconRes) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the same five values as equals with the usual 31 multiplier, so equal models
        // always have equal hash codes.
        var result = type.hashCode()
        result = 31 * result + titleRes
        result = 31 * result + subtitleRes
        result = 31 * result + imageRes
        result = 31 * result + iconRes
        return result
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.remove(callback)
    }
}
