/*
 * Builds an about screen from a card grid. It sets the toolbar title and a version caption, then
 * gives each card a click listener from one of three listener classes. Each listener is built with
 * this fragment and an integer. Every view access goes through the nullable binding, which exists
 * only between onCreateView and onDestroyView.
 */
package com.android.smiles.fragment.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.settings.actions.AboutLegalClickListener
import app.settings.actions.AboutLinkClickListener
import app.settings.actions.AboutSocialClickListener
import com.android.smiles.App
import com.smilesbitcoin.smiles.R
import app.databinding.CardGridBinding
import app.di.AppComponent

class AboutFragment : Fragment() {
    /**
     * Null outside the view lifecycle; it is cleared in onDestroyView so the fragment does not
     * hold the destroyed view hierarchy.
     */
    private var binding: CardGridBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The helper is resolved from the component, but this screen keeps no reference to it
        (App.appComponent as AppComponent).sessionManagerProvider.get()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CardGridBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar is found by id inside the inflated root, not through a binding property. If
        // an id is missing the lookup yields null, and the title and back handler are silently
        // skipped.
        val toolbarLayout = binding?.root?.findViewById<View>(R.id.toolbar)
        toolbarLayout?.findViewById<TextView>(R.id.title)?.text = getString(R.string.about_smiles)
        toolbarLayout?.findViewById<View>(R.id.back)?.setOnClickListener(AboutLinkClickListener(this, 0))

        // The three listener classes are reused across cards and told apart only by the integer
        // passed with the fragment. The back button shares AboutLinkClickListener with index 0,
        // the same as card1 shares it with index 1.
        binding?.card8?.setOnClickListener(AboutSocialClickListener(this, 0))
        binding?.card6?.setOnClickListener(AboutLegalClickListener(this, 0))
        binding?.card1?.setOnClickListener(AboutLinkClickListener(this, 1))
        binding?.card2?.setOnClickListener(AboutSocialClickListener(this, 1))
        binding?.card5?.setOnClickListener(AboutLegalClickListener(this, 1))
        binding?.card3?.setOnClickListener(AboutLinkClickListener(this, 2))
        binding?.card4?.setOnClickListener(AboutSocialClickListener(this, 2))
        binding?.card7?.setOnClickListener(AboutLegalClickListener(this, 2))

        binding?.title?.text = getString(R.string.app_version_x, "2.6.1")
    }
}
