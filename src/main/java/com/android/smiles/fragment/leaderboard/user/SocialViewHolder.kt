package com.android.smiles.fragment.leaderboard.user

import android.animation.ValueAnimator
import android.view.ViewGroup
import com.android.smiles.model.response.ResponseUserInfo
import app.databinding.FormBinding
import app.model.BaseObservableViewModel
import app.model.SocialLinksViewModel
import app.account.ui.ClickHandler
import app.account.ui.SaveableViewHolder
import app.ads2.TextChangeWatcher

class SocialViewHolder(
    binding: FormBinding,
    onAdapterSave: (Int) -> Unit
) : SaveableViewHolder<FormBinding, SocialLinksViewModel>(binding, onAdapterSave) {

    companion object {
        const val INITIAL_STATE = 0
    }

    var collapsedHeight: Int = 0

    var expanded: Boolean = false

    var animator: ValueAnimator? = null

    init {
        with(binding) {

            blockHandler = this@SocialViewHolder

            // Empty text is stored as null. Edits made before bind are dropped by the safe call.
            twitterEditText.addTextChangedListener(TextChangeWatcher { newText: String ->
                photoHandler?.state?.twitter = if (newText.isEmpty()) null else newText
            })
            instagramEditText.addTextChangedListener(TextChangeWatcher { newText: String ->
                photoHandler?.state?.instagram = if (newText.isEmpty()) null else newText
            })

            telegramEditText.addTextChangedListener(TextChangeWatcher { newText: String ->
                photoHandler?.state?.telegram = if (newText.isEmpty()) null else newText
            })
            webSiteEditText.addTextChangedListener(TextChangeWatcher { newText: String ->
                photoHandler?.state?.web = if (newText.isEmpty()) null else newText
            })

            // Index 2 selects this holder's click action in the shared handler
            avatar.setOnClickListener(ClickHandler(this@SocialViewHolder, 2))

        }

    }

    /**
     * Requires bind to have set photoHandler, because the !! throws otherwise.
     */
    override fun onUserInfoUpdated(user: ResponseUserInfo) {
        super.onUserInfoUpdated(user)
        binding.photoHandler!!.apply {
            locked = false
            // Notify the bound layout through the generated property id
            notifyPropertyChanged(62)
        }
    }

    override fun bind(viewModel: BaseObservableViewModel) {
        val model = viewModel as SocialLinksViewModel
        // Expanded follows model.loaded on each bind, so it never carries over from an earlier
        // model.
        expanded = model.loaded
        with(binding) {
            photoHandler = model
            editHandler = model
            if (model.loaded) {
                // Reassigning layoutParams, rather than only mutating them, makes the view request
                // a new layout.
                container.layoutParams = container.layoutParams.apply {
                    height = label4.measuredHeight
                }
                // 270 degrees marks the loaded state and 90 degrees the other state.
                avatar.rotation = 270F
            } else {
                container.layoutParams = container.layoutParams.apply {
                    // Zero means collapsedHeight has not been recorded yet, so the container wraps
                    // its content instead of collapsing to zero height.
                    height = if (collapsedHeight == 0) {
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    } else {
                        collapsedHeight
                    }
                }
                avatar.rotation = 90F
            }
        }

    }

}
