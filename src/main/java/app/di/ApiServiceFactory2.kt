/*
 * Implements a Provider whose index selects what get() builds. Index 0 wraps the provided
 * SmilesApi in a CoindeskRepository, index 1 wraps it in a SmilesRepositoryAdapter, and any other
 * index, negative ones included, wraps a provided BitcoinPriceApi in a CoindeskApi.
 */
package app.di

import app.api2.BitcoinPriceApi
import modules.DataModule
import javax.inject.Provider
import com.android.smiles.TextValue
import com.android.smiles.core.api.CoindeskApi
import com.android.smiles.core.api.SmilesApi
import smiles.chess.ai.CoindeskRepository
import smiles.chess.ai.SmilesRepositoryAdapter

// Builds the dependency selected by index from the module and the provided value.
class ApiServiceFactory2(
    val module: Any,
    val provider: Provider<*>,
    val index: Int,
) : Provider<Any> {

    /**
     * Every call asks the provider again and builds a new wrapper. The module must be a DataModule
     * for 0 and 1 and a TextValue otherwise. A module or provider value of the wrong type throws
     * ClassCastException.
     */
    override fun get(): Any {

        return when (index) {

            0 -> {
                val instance = module as DataModule
                val smilesApi = provider.get() as SmilesApi
                CoindeskRepository(smilesApi)
            }

            1 -> {
                val instance = module as DataModule
                val smilesApi = provider.get() as SmilesApi
                SmilesRepositoryAdapter(smilesApi)
            }

            else -> {
                val instance = module as TextValue
                val coindesk = provider.get() as BitcoinPriceApi
                CoindeskApi(coindesk)
            }
        }
    }
}
