/*
 * Wraps one user's info as an observable data-binding view model.
 */
package app.model

import com.android.smiles.model.response.ResponseUserInfo

class UserViewModel(@JvmField val user: ResponseUserInfo) : BaseObservableViewModel()
