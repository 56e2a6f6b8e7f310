/*
 * Reports the vertical direction of each WebView scroll change: a growing top offset calls
 * onScrolledDown, a shrinking one calls onScrolledUp, and a horizontal-only change calls neither.
 */
package com.android.smiles.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class ObservableWebView(
        context: Context,
        attrs: AttributeSet?
) : WebView(context, attrs) {

    var scrollListener: ScrollListener? = null

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        if (t > oldt) scrollListener?.onScrolledDown()
        else if (t < oldt) scrollListener?.onScrolledUp()
    }

    interface ScrollListener {
        fun onScrolledDown()
        fun onScrolledUp()
    }
}
