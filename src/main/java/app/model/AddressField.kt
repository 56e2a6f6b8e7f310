package app.model

import com.android.smiles.model.response.ResponseUserInfo

/** The profile header's "send sats" button. */
interface AddressField {
    fun welvoLinToFriend(user: ResponseUserInfo)
}
