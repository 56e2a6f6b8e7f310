package com.android.smiles.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.android.smiles.model.response.User
import com.bumptech.glide.Glide
import com.smilesbitcoin.smiles.R
import app.databinding.AbstractIconTextBinding
import java.util.Locale

open class ProfileUserImageView(
        context: Context,
        attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private val binding: AbstractIconTextBinding? =
            DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.profile_user_avatar, this,true)

    /**
     * 23 is the length of the JPEG data URI prefix, which is stripped so only the Base64 payload
     * is decoded; other prefixes are passed through unchanged.
     */
    protected fun setPicBase64(base64: String) {
        binding?.icon?.let { imageView ->
            Glide.with(imageView).load(
            Base64.decode(
                    if (base64.take(23) == "data:image/jpeg;base64,")
                        base64.substring(23)
                    else base64, Base64.DEFAULT)
            ).into(imageView)
        }
        binding?.label?.visibility = View.GONE
        binding?.icon?.visibility = View.VISIBLE
    }

    /**
     * Shows the first two characters upper-cased; a null word leaves the label without text.
     */
    protected fun setLetters(word : String?) {
        val letters =
                word?.take(2)?.uppercase(Locale.getDefault())
        binding?.label?.setText(letters)
        binding?.label?.visibility = View.VISIBLE
        binding?.icon?.visibility = View.GONE
    }

    fun setBackgroundColor(color: ColorStateList?) {
        binding?.label?.backgroundTintList = color
    }

    /**
     * An image takes precedence; otherwise the initials of first and last name are used, falling
     * back to the username when either is null or empty.
     */
    fun setUser(user: User) {
        user.apply {
            if (image != null)
                setPicBase64(image!!)
            else
                setLetters(if (firstname != null
                        && lastname != null
                        && firstname!!.isNotEmpty()
                        && lastname!!.isNotEmpty()) {
                    "${firstname!!.first()}${lastname!!.first()}"
                } else username)
        }
    }
}
