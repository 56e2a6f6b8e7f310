package app.navigation

import android.os.Bundle
import androidx.navigation.NavArgs
import com.android.smiles.model.response.User

/** The account being deleted, shown on the confirmation screen (argument "user", may be absent). */
data class DeleteAccountFragmentArgs(val user: User? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeleteAccountFragmentArgs {
            bundle.classLoader = DeleteAccountFragmentArgs::class.java.classLoader
            return DeleteAccountFragmentArgs(if (bundle.containsKey("user")) bundle.getParcelable("user") else null)
        }
    }
}
