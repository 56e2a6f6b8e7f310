package app.section

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A list row holding a section header; PagerDividerDecoration gives it a larger top offset. */
open class SectionViewHolder(view: View) : RecyclerView.ViewHolder(view)
