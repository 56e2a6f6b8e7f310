/*
 * A Throwable whose fixed message states a limit of one call per 600000 ms.
 */
package com.android.smiles.model.error

class TooFrequentCallError: Throwable("You are using this function too often. Limit is once every 600000 ms")
