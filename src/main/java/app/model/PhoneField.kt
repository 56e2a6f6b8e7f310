package app.model

import com.android.smiles.model.response.ResponseUserInfo

/** The profile header's "add friend" button. */
interface PhoneField {
    fun addFriend(user: ResponseUserInfo)
}
