package app.ui.screen

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** One page (awards or leaderboard) of the Activity screen's awards and leaderboard pager. */
class AwardsHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
