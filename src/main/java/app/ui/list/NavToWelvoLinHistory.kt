/*
 * Navigation target that carries a ResponseUserInfo to the history screen. Each read of arguments
 * builds a new Bundle, and a run-time check of the class decides how the user is stored in it.
 */
package app.ui.list

import android.os.Bundle
import android.os.Parcelable
import app.navigation.NavDirection
import com.android.smiles.model.response.ResponseUserInfo
import com.smilesbitcoin.smiles.R
import java.io.Serializable

data class NavToWelvoLinHistory(
  val user: ResponseUserInfo
) : NavDirection {
  override val actionId: Int = R.id.action_notificationsFragment_to_welvoLinHistory

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // Parcelable is checked first, so a class implementing both interfaces is stored as a
      // Parcelable. A class implementing neither makes every read of arguments throw
      // UnsupportedOperationException.
      if (Parcelable::class.java.isAssignableFrom(ResponseUserInfo::class.java)) {
        result.putParcelable("user", this.user as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ResponseUserInfo::class.java)) {
        result.putSerializable("user", this.user as Serializable)
      } else {
        throw UnsupportedOperationException(ResponseUserInfo::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  override fun toString(): String = "ActionNotificationsFragmentToWelvoLinHistory(user=$user)"
}
