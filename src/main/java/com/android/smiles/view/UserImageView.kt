package com.android.smiles.view

import android.content.Context
import android.util.AttributeSet
import com.android.smiles.model.response.Leader

/** The avatar in the settings header and leaderboard rows: ProfileUserImageView, also fed a Leader. */
class UserImageView(context: Context, attrs: AttributeSet?) : ProfileUserImageView(context, attrs) {
    fun setLeader(leader: Leader) {
        val image = leader.image
        if (image != null) setPicBase64(image) else setLetters(leader.username)
    }
}
