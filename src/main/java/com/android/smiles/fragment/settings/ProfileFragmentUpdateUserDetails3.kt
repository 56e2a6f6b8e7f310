package com.android.smiles.fragment.settings

class ProfileFragmentUpdateUserDetails3(private val fragment: ProfileFragment) : (Any?) -> Unit {
  override fun invoke(p1: Any?) {
    // The error's message is shown, as for a failed photo upload.
    val e = p1 as Throwable
    fragment.appHelper.showToast(e.message)
  }
}
