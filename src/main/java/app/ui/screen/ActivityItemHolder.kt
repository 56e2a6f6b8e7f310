package app.ui.screen

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** A row holding its data binding. */
open class ActivityItemHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
