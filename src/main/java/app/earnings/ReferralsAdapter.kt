/*
 * Shows referral progress as a list of at least five checkbox rows, one row per ResponseReferral
 * and faded placeholders for the rest. getItemCount pads the count to five, so onBindViewHolder
 * fetches each entry with getOrNull and treats positions past the list as empty slots. Filled rows
 * show the referral date and a checked box at full opacity. Empty rows hide the date, clear the
 * box and drop to 0.2 alpha.
 */
package app.earnings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CheckBoxBindingBase
import com.android.smiles.model.response.ResponseReferral
import com.smilesbitcoin.smiles.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ReferralsAdapter(
    var referrals: List<ResponseReferral>
) : RecyclerView.Adapter<ReferralsAdapter.ReferralViewHolder>() {

    class ReferralViewHolder(val binding: CheckBoxBindingBase) :
        RecyclerView.ViewHolder(binding.root) {
        val icons = arrayOf(
            R.drawable.referral_1, R.drawable.referral_2, R.drawable.referral_3,
            R.drawable.referral_4, R.drawable.referral_5
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReferralViewHolder {
        val binding = CheckBoxBindingBase.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReferralViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ReferralViewHolder, position: Int) {
        // getOrNull is needed because the row count can exceed referrals.size: with two referrals
        // there are five rows, and positions 2 to 4 get null.
        val referral = referrals.getOrNull(position)
        val value = 1.0f
        val size = holder.icons.size
        // Icons cycle by position, so position 6 reuses the second icon (6 % 5 = 1).
        val res = holder.icons[position % size]
        val binding = holder.binding
        binding.iconImage.setImageResource(res)
        val checkBox = binding.checkBox

        referral?.run {
            binding.titleText.visibility = View.VISIBLE
            // Multiplying by 1000 treats referal_date as seconds, because Date takes milliseconds
            // since the epoch.
            val date = Date(referral.referal_date * 1000)
            val format = "MMM dd, yyyy"
            val locale = Locale.getDefault()
            val sdf = SimpleDateFormat(format, locale)
            val dateText = sdf.format(date)
            binding.titleText.text = dateText
            checkBox.isChecked = true
        } ?: run {
            // Both branches set visibility and the checked state because holders are recycled, and
            // a value left unset would carry over from a previously bound row.
            binding.titleText.visibility = View.GONE
            checkBox.isChecked = false
        }
        // set Alpha
        val alpha = if (referral != null) value else 0.2f

        binding.iconImage.alpha = alpha
        binding.subtitleText.alpha = alpha
        binding.titleText.alpha = alpha
        checkBox.alpha = alpha

    }

    override fun getItemCount(): Int {
        // Keeps at least five rows so missing referrals still appear as placeholders, while a list
        // of eight referrals shows eight rows.
        return Math.max(5, referrals.size)
    }
}
