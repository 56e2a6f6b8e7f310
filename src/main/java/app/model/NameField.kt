package app.model

import com.android.smiles.model.response.ResponseUserInfo

/** A profile row that refreshes itself when the user's details were saved. */
interface NameField {
    fun onUserInfoUpdated(user: ResponseUserInfo)
}
