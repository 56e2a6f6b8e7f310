package app.di

import android.content.Context
import com.android.smiles.AppModule
import com.android.smiles.core.api.SmilesApi
import com.squareup.moshi.Moshi
import javax.inject.Provider
import app.api2.SmilesApi2
import app.api2.ErrorMessageHolder

class NetworkErrorFactory(
    @JvmField val module: AppModule,
    @JvmField val firstProvider: Provider<*>,
    @JvmField val secondProvider: Provider<*>,
    // Selects which dependency get() builds.
    @JvmField val type: Int
) : Provider<Any> {

    /**
     * For type 0, the providers give Context and Moshi. For any other value they give SmilesApi2 and
     * ErrorMessageHolder, and a mismatch throws ClassCastException.
     */
    override fun get(): Any? {
        return when (type) {
            0 -> {
                val context = firstProvider.get() as Context
                val moshi = secondProvider.get() as Moshi
                ErrorMessageHolder(context, moshi)
            }
            else -> {
                val api = firstProvider.get() as SmilesApi2
                val errorMessageHolder = secondProvider.get() as ErrorMessageHolder
                SmilesApi(api, errorMessageHolder)
            }
        }
    }
}
