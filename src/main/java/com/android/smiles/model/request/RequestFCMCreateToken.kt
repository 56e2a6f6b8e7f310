package com.android.smiles.model.request

import ee.j_2

@j_2(generateAdapter = true)
data class RequestFCMCreateToken(
    val token: String
)
