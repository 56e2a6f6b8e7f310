package app.entry

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A list row holding one entry; PagerDividerDecoration gives it a top offset. */
open class EntryViewHolder(view: View) : RecyclerView.ViewHolder(view)
