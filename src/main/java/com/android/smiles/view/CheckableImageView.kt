/*
 * Adds a checked state to an image view so a state-list drawable can react to it, and notifies
 * registered listeners when that state changes.
 */
package com.android.smiles.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView

class CheckableImageView : AppCompatImageView, Checkable {
    private var checked = false

    private val checkedListeners: ArrayList<OnCheckedChangeListener> by lazy { ArrayList() }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Reserves one extra slot for state_checked, which is merged in only while checked.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        return if (checked) View.mergeDrawableStates(drawableState, CHECKED_STATE_SET) else drawableState
    }

    fun addCheckedListener(listener: OnCheckedChangeListener) {
        checkedListeners.add(listener)
    }

    fun clearCheckedListeners() {
        checkedListeners.clear()
    }

    override fun isChecked(): Boolean = checked

    final override fun setChecked(checked: Boolean) {
        // Listeners fire only on a real change, so setting the same value twice notifies once.
        if (checked == this.checked) {
            return
        }
        this.checked = checked
        // Makes onCreateDrawableState run again so the drawable shows the new state.
        refreshDrawableState()
        checkedListeners.forEach { it.onCheckedChanged(this, checked) }
    }

    override fun toggle() {
        setChecked(!checked)
    }

    fun interface OnCheckedChangeListener {
        fun onCheckedChanged(
            view: CheckableImageView,
            checked: Boolean,
        )
    }

    companion object {
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }
}
