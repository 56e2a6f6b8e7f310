package com.android.smiles.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The backdrop of the withdrawal-success screen. It starts hidden; the screen fades it in once
 * it is laid out.
 */
class WithdrawalSuccessAnimationBackground @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    init {
        alpha = 0f
    }
}
