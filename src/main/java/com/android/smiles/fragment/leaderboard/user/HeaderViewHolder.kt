package com.android.smiles.fragment.leaderboard.user

import com.android.smiles.model.response.ResponseUserInfo
import com.android.smiles.model.response.user.friendship.FriendshipDetails
import app.databinding.ProfileEditFormBinding
import app.model.AddressField
import app.model.BaseObservableViewModel
import app.model.EmailField
import app.model.FriendshipDetailsViewModel
import app.model.PhoneField
import app.account.ui.ClickHandler
import app.account.ui.SaveableViewHolder
import app.ads2.TextChangeWatcher

class HeaderViewHolder(
    binding: ProfileEditFormBinding,
    onAdapterSave: (Int) -> Unit,
    val onAcceptFriendship: (FriendshipDetails) -> Unit,
    val onDenyFriendship: (FriendshipDetails) -> Unit,
    val onAddFriend: (ResponseUserInfo) -> Unit,
    val onEditPicture: () -> Unit,
    val onWelvoLinToFriend: (ResponseUserInfo) -> Unit
) : SaveableViewHolder<ProfileEditFormBinding, FriendshipDetailsViewModel>(binding, onAdapterSave),
    AddressField,
    EmailField,
    PhoneField {

    init {
        with(binding) {
            // Index 0 selects this holder's click action in the shared handler
            editPictureButton.setOnClickListener(ClickHandler(this@HeaderViewHolder, 0))
            // Empty text is stored as null so a cleared bio reads as absent. Edits made before
            // bind find no profileState and are dropped.
            bioEdit.addTextChangedListener(TextChangeWatcher { newText ->
                profileState?.bindingState?.bio = if (newText.isEmpty()) null else newText
            })
            cityEdit.addTextChangedListener(TextChangeWatcher { newText ->
                profileState?.bindingState?.city = if (newText.isEmpty()) null else newText
            })
            // The holder itself serves as the phone, email and address field for the layout, since
            // it implements those interfaces.
            phoneField = this@HeaderViewHolder
            emailField = this@HeaderViewHolder
            addressField = this@HeaderViewHolder
        }
    }


    /**
     * Requires bind to have run first, because the !! throws while profileState is still null.
     */
    override fun onUserInfoUpdated(user: ResponseUserInfo) {
        super.onUserInfoUpdated(user)
        binding.profileState!!.apply {
            needsUpdate = false
            // Notify the bound layout through the generated property id
            notifyPropertyChanged(62)
        }
    }


    override fun bind(viewModel: BaseObservableViewModel) {
        val model = viewModel as FriendshipDetailsViewModel
        with(binding) {
            profileState = model
            // Set on every bind, unlike the fields wired once in init.
            nameField = this@HeaderViewHolder

        }
    }

    override fun acceptFriendship(friendshipDetails: FriendshipDetails) = onAcceptFriendship(friendshipDetails)

    override fun denyFriendship(friendshipDetails: FriendshipDetails) = onDenyFriendship(friendshipDetails)

    override fun addFriend(user: ResponseUserInfo) = onAddFriend(user)

    override fun welvoLinToFriend(user: ResponseUserInfo) = onWelvoLinToFriend(user)

}
