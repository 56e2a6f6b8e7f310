package app.welvolin.ui

import androidx.recyclerview.widget.RecyclerView

/** The selection state of an amount chip before a change. */
class WelvoLinChangeInfo(val selected: Boolean) : RecyclerView.ItemAnimator.ItemHolderInfo()
