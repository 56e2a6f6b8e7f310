/*
 * Shows the current email, taken from the navigation arguments, on a text item layout. It wires a
 * back control that navigates up and a title click handled elsewhere.
 */
package com.android.smiles.fragment.settings.changeemail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.email.ChangeEmailFragmentArgs
import com.smilesbitcoin.smiles.R
import app.databinding.TextItemBinding
import ui.ClickHandler

class ChangeEmailFragment : Fragment() {

    val navArgs: ChangeEmailFragmentArgs by navArgs()
    var binding: TextItemBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = TextItemBinding.inflate(inflater, container, false)
        binding?.root?.findViewById<View>(R.id.back)?.setOnClickListener {
            findNavController()
                .navigateUp()
        }
        binding?.root?.findViewById<TextView>(R.id.title)?.setText(R.string.email)
        binding?.setText(navArgs.oldEmail)
        // The handler receives this fragment and the number 17; what that number selects is
        // decided inside ClickHandler.
        binding?.title?.setOnClickListener(ClickHandler(this, 17))
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be released while the fragment
        // instance may live on.
        binding = null
    }
}
