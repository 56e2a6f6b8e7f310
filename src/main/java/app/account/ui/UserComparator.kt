package app.account.ui

import com.android.smiles.model.response.ResponseUserInfo

/** Friends by name: first name, then last name, then username, ignoring case. */
class UserComparator : Comparator<ResponseUserInfo> {
    override fun compare(a: ResponseUserInfo, b: ResponseUserInfo): Int =
        compareBy<ResponseUserInfo>(
            { it.firstname?.lowercase() }, { it.lastname?.lowercase() }, { it.username?.lowercase() }
        ).compare(a, b)
}
