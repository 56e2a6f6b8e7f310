package com.android.smiles.helpers

import com.android.smiles.helpers.Constants.PollfishState

/** The Pollfish offer's state as MainActivity last set it, and the id its completion time is stored under. */
object PollfishOffer {
    var state: PollfishState = PollfishState.notReady
    var offerId: Int = 201 // the survey offer's id in the offers hub (TelneViaFragment), under which its cooldown is read
}
