/*
 * Implements a Provider whose index selects the built object. Index 0 makes a
 * FortuneWheelRepository and index 1 a SmilesRepositoryImpl, both from the provided SmilesApi. Any
 * other index, negative ones included, makes a SessionManager from the provided Context.
 */
package app.di

import android.content.Context
import app.ads2.SessionManager
import modules.DataModule
import javax.inject.Provider
import com.android.smiles.TextValue
import com.android.smiles.core.api.SmilesApi
import smiles.chess.ai.FortuneWheelRepository
import smiles.chess.ai.SmilesRepositoryImpl

// Builds the dependency selected by index from the module and the provided value.
class SmilesServiceFactory(
    val module: Any,
    val provider: Provider<*>,
    val index: Int,
) : Provider<Any> {

    /**
     * Builds a new object on every call. The module must be a DataModule for 0 and 1 and a
     * TextValue otherwise, or the cast throws ClassCastException, as does a provider value of the
     * wrong type.
     */
    override fun get(): Any {

        return when (index) {

            0 -> {
                val instance = module as DataModule
                val smilesApi = provider.get() as SmilesApi
                FortuneWheelRepository(smilesApi)
            }

            1 -> {
                val instance = module as DataModule
                val smilesApi = provider.get() as SmilesApi
                SmilesRepositoryImpl(smilesApi)
            }

            else -> {
                val instance = module as TextValue
                val context = provider.get() as Context
                SessionManager(context)
            }
        }

    }
}
