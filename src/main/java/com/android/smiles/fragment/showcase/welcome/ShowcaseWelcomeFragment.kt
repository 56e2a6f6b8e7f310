/*
 * Shows the welcome screen and turns the view model's one-off events into navigation through the
 * session manager. onCreate fetches the session manager from the app component, onCreateView
 * inflates the layout and keeps its binding, and onViewCreated hands the view model to the binding
 * and subscribes to the events. Because onCreate runs before onViewCreated, the session manager is
 * set before any observer can call it.
 */
package com.android.smiles.fragment.showcase.welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import app.di.AppComponent

import app.ads2.SessionManager

import com.android.smiles.App

import app.databinding.ShowcaseWelcomeBinding

class ShowcaseWelcomeFragment : Fragment()
{
    companion object
    {
        const val DEFAULT_FLAGS = 0
    }

    val viewModel: ShowcaseWelcomeViewModel by viewModels()

    private var binding: ShowcaseWelcomeBinding? = null
    private lateinit var appHelper: SessionManager

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        val appComponent = App.appComponent as AppComponent
        // This lateinit field must be assigned here, before onViewCreated registers observers that
        // dereference it.
        appHelper = appComponent.sessionManagerProvider.get()
        val api = appComponent.smilesApiProvider.get()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            ShowcaseWelcomeBinding.inflate(inflater, container, false)
                    .also { binding = it }?.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        // Sets the layout's viewModel variable so binding expressions in the layout can read or
        // call it.
        binding?.setViewModel(viewModel)

        // Observing with viewLifecycleOwner ties each subscription to the view, so it stops when
        // the view is destroyed; a false value triggers nothing.
        viewModel.loggedIn.observe(viewLifecycleOwner) { state ->
            if(state) {
                appHelper.navigateToLogin()
            }
        }

        viewModel.finished.observe(viewLifecycleOwner) { state ->
            if(state) {
                appHelper.navigateToRegister()
            }
        }

        // Observe the skipped LiveData property in the ViewModel, so the UI can react if a change is detected.
        viewModel.skipped.observe(viewLifecycleOwner) { state ->
            if(state) {
                appHelper.let {
                    it.navigateToMain()
                    // Finishing the host activity after starting the main screen means pressing
                    // back does not return to this welcome screen.
                    requireActivity().finish()
                }
            }
        }
    }
}
