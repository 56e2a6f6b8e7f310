/*
 * Shows a fixed list of Earning records in a RecyclerView. Each row is inflated from
 * earnings_list_item through data binding and kept in an EarningViewHolder. When a row is bound,
 * it gets an icon and a title chosen from the earning's activity type, plus the earning's text.
 */
package app.earnings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextImageBinding
import com.android.smiles.model.ActivityType
import com.android.smiles.model.response.Earning
import com.smilesbitcoin.smiles.R

class EarningsAdapter(val items: List<Earning>) : RecyclerView.Adapter<EarningsAdapter.EarningViewHolder>() {

    class EarningViewHolder(val binding: TextImageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EarningViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        /**
         * attachToRoot is false because RecyclerView attaches the row view itself.
         */
        val binding = DataBindingUtil.inflate<TextImageBinding>(inflater, R.layout.earnings_list_item, parent, false)
        return EarningViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EarningViewHolder, position: Int) {
        val earning = items[position]
        holder.binding.apply {
            // The when has no else, so it must cover every ActivityType or it will not compile;
            // Driving shows the bus icon.
            iconView.setImageResource(when (earning.activityType) {
                ActivityType.Walking -> R.drawable.ic_walk
                ActivityType.Running -> R.drawable.ic_running
                ActivityType.Biking -> R.drawable.ic_biking
                ActivityType.Driving ->     R.drawable.ic_bus
            })
            titleView.text = earning.activityType.toString()
            subtitleView.text = earning.text
        }
    }

    /**
     * onBindViewHolder reads items by position from 0 until this size.
     */
    override fun getItemCount(): Int = items.size
}
