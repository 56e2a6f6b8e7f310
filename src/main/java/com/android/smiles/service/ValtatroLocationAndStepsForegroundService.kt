/*
 * A foreground service driven by intent actions. "start_action" posts a persistent notification,
 * requests fused location updates, registers an accelerometer listener and starts an hourly
 * repeating coroutine whose ticks go to stepEvents. "save_for_claim" snapshots the public
 * locations and samples lists and saves them with a reward id through the repository.
 * "stop_action" cancels the timer and stops the service. onDestroy then releases location updates,
 * the sensor listener and the coroutine scope. Bound clients get the service itself through
 * LocalBinder, so they can read stepEvents and the lists directly.
 */
package com.android.smiles.service

import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import domain.BitcoinverseRepository
import com.android.smiles.App
import com.android.smiles.activity.MainActivity
import com.android.smiles.model.valtatro.ValtatroLocation
import com.android.smiles.util.RepeatingCoroutine
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.smilesbitcoin.smiles.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import logging.ErrorLogger
import tracking.ChessMove
import app.location.LocationUpdateCallback
import java.util.LinkedList
import java.util.concurrent.TimeUnit

class ValtatroLocationAndStepsForegroundService: Service() {
    companion object {
        @JvmField
        val defaultValue: Int = 0
    }

    private var locationClient: FusedLocationProviderClient? = null
    private var locationCallback: LocationUpdateCallback? = null
    private var sensorManager: SensorManager? = null
    private var sensorListener: ChessMove? = null
    private var repeatingTimer: RepeatingCoroutine? = null
    private lateinit var valtatroRepository: BitcoinverseRepository
    val locations = LinkedList<ValtatroLocation>()
    val samples = LinkedList<Double>()
    /**
     * A coroutine context keeps only the last dispatcher added, so coroutines here run on
     * Dispatchers.Default. SupervisorJob keeps one failing child from cancelling the others.
     */
    private val scope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.IO + Dispatchers.Main + Dispatchers.Default) }
    private val binder = LocalBinder()
    /**
     * With replay 1, a new collector immediately gets the latest tick. The extra slot with
     * DROP_OLDEST lets tryEmit always succeed, and a slow collector loses older values rather than
     * blocking the timer.
     */
    val stepEvents = MutableSharedFlow<Long>(replay = 1, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)


    inner class LocalBinder : Binder() {
        fun getService() = this@ValtatroLocationAndStepsForegroundService
    }

    override fun onCreate() {
        super.onCreate()
        valtatroRepository = App.appComponent.valtatroRepository.get()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The callback is unregistered before its reference is cleared. Cancelling the scope also
        // stops the repeating timer and any save coroutine still running.
        locationCallback?.let { locationClient?.removeLocationUpdates(it) }
        locationClient = null
        locationCallback = null
        sensorManager?.unregisterListener(sensorListener)
        sensorManager = null
        sensorListener = null
        scope.cancel()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent matches none of the actions and only reaches the super call.
        if (intent?.action == "stop_action") {
            repeatingTimer?.cancel()
            repeatingTimer = null
            stopSelf()
        } else if (intent?.action == "start_action") {
            // A repeated start while tracking is already set up returns early, so no second
            // location request, sensor listener or timer is created. locationClient is cleared
            // only in onDestroy.
            if (locationClient != null) return super.onStartCommand(intent, flags, startId)
            val pendingIntent: PendingIntent =
                Intent(this, MainActivity::class.java).let { notificationIntent ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE)
                    } else {
                        PendingIntent.getActivity(this, 0, notificationIntent, 0)
                    }
                }
            val notification = NotificationCompat.Builder(this, "VALTATRO_NOTIFICATION_CHANNEL")
                .setContentTitle("sMiles Valtatro")
                .setContentText("Keep walking the valtatro")
                .setSmallIcon(R.drawable.ic_notification_s)
                .setContentIntent(pendingIntent)
                .build()
            // This id differs from the one used for push notifications, so the two never replace
            // each other.
            startForeground(37589, notification)
            locationClient = LocationServices.getFusedLocationProviderClient(this)
            locationCallback = LocationUpdateCallback(this)
            locationClient?.let { client ->
                val locationRequest = LocationRequest.create().setInterval(14_000).setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
                client.requestLocationUpdates(locationRequest, locationCallback!!, Looper.getMainLooper())
            }
            (getSystemService(Context.SENSOR_SERVICE) as? SensorManager)?.also { manager ->
                sensorManager = manager
                // On a device without an accelerometer, no listener is registered and
                // sensorListener stays null.
                manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.also { accelerometerSensor ->
                    sensorListener = ChessMove(this)
                    sensorManager?.registerListener(sensorListener, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL)
                }
            }
            // Cancelling any earlier timer first keeps at most one timer emitting; the interval is
            // 3,600,000 ms. Each tick's Long value is pushed without suspending.
            repeatingTimer?.cancel()
            repeatingTimer = RepeatingCoroutine(scope, TimeUnit.HOURS.toMillis(1))
            repeatingTimer?.start(onTick = {
                stepEvents.tryEmit(it)
            })
        } else if (intent?.action == "save_for_claim") {
            // A claim is ignored unless tracking was started in this service instance.
            locationClient ?: return super.onStartCommand(intent, flags, startId)
            // -1 marks a missing reward id
            val rewardId = intent.getLongExtra("reward_id", -1L)
            // The extra is absent when the sender did not supply one, so the claim is logged and
            // skipped.
            if (rewardId == -1L) {
                ErrorLogger.error("Error, rewardId in service == $rewardId")
                return super.onStartCommand(intent, flags, startId)
            }
            // The snapshots are taken before the background launch, so later changes to the live
            // lists do not reach the saved claim.
            val locationsCopy = LinkedList(locations)
            val samplesCopy = LinkedList(samples)
            scope.launch {
                valtatroRepository.saveRewardClaim(rewardId, locationsCopy, samplesCopy)
            }
        }

        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent?): IBinder {
        return binder
    }
}
