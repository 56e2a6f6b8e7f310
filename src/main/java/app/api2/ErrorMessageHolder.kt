/*
 * Pairs a Moshi instance with an error-message string resolved once from the context's resources.
 */
package app.api2

import android.content.Context

import com.smilesbitcoin.smiles.R
import com.squareup.moshi.Moshi

class ErrorMessageHolder(
    context: Context,
    val errorAdapter: Moshi,
) {
    val errorMessage: String = context.getString(R.string.something_went_wrong)
}
