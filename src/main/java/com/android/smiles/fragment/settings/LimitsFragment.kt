package com.android.smiles.fragment.settings

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.android.smiles.helpers.Constants
import com.smilesbitcoin.smiles.R
import app.databinding.LimitsFragmentBinding
import app.ui.list.SharedClickListener
import ui.ClickHandler

class LimitsFragment : Fragment() {
    private var binding: LimitsFragmentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is stored before its root is returned, so onViewCreated can reach it.
        return LimitsFragmentBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The starting value is Constants.defaultLimit converted to Long for the binding variable.
        binding?.using = Constants.defaultLimit.toLong()
        binding?.btnConfirm?.setOnClickListener(SharedClickListener(this, 4))
        binding?.toolbar?.apply {
            title.gravity = Gravity.CENTER
            setTitleText(getString(R.string.fragment_limits_title))
            icon.setOnClickListener(ClickHandler(this@LimitsFragment, 15))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment holds no views after they are destroyed. Later ?. calls do
        // nothing.
        binding = null
    }
}
