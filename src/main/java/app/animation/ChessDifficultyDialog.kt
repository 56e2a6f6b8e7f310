/*
 * Lets the user pick a chess difficulty, reports it through onSelected, and then dismisses. The
 * icon reports -1, the tertiary button 1 and the secondary button 2, through the two difficulty
 * listener classes. The title opens a fixed web page and leaves the dialog open. The primary
 * button goes to ActionClickListener with code 6.
 */
package app.animation

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.ThreeButtonBinding
import app.ui.clicks.ActionClickListener
import com.smilesbitcoin.smiles.R

class ChessDifficultyDialog(context: Context) : Dialog(context, R.style.ActionSheet) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)

        binding.run {
            setContentView(root)

            icon.setOnClickListener(
                DifficultyChoiceClickListener(this@ChessDifficultyDialog,
                    0
                )
            )


            title.setOnClickListener(
                DifficultyButtonClickListener(
                    this@ChessDifficultyDialog,
                    0
                )
            )

            primaryButton.setOnClickListener(
                ActionClickListener(
                    this@ChessDifficultyDialog,
                    6
                )
            )

            tertiaryButton.setOnClickListener(
                DifficultyChoiceClickListener(
                    this@ChessDifficultyDialog,
                    1
                )
            )


            secondaryButton.setOnClickListener(
                DifficultyButtonClickListener(
                    this@ChessDifficultyDialog,
                    1
                )
            )
        }
    }

    /**
     * Declared after onCreate in the source, but initialised at construction, so it is ready when
     * onCreate runs.
     */
    val binding: ThreeButtonBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.dialog_chess_difficulty_level,
        null,
        false
    )

    /**
     * Receives -1, 1 or 2. When it is null, a choice still dismisses the dialog without reporting
     * anything.
     */
    var onSelected: ((Int) -> Unit)? = null

}
