/*
 * Inflates a barcode-scanner layout and pauses or resumes its barcode view along with the fragment
 * lifecycle. Once the view exists, it posts a navigation to the permissions screen.
 */
package com.android.smiles.fragment.settings.linkdesktop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.databinding.BarcodeScannerBinding

class LinkDesktopScannerFragment : Fragment() {

    var binding: BarcodeScannerBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BarcodeScannerBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onPause() {
        super.onPause()
        // Pausing in onPause stops the scanner while the fragment is not in the foreground;
        // onResume restarts it.
        binding?.scannerView?.barcodeView?.pause()
    }

    override fun onResume() {
        super.onResume()
        binding?.scannerView?.barcodeView?.resume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the view reference, so later safe calls become no-ops.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posting defers navigate until the view's message queue runs it, after onViewCreated has
        // returned.
        binding?.root?.post {
            findNavController().navigate(
                LinkDesktopScannerFragmentDirections.actionLinkDesktopScannerFragmentToPermissionsFragment()
            )
        }
    }

}
