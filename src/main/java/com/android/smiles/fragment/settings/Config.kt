package com.android.smiles.fragment.settings

import app.settings.actions.ProfileAvatarClickListener

/** Opening the image picker for a new profile picture. */
object Config {
    /** Starts the picker from the profile screen; its result arrives in onActivityResult (553). */
    fun showPicker(fragment: ProfileFragment) {
        ProfileAvatarClickListener(fragment, 0).onClick(fragment.requireView())
    }
}
