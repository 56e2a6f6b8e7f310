/*
 * Takes a parsed ApiResponse: a non-200 status shows its message as a toast, and in every case the
 * activity then goes back.
 */
package com.android.smiles.fragment.settings

import com.android.smiles.model.ApiResponse

class ProfileFragmentUpdateUserDetails2(private val fragment: ProfileFragment) : (Any?) -> Unit {
  override fun invoke(p1: Any?) {
    val it = p1 as ApiResponse<*>
    if (it.status?.code != 200) {
      fragment.appHelper.showToast(it.status?.message)
    }

    fragment.requireActivity().onBackPressed()
  }
}
