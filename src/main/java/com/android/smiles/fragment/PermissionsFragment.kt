/*
 * Shows two checkboxes that mirror whether the activity recognition and fine location permissions
 * are granted, and changes the action button text to done once both are checked. When the view is
 * created, both boxes are set from the current grant state. When a permission result arrives with
 * request code 223 or 489, only the matching permission is re-read and its box updated. Every
 * checkbox change goes through updateDoneText, so the button text depends on both boxes together.
 * Clicks on the button and on each box go to listener objects built from this fragment and a
 * number.
 */
package com.android.smiles.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.ui.clicks.ActionClickListener
import app.ui.clicks.DialogClickListener
import com.android.smiles.App
import com.smilesbitcoin.smiles.R
import app.databinding.CheckBoxBinding
import app.di.AppComponent
import io.reactivex.disposables.CompositeDisposable
import app.earnings.ClickDispatcher

class PermissionsFragment : Fragment() {

    private val disposables = CompositeDisposable()
    /**
     * Holds a value only between onCreateView and onDestroy, so every access uses safe calls and
     * does nothing while there is no view.
     */
    private var binding: CheckBoxBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appComponent = App.appComponent as AppComponent

        appComponent.appHelperProvider.get()

        // Back presses are swallowed on this screen
        requireActivity().onBackPressedDispatcher.addCallback(this) {}
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CheckBoxBinding.inflate(
            inflater,
            container,
            false
        )
        return binding?.root
    }

    /**
     * This only ever sets the done text. If the first box is checked and the second is not, the
     * button keeps whatever text it already had.
     */
    private fun updateDoneText() {
        if (binding?.firstCheckBox?.isChecked == true
            && binding?.secondCheckBox?.isChecked == true)
            binding?.actionButton?.text = getString(R.string.done)
    }

    /**
     * Below Android 10 (Q), activity recognition is not a runtime permission, so this returns true
     * without asking the system.
     */
    fun hasActivityRecognition(): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
                hasPermission(Manifest.permission.ACTIVITY_RECOGNITION)

    /**
     * requireContext throws if the fragment is not attached, so call this only while attached.
     */
    fun hasPermission(permission: String): Boolean =
        ContextCompat.checkSelfPermission(requireContext(), permission) ==
                PackageManager.PERMISSION_GRANTED

    fun setActivityRecognitionChecked(value: Boolean) {
        binding?.firstCheckBox?.isChecked = value
        updateDoneText()
    }

    fun setLocationChecked(value: Boolean) {
        binding?.secondCheckBox?.isChecked = value
        updateDoneText()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Refresh the checkbox whose permission request has returned
        when (requestCode) {
            // Reads the real grant state again instead of using grantResults, so the box matches
            // the system even if the user denied.
            223 -> setActivityRecognitionChecked(hasActivityRecognition())
            489 -> setLocationChecked(hasPermission(Manifest.permission.ACCESS_FINE_LOCATION))
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.actionButton?.setOnClickListener(DialogClickListener(this, 20))

        // Syncs both boxes with the current grants before the click listeners are attached.
        setActivityRecognitionChecked(hasActivityRecognition())
        setLocationChecked(hasPermission(Manifest.permission.ACCESS_FINE_LOCATION))

        binding?.firstCheckBox?.setOnClickListener(
            ActionClickListener(
                this,
                25
            )
        )
        binding?.secondCheckBox?.setOnClickListener(ClickDispatcher(this, 18))
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
        binding = null
    }

    companion object {
        val DEFAULT_REQUEST_CODE = 0
    }
}
