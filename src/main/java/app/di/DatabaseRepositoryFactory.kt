/*
 * Provides either the Room database or the device data repository built on it, chosen by type.
 * Type 0 reads Context and Moshi from the two providers and builds the database named DB with a
 * Moshi-backed sensor type converter. Any other type reads SmilesApi and Database and wraps them
 * in DeviceDataRepository, so the same two provider slots must hold different types depending on
 * type.
 */
package app.di

import android.content.Context
import androidx.room.Room
import com.android.smiles.core.api.SmilesApi
import com.android.smiles.core.database.Database
import com.android.smiles.repository.DeviceDataRepository
import com.squareup.moshi.Moshi
import javax.inject.Provider
import app.sensor.SensorJsonConverter

class DatabaseRepositoryFactory(
    @JvmField val module: Any,
    @JvmField val firstProvider: Provider<*>,
    @JvmField val secondProvider: Provider<*>,
    // Selects which dependency get() builds.
    @JvmField val type: Int
) : Provider<Any> {

    override fun get(): Any? {
        return when (type) {
            0 -> {
                val context = firstProvider.get() as Context
                val moshi = secondProvider.get() as Moshi
                val builder = Room.databaseBuilder(context, Database::class.java, "DB")
                val sensorJsonConverter = SensorJsonConverter(moshi)
                builder.addTypeConverter(sensorJsonConverter)
                // Without a migration path the old cache is dropped, on upgrade and on downgrade.
                builder.fallbackToDestructiveMigration()
                builder.build()
            }
            else -> {
                val smilesApi = firstProvider.get() as SmilesApi
                val database = secondProvider.get() as Database
                DeviceDataRepository(smilesApi, database)
            }
        }
    }
}
