/*
 * Shows a bottom sheet whose layout holds a single button, and tapping that button dismisses the
 * sheet.
 */
package com.android.smiles.dialog.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.ButtonBinding
import dialogs.BottomSheetFragment

class AboutLightningNetworkFragment : BottomSheetFragment() {

    /**
     * Stays null until onCreateView assigns it. onViewCreated runs afterwards, so the click
     * listener finds the button.
     */
    private var binding: ButtonBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return ButtonBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.button?.setOnClickListener {
            dismiss()
        }
    }
}
