package com.android.smiles.model.request

import ee.j_2

@j_2(generateAdapter = true)
data class RequestChessPuzzleComplete(
    val puzzle_id: Int,
    val moves: String
)
