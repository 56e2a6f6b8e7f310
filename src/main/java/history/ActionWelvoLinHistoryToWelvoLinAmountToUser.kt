/*
 * Navigation action to the amount screen that carries one user. actionId names the navigation
 * action, and arguments builds a new Bundle holding the user under the key "user", trying the
 * Parcelable path before the Serializable one.
 */
package history

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.android.smiles.model.response.ResponseUserInfo
import com.smilesbitcoin.smiles.R

import java.io.Serializable

data class ActionWelvoLinHistoryToWelvoLinAmountToUser(
  val user: ResponseUserInfo
) : NavDirections {
  override val actionId: Int = R.id.action_welvoLinHistory_to_welvoLinAmountToUser

  override val arguments: Bundle
    get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(ResponseUserInfo::class.java)) {
        result.putParcelable("user", this.user as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ResponseUserInfo::class.java)) {
        result.putSerializable("user", this.user as Serializable)
      } else {
        // If ResponseUserInfo implements neither interface, every read of arguments throws here
        // instead of returning a Bundle.
        throw UnsupportedOperationException(ResponseUserInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
