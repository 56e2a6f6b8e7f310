/*
 * Shows details of one reward from rewardDetails, which must be assigned before show because
 * onCreate reads it directly. The details go to the binding, and the title fills a formatted info
 * string. The icon goes to DialogClickListener with code 3 and the second icon to
 * ActionClickListener with code 4.
 */
package app.animation

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.databinding.ValtatroRewardBinding
import app.ui.clicks.ActionClickListener
import app.ui.clicks.DialogClickListener
import com.android.smiles.model.valtatro.ValtatroRewardDetails
import com.smilesbitcoin.smiles.R

class ValtatroRewardInfoDialog(context: Context) : Dialog(context, R.style.ActionSheet) {

    lateinit var rewardDetails: ValtatroRewardDetails

    val binding: ValtatroRewardBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.dialog_valtatro_reward_info,
        null,
        false
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        binding.run {
            setContentView(root)

            iconImage.setOnClickListener(DialogClickListener(this@ValtatroRewardInfoDialog,
                3
            ))
            setRewardDetails(rewardDetails)

            secondIcon.setOnClickListener(ActionClickListener(this@ValtatroRewardInfoDialog,
                4
            ))

            valueText.text =
                context.getString(R.string.btcverse_info_text, rewardDetails.title)
        }
    }
}
