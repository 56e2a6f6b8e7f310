/*
 * Shows a Mapbox map where the rewards in the view model's state are drawn as tappable point
 * annotations, and lets the user start and stop a walk that runs in a foreground service. Control
 * moves one way: the save button only flips isWalking in the view model's mutableState, and the
 * state collector in onViewCreated starts or stops the service and binds or unbinds it. While
 * bound, the service's stepEvents drive the caption timer and re-check the claim button. Other
 * view model flows open the reward info, claim animation and captcha dialogs. serviceBound,
 * bindPending and serviceConnection together track the binding so onDestroyView can release it.
 */
package com.android.smiles.fragment.valtatro

import android.Manifest
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.ActivityManager
import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.animation.doOnEnd
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.android.smiles.App
import com.android.smiles.dialog.bottomsheet.btcverse.onboarding.ValtatroOnboardingFragment
import com.android.smiles.dialog.captcha.CaptchaDialog
import com.android.smiles.service.ValtatroLocationAndStepsForegroundService
import com.google.gson.Gson
import com.mapbox.common.location.compat.permissions.PermissionsManager
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.extension.observable.subscribeCameraChange
import com.mapbox.maps.extension.style.expressions.dsl.generated.interpolate
import com.mapbox.maps.plugin.LocationPuck2D
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorPositionChangedListener
import com.mapbox.maps.plugin.locationcomponent.location
import com.mapbox.maps.plugin.scalebar.scalebar
import com.smilesbitcoin.smiles.R
import app.databinding.MapBinding
import app.animation.ValtatroExplanationDialog
import app.animation.ValtatroRewardInfoDialog
import app.animation.LocationPermissionDialog
import app.ads2.SessionManager
import app.logging.TypedHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import loading.LoadingDialog
import permissions.PermissionCallbacks
import permissions.PermissionHelper
import app.rewards.model.ValtatroReward
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import valtatro.AnnotationClickListener
import valtatro.DialogDismissListener
import valtatro.MapEventListener
import valtatro.RewardAnimationListener
import app.earnings.ActionClickListener
import com.mapbox.maps.extension.observable.subscribeMapIdle

class ValtatroFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. Most access uses safe calls, but
     * setPanelVisible uses !! and so must only run while the view exists.
     */
    var binding: MapBinding? = null
    val viewModel by viewModels<ValtatroViewModel>()
    private lateinit var pointAnnotationsManager: PointAnnotationManager
    /**
     * Read by the actions layout click to recenter the camera; while it is null that click does
     * nothing.
     */
    var currentPoint: Point? = null
    /**
     * Cleared on every camera change subscribed in onViewCreated.
     */
    var isLocationTracking = false
    private var isStepsTracking = false
    /**
     * Its permissionsManager receives the results forwarded from onRequestPermissionsResult. A
     * grant enables the location puck, and a denial shows a toast.
     */
    val permissionHelper = PermissionHelper(
        object : PermissionCallbacks {
            override fun onExplanationNeeded() {
                LocationPermissionDialog(requireContext()).show()
            }

            override fun onPermissionResult(granted: Boolean) {
                if (granted) {
                    enableLocationComponent()
                } else {
                    Toast.makeText(context, "You need to grant permissions", Toast.LENGTH_LONG)
                        .show()
                }
            }

        })
    /**
     * Kept so a new panel slide can cancel a running one, and so onDestroyView can cancel it and
     * drop its listeners.
     */
    private var translationAnimator: ObjectAnimator? = null
    /**
     * Last requested panel state. It starts false, so a first request to hide does nothing, and
     * repeated identical requests do not restart the animation.
     */
    private var panelVisible = false
    /**
     * Only one reward info dialog is kept; the previous one is dismissed before a new one opens.
     */
    private var rewardDialog: Dialog? = null
    /**
     * True from onServiceConnected until an unbind or disconnect.
     */
    private var serviceBound = false
    /**
     * True once bindService has accepted a request, until the connection arrives. onDestroyView
     * uses it to release a bind that never connected.
     */
    private var bindPending = false
    var serviceBinder: ValtatroLocationAndStepsForegroundService.LocalBinder? = null

    lateinit var appHelper: SessionManager

    /**
     * Collects the service's stepEvents; cancelled when the service disconnects.
     */
    private var serviceJob: Job? = null

    private val dialogHolder = TypedHolder(1, 0)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return MapBinding.inflate(
            inflater, container, false
        ).also { binding = it }.root
    }

    /**
     * Nullable because each unbind drops it. bindServiceIfRunning creates a fresh connection when
     * it is null.
     */
    private var serviceConnection: ServiceConnection? = createServiceConnection()

    private fun createServiceConnection() = object : ServiceConnection {
        override fun onServiceConnected(
            className: ComponentName?, p1: IBinder?
        ) {
            // A binder of another type is ignored, and the fragment stays unbound.
            val binder = p1 as? ValtatroLocationAndStepsForegroundService.LocalBinder ?: return
            serviceBinder = binder
            serviceBound = true
            bindPending = false
            setPanelVisible(true)

            // Launched in the view lifecycle scope, so collection also ends when the view is
            // destroyed.
            serviceJob = viewLifecycleOwner.lifecycleScope.launch {
                // Each elapsed value is formatted as minutes and seconds, each taken modulo 60.
                // For example, 125000 ms gives 2 min and 125 % 60 = 5 s, so "02:05". Hours are
                // dropped: 3725000 ms also shows "02:05".
                serviceBinder?.getService()?.stepEvents?.collect { elapsed ->
                    binding?.caption?.text = String.format(
                        "%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(elapsed) % TimeUnit.HOURS.toMinutes(1),
                        TimeUnit.MILLISECONDS.toSeconds(elapsed) % TimeUnit.MINUTES.toSeconds(1)
                    )
                    showClaimButton(viewModel.state.value)
                }
            }

        }

        // Android calls this when a bound service is lost, not after unbindService. Clearing the
        // state lets a later bind start from scratch.
        override fun onServiceDisconnected(p0: ComponentName?) {
            serviceBound = false
            serviceBinder = null
            setPanelVisible(false)
            serviceJob?.cancel()
            serviceJob = null
        }

    }

    /** Also run on each timer tick, since the 55-minute check changes without a state change. */
    private fun showClaimButton(state: ValtatroViewModel.State) {
        // The walk's timer counts down from one hour: a reward can only be claimed once
        // less than 55 minutes are left; without a running timer none has passed yet.
        val f =
            TimeUnit.MINUTES.toMillis(55) > (serviceBinder?.getService()?.stepEvents?.replayCache?.lastOrNull()
                ?: TimeUnit.HOURS.toMillis(1))
        // The button appears only when all three hold: a reward can be claimed, a walk is on, and
        // the time condition passes. The click listener is replaced on each call.
        val reward = state.claimableReward
        if (reward != null && state.isWalking && f) {
            binding?.button?.visibility = View.VISIBLE
            binding?.button?.setOnClickListener(ActionClickListener(4, this@ValtatroFragment, reward))
        } else {
            binding?.button?.visibility = View.GONE
        }
    }

    /**
     * Shared Gson that serializes each reward into its annotation's data.
     */
    companion object GsonHolder {
        val gson = Gson()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarded so the Mapbox PermissionsManager can deliver the outcome to permissionHelper's
        // callbacks.
        permissionHelper.permissionsManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here, before onStart and onViewCreated read its preferences.
        appHelper = App.appComponent.sessionManager
    }

    override fun onStart() {
        super.onStart()
        // The permission check is skipped until the onboarding flag has been stored.
        if (!appHelper.preferences.getBoolean(
                "key_did_show_valtatro", false
            )
        ) return
        checkLocationPermission()
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // A service still running from an earlier visit seeds isWalking. Without this, the first
        // state emission would send stop_action to that service. The stale errorMessage is also
        // cleared so it is not toasted again.
        val fs = isServiceRunning()
        viewModel.mutableState.update { state ->
            state.copy(isWalking = fs, errorMessage = null)
        }

        // Any positive value passes the guard in bindServiceIfRunning.
        if (fs) bindServiceIfRunning(3)

        val annotationApi = binding?.mapView?.annotations
        // Throws if the binding or map is missing. The manager is created once per view, and
        // deleteAll starts it empty.
        pointAnnotationsManager = annotationApi?.createPointAnnotationManager()!!
        pointAnnotationsManager.deleteAll()

        // Returning true consumes the tap.
        pointAnnotationsManager.addClickListener { annotation ->
            AnnotationClickListener(this).onAnnotationClick(annotation)
            true
        }

        // Turns the icon into a bitmap at its intrinsic size. A bitmap drawable is reused when its
        // size already matches and scaled otherwise. Any other drawable is drawn onto a new
        // ARGB_8888 bitmap. A missing drawable gives a null bitmap.
        val drawable = AppCompatResources.getDrawable(
            requireContext(), R.drawable.ic_btc_round
        )
        val bitmap: Bitmap?
        if (drawable != null) {
            val oldWidth = drawable.intrinsicWidth
            val oldHeight = drawable.intrinsicHeight
            if (drawable is BitmapDrawable) {
                // A BitmapDrawable without a bitmap aborts view creation.
                val temp = drawable.bitmap ?: throw IllegalArgumentException("bitmap is null")
                bitmap = if (oldWidth == temp.width && oldHeight == temp.height) {
                    temp
                } else {
                    Bitmap.createScaledBitmap(temp, oldWidth, oldHeight, true)
                }
            } else {
                val oLeft = drawable.bounds.left
                val oTop = drawable.bounds.top
                val oRight = drawable.bounds.right
                val oBottom = drawable.bounds.bottom
                bitmap = Bitmap.createBitmap(oldWidth, oldHeight, Bitmap.Config.ARGB_8888)
                // The bounds are set temporarily so draw fills the whole bitmap, then restored on
                // the next line so the drawable keeps the bounds it had.
                drawable.setBounds(0, 0, oldWidth, oldHeight)
                drawable.draw(Canvas(bitmap))
                drawable.setBounds(oLeft, oTop, oRight, oBottom)
            }
        } else bitmap = null
        // Its single bitmap is reused as the icon of every reward annotation, scaled by 0.5 at
        // creation.
        val resizedDrawable = BitmapDrawable(resources, bitmap)

        binding?.mapView
            ?.getMapboxMap()
            ?.subscribeCameraChange {
                // Fires on any camera change, including setCamera calls from this class.
                isLocationTracking = false
            }
        binding?.mapView?.getMapboxMap()?.subscribeMapIdle(MapEventListener(this, 0))

        // Last drawn reward list. It is declared outside the collector, so a STARTED restart that
        // re-emits an equal list does not rebuild the markers. List != compares contents.
        var rewardsRef: List<ValtatroReward> = emptyList()

        binding?.actionsLayout?.setOnClickListener {
            currentPoint?.let { point ->
                binding?.mapView?.getMapboxMap()
                    ?.setCamera(CameraOptions.Builder().center(point).build())
            }
        }

        // repeatOnLifecycle cancels these collectors at STOPPED and relaunches them at STARTED, so
        // no dialogs or service calls are made while the fragment is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(
                Lifecycle.State.STARTED
            ) {
                viewModel.state.collect { state ->
                    if (rewardsRef != state.rewards) {
                        rewardsRef = state.rewards
                        pointAnnotationsManager.deleteAll()
                        // Point.fromLngLat takes longitude first. The reward's JSON is stored as
                        // annotation data for the click listener.
                        for (i in rewardsRef) {
                            val pointAnnotationOptions = PointAnnotationOptions()
                                .withPoint(
                                    Point.fromLngLat(
                                        i.longitude, i.latitude
                                    )
                                )
                                .withIconImage(resizedDrawable.bitmap).withIconSize(0.5)
                                .withData(gson.toJsonTree(i))
                            pointAnnotationsManager.create(pointAnnotationOptions)
                        }
                    }

                    // The loading dialog is created lazily in dialogHolder by both branches. It is
                    // shown while loading and dismissed otherwise, and each branch checks
                    // isShowing first.
                    if (state.isLoading) {
                        context?.let { ctx ->
                            if ((dialogHolder.value as LoadingDialog?) == null) {
                                dialogHolder.value = LoadingDialog(ctx)
                            }
                            val dialog = dialogHolder.value as LoadingDialog?
                            if (dialog != null && !dialog.isShowing) dialog.show()
                        }
                    } else {
                        context?.let { ctx ->
                            if ((dialogHolder.value as LoadingDialog?) == null) {
                                dialogHolder.value = LoadingDialog(ctx)
                            }
                            val dialog = dialogHolder.value as LoadingDialog?
                            if (dialog != null && dialog.isShowing) dialog.dismiss()
                        }
                    }

                    // Toasted on every emission that still carries the message.
                    state.errorMessage?.let {
                        Toast.makeText(context, it, Toast.LENGTH_SHORT)
                            .show()
                    }

                    // While walking, the button reads "end walk" with a dim tint, and the service
                    // gets start_action on every emission. Android O and later require
                    // startForegroundService.
                    if (state.isWalking) {
                        binding?.saveButton?.text = getString(R.string.valtatro_end_walk_btn)
                        binding?.saveButton?.backgroundTintList =
                            ColorStateList.valueOf(
                                ResourcesCompat.getColor(resources, R.color.white_shader_40, null)
                            )

                        context?.let { context ->
                            val serviceIntent =
                                Intent(context, ValtatroLocationAndStepsForegroundService::class.java).apply {
                                    action = "start_action"
                                }
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                context.startForegroundService(
                                    serviceIntent
                                )
                            } else context.startService(serviceIntent)


                            // Posted so binding runs after this emission is handled. It binds only
                            // if the service is listed as running and is not yet bound.
                            binding?.root?.post { bindServiceIfRunning(3) }
                        }
                    } else {
                        binding?.saveButton?.text = getString(R.string.valtatro_start_walk_btn)
                        binding?.saveButton?.backgroundTintList =
                            ColorStateList.valueOf(
                                ResourcesCompat.getColor(resources, R.color.colorPrimary, null)
                            )

                        // The not-walking branch also runs on the first emission. It sends
                        // stop_action through startService and then unbinds.
                        context?.let {
                            val serviceIntent =
                                Intent(it, ValtatroLocationAndStepsForegroundService::class.java).apply {
                                    action = "stop_action"
                                }
                            it.startService(serviceIntent)
                            unbindLocationService()
                        }
                    }

                    // Re-evaluated after every state change, as well as on each timer tick.
                    showClaimButton(state)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(
                Lifecycle.State.STARTED
            ) {
                // Each emission replaces any open reward dialog, then asks appHelper to reset its
                // rewards.
                viewModel.rewardDetailsFlow.collect { rewardDetails ->
                    rewardDialog?.dismiss()
                    rewardDialog = ValtatroRewardInfoDialog(requireContext()).apply {
                        this.rewardDetails = rewardDetails
                        show()
                    }
                    appHelper.resetRewards()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(
                Lifecycle.State.STARTED
            ) {
                // Null results are skipped. Each result drives a 3500 ms animator whose listener
                // handles it, while the overlay fades in over 250 ms and gets bubbles.
                viewModel.claimResultFlow.filterNotNull().collect { state ->
                    ValueAnimator.ofFloat(0f, 1f).apply {
                        duration = 3500
                        addListener(RewardAnimationListener(this@ValtatroFragment, state))
                        start()
                    }
                    binding?.overlayImage?.alpha = 0f
                    binding?.overlayImage?.animate()?.alpha(1f)?.setDuration(250L)?.start()
                    binding?.overlayImage?.addBubbles()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(
                Lifecycle.State.STARTED
            ) {
                // Each retry function is wrapped in a captcha dialog that calls it back when done.
                viewModel.retryFlow.collectLatest { fn ->
                    CaptchaDialog(requireContext(), true) { fn() }
                        .show()
                }
            }
        }

        // Cancel behaves like the system back action.
        binding?.cancelButton?.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding?.saveButton?.setOnClickListener {
            // Only the state changes here; the service start or stop follows from the state
            // collector.
            viewModel.mutableState.update { state -> state.copy(isWalking = !state.isWalking) }
        }

        // Before Android 13 there is no runtime notification permission, so notifications count as
        // enabled.
        val notificationsEnabled = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        else true

        if (!notificationsEnabled) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The launcher's callback is empty, so the result is not used.
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }

        // On a first visit the onboarding sheet opens in the child fragment manager. Otherwise the
        // first popup may show.
        if (!appHelper.preferences.getBoolean(
                "key_did_show_valtatro", false
            )
        ) ValtatroOnboardingFragment().apply {
            dismissListener = DialogDismissListener(this@ValtatroFragment, 0)
            show(
                this@ValtatroFragment.childFragmentManager, "ValtatroOnboardingFragment"
            )
        } else {
            showFirstPopupIfNeeded()
        }
    }

    /**
     * Does nothing for a non-positive argument. If the service is running and not bound, it binds
     * with BIND_AUTO_CREATE, reusing or recreating serviceConnection. bindPending is set only when
     * bindService returns true. If the service is not running, the panel visibility is set on the
     * next frame.
     */
    internal fun bindServiceIfRunning(timerViewVisibility: Int) {
        if (timerViewVisibility <= 0) return

        val f = isServiceRunning()
        if (f) {
            if (!serviceBound) {
                val intentToBind =
                    Intent(requireContext(), ValtatroLocationAndStepsForegroundService::class.java)
                context?.let { context ->
                    val connection = serviceConnection
                        ?: createServiceConnection().also { serviceConnection = it }
                    if (context.bindService(
                        intentToBind, connection, Context.BIND_AUTO_CREATE
                    )) bindPending = true
                }
            }
        } else {
            binding?.root?.post {
                setPanelVisible(visibility = timerViewVisibility > 0)
            }
        }
    }

    /**
     * The flag is written only when the dialog is dismissed, so the popup returns on each visit
     * until it has been dismissed once.
     */
    fun showFirstPopupIfNeeded() {
        val didShow = appHelper.preferences.getBoolean("key_did_show_valtatro_first_popup", false)
        if (!didShow) {
            val context = context
            if (context != null) {
                val dialog = ValtatroExplanationDialog(context)
                dialog.show()
                dialog.setOnDismissListener {
                    appHelper.preferences.edit()
                        .putBoolean("key_did_show_valtatro_first_popup", true)
                        .apply()
                }
            }
        }
    }

    fun checkLocationPermission() {
        // Throws when the fragment is not attached.
        val context = context ?: throw IllegalArgumentException("context is null")
        if (PermissionsManager.areLocationPermissionsGranted(context)) {
            enableLocationComponent()
        } else {
            // The system permission request starts only after this explanation dialog is
            // dismissed.
            LocationPermissionDialog(requireContext()).apply {
                show()
                setOnDismissListener {
                    permissionHelper.permissionsManager.requestLocationPermissions(requireActivity())
                }
            }
        }
    }

    /**
     * Looks for this app's service class by name among the running services. Returns false when
     * the fragment is not attached.
     */
    private fun isServiceRunning(): Boolean {
        val context = context ?: return false
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val services = manager.getRunningServices(Int.MAX_VALUE)
        return services.any {
            ValtatroLocationAndStepsForegroundService::class.java.name == it.service.className
        }
    }

    /**
     * Slides the actions layout from its current translation, so an interrupted slide continues
     * smoothly. Hidden is 120 dp upward, rounded to pixels. For example, density 2.75 gives -330
     * px. The slide takes 300 ms.
     */
    internal fun setPanelVisible(visibility: Boolean) {
        if (panelVisible == visibility) return
        panelVisible = visibility
        translationAnimator?.cancel()
        val actionsLayout = binding!!.actionsLayout
        val startingValue = binding!!.actionsLayout.translationY
        val endValue = if (visibility) 0f
        else (-120 * requireContext().resources.displayMetrics.density).roundToInt().toFloat()
        val animator = ObjectAnimator.ofFloat(
            actionsLayout, "translationY", startingValue, endValue
        ).apply {
            duration = 300
            interpolator = AccelerateDecelerateInterpolator()
        }
        translationAnimator = animator
        animator.start()
    }

    /** Set once the call to action asked for the notification permission. */
    var notificationPermissionRequested = false

    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { }

    /**
     * Turns on the location puck. Its scale grows linearly with zoom, from 0.6 at zoom 0 to 1.0 at
     * zoom 20, so zoom 10 gives 0.8. It also registers the indicator listener, sets zoom 14
     * without moving the center, and hides the scale bar.
     */
    private fun enableLocationComponent() {
        val locationComponentPlugin = binding?.mapView?.location
        val context = binding?.root?.context
        locationComponentPlugin?.updateSettings {
            this.enabled = true
            this.locationPuck = LocationPuck2D(
                topImage = AppCompatResources.getDrawable(
                    context!!, R.drawable.ic_location_puck
                ),
                scaleExpression = interpolate {
                    linear()
                    zoom()
                    stop {
                        literal(0.0)
                        literal(0.6)
                    }
                    stop {
                        literal(20.0)
                        literal(1.0)
                    }
                }.toJson(),
            )
        }
        locationComponentPlugin?.addOnIndicatorPositionChangedListener(locationIndicatorListener)

        binding?.mapView?.getMapboxMap()?.let { mapboxMap ->
            val cameraPosition =
                CameraOptions.Builder().zoom(14.0).build()
            mapboxMap.setCamera(cameraPosition)
        }

        binding?.mapView?.scalebar?.enabled = false
    }


    /**
     * Acts only when the service is running and bound. It unbinds, drops the connection so the
     * next bind creates a new one, and hides the panel.
     */
    internal fun unbindLocationService() {
        val f = isServiceRunning()
        if (f && serviceBound) {
            serviceConnection?.let { connection ->
                context?.unbindService(connection)
            }
            serviceConnection = null
            setPanelVisible(false)
            serviceBound = false
        }
    }

    /**
     * Holds this fragment. It is removed in both onDestroyView and onDestroy.
     */
    private val locationIndicatorListener: OnIndicatorPositionChangedListener = ValtatroLocationListener(this)

    /**
     * binding is normally already null here, so the listener removal only acts if the view still
     * exists. The annotation manager is cleared only if onViewCreated created it.
     */
    override fun onDestroy() {
        super.onDestroy()

        binding?.mapView?.location?.removeOnIndicatorPositionChangedListener(
            locationIndicatorListener
        )

        if (::pointAnnotationsManager.isInitialized) {
            pointAnnotationsManager.deleteAll()
        }
    }

    /**
     * The order matters. Unbinding calls setPanelVisible, which needs binding, so binding is
     * cleared last. A bind that never connected is released through the pending flag. The animator
     * loses its listeners so it cannot touch the old view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (serviceBound) unbindLocationService()
        if (bindPending) {
            serviceConnection?.let { connection ->
                context?.unbindService(connection)
            }
            serviceConnection = null
            bindPending = false
        }
        translationAnimator?.let {
            it.cancel()
            it.removeAllListeners()
            it.removeAllUpdateListeners()
        }
        translationAnimator = null
        binding?.mapView?.location?.removeOnIndicatorPositionChangedListener(
            locationIndicatorListener
        )
        binding = null
    }

}
