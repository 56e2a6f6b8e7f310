/*
 * Binds a list of Leader records to AwardBinding rows in a RecyclerView, one row per list entry,
 * each showing an avatar, a name, a formatted amount and a rank marker. Each bind reads the
 * current leaders list by position. It picks the avatar style from whether imageHash is set. It
 * then attaches a click listener that passes that row's Leader to onLeaderClick, so the callback
 * must be assigned before any row is tapped.
 */
package app.earnings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AwardBinding
import com.android.smiles.model.response.Leader
import com.smilesbitcoin.smiles.R
import java.text.NumberFormat

class LeadersAdapter(
    var leaders: List<Leader>
) : RecyclerView.Adapter<LeadersAdapter.LeaderViewHolder>() {

    /**
     * Being lateinit, a tap that arrives before this is assigned throws
     * UninitializedPropertyAccessException instead of being ignored.
     */
    lateinit var onLeaderClick: (Leader) -> Unit

    inner class LeaderViewHolder(val binding: AwardBinding) : RecyclerView.ViewHolder(binding.root) {
        val medalEmojis = arrayOf("🥇", "🥈", "🥉")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeaderViewHolder {
        val binding = AwardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LeaderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LeaderViewHolder, position: Int) {
        val leader = leaders[position]
        val context = holder.binding.root.context
        val res = context.resources
        val imageHash = leader.imageHash
        val username = leader.username
        val colors = arrayOf(R.color.blue, R.color.gold, R.color.lightGrey, R.color.lightGreen)
        val theme = holder.binding
        if (imageHash != null) {
            theme.userImage.setLeader(leader)
        } else {
            // Rows without an image cycle through the four fallback colours by adapter position,
            // so position 5 gives 5 % 4 = 1, the gold colour.
            val colorRes = colors.get(holder.adapterPosition % colors.size)
            theme.userImage.setBackgroundColor(ContextCompat.getColorStateList(context, colorRes))
            theme.userImage.setLetters(leader.username ?: "")
        }
        theme.title.text = username
        val sats = NumberFormat.getIntegerInstance().format(leader.amount) + " " + res.getString(R.string.steps)
        theme.sats.text = sats
        val medal = holder.medalEmojis
        // The first three positions get a medal emoji, and every later row shows its one-based
        // rank, so position 3 shows "4".
        theme.award.text = if (position < medal.size) medal[position] else "${position + 1}"
        holder.itemView.setOnClickListener {
            onLeaderClick.invoke(leader)
        }
    }

    override fun getItemCount(): Int = leaders.size

}
