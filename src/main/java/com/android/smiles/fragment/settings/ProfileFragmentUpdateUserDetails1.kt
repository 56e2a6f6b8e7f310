/*
 * Casts its input to a Retrofit Response and parses it with ApiResponseUtils, as an untyped
 * mapping step.
 */
package com.android.smiles.fragment.settings

import app.api.ApiResponseUtils
import retrofit2.Response

class ProfileFragmentUpdateUserDetails1 : (Any?) -> Any?{
  override fun invoke(p1: Any?): Any {
    val resp = p1 as Response<*>
    return ApiResponseUtils.parseResponse(resp)
  }
}
