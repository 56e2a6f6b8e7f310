/*
 * Holds the single required navigation argument, a ResponseUserInfo stored under the key "user".
 * fromBundle rebuilds the args from a Bundle and rejects input that is missing or unusable.
 */
package history

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.android.smiles.model.response.ResponseUserInfo

import java.io.Serializable

data class WelvoLinHistoryFragmentArgs(
  val user: ResponseUserInfo
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WelvoLinHistoryFragmentArgs {
      // Setting this class loader lets the bundle unmarshal the app's own Parcelable or
      // Serializable classes.
      bundle.setClassLoader(WelvoLinHistoryFragmentArgs::class.java.classLoader)
      val __user : ResponseUserInfo?
      if (bundle.containsKey("user")) {
        if (Parcelable::class.java.isAssignableFrom(ResponseUserInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(ResponseUserInfo::class.java)) {
          // A value of an unrelated type stored under "user" fails this cast.
          __user = bundle.get("user") as ResponseUserInfo?
        } else {
          throw UnsupportedOperationException(ResponseUserInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected, the same way a missing key is.
        if (__user == null) {
          throw IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue")
      }
      return WelvoLinHistoryFragmentArgs(__user)
    }
  }
}
