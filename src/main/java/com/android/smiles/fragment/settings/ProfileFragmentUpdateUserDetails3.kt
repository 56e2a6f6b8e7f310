package com.android.smiles.fragment.settings

class ProfileFragmentUpdateUserDetails3 : (Any?) -> Unit {
  override fun invoke(p1: Any?) {
    // The error is cast and then dropped, so failures are not reported.
    val e = p1 as Throwable
  }
}
