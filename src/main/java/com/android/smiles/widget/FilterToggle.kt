/*
 * A toggle button that a click can only switch on; switching it off takes setting isChecked in
 * code.
 */
package com.android.smiles.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatToggleButton

class FilterToggle(context: Context, attrs: AttributeSet?): AppCompatToggleButton(context, attrs) {
	override fun toggle() {
		isChecked = true
	}
}
