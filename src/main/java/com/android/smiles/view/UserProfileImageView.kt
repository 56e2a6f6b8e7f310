package com.android.smiles.view

import android.content.Context
import android.util.AttributeSet
import com.android.smiles.model.response.ResponseUserInfo

/** The avatar of another user: the same view as ProfileUserImageView, fed a ResponseUserInfo. */
class UserProfileImageView(context: Context, attrs: AttributeSet?) : ProfileUserImageView(context, attrs) {
    fun setUser(user: ResponseUserInfo) {
        val image = user.image
        if (image != null) setPicBase64(image)
        else setLetters(
            if (!user.firstname.isNullOrEmpty() && !user.lastname.isNullOrEmpty())
                "${user.firstname.first()}${user.lastname.first()}"
            else user.username
        )
    }
}
