/*
 * Shows one affiliate campaign from its navigation argument. onViewCreated copies the campaign
 * fields, plus the session's favourite and activation state, into the view model and binds it. It
 * then wires the favourite toggle and the action button. Checking the favourite icon asks the view
 * model to add the campaign and plays the like animation, while unchecking removes it.
 * checkForLogin runs on every resume and on each tap of the icon view, and shows a login or
 * sign-up dialog while the session is not activated. appHelper must be set in onCreate before
 * onViewCreated or onResume read it.
 */
package com.android.smiles.fragment.store.deal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ads2.SessionManager
import app.animation.LoginSignupDialog
import app.databinding.FragmentAffiliateDealBinding
import app.di.AppComponent
import com.android.smiles.App
import com.android.smiles.view.util.CashbackModel
import deal.AffiliateCampaignArgs
import deal.AffiliateDealViewModel
import androidx.navigation.fragment.NavHostFragment as CursorUtil

class AffiliateDealFragment : Fragment() {

    lateinit var appHelper: SessionManager
    private val viewModel: AffiliateDealViewModel by viewModels()
    val navArgs: AffiliateCampaignArgs by navArgs()
    var binding: FragmentAffiliateDealBinding? = null
    private var loginDialog: LoginSignupDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resolved here because both onViewCreated and onResume read appHelper, and both run after
        // onCreate.
        appHelper = (App.appComponent as AppComponent).appHelperProvider.get()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is set back to null in onDestroyView, so every later access goes through safe
        // calls and does nothing once the view is gone.
        binding = FragmentAffiliateDealBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.apply {
            val args = navArgs.affiliateCampaignItem
            affiliateCampaignItem = args
            campaignName = args.campaignName
            fullLogo = args.fullLogo
            featureText = args.featureText
            campaignDetails = args.campaignDetails
            offerExclusions = args.offerExclusions
            cashbackModel = CashbackModel(args.cashbackType, args.cashbackValue)
            // True only when the user's favouriteStores contains this campaignId, e.g. favourites
            // [5, 9] with campaignId 9 gives true.
            isFavourite = appHelper.user.favouriteStores.any { it == args.campaignId }
            isActivated = appHelper.isActivated
        }

        binding?.setViewModel(viewModel)

        binding?.favoriteToggle?.run {
            // The initial checked state is set before the listener is added, so restoring it does
            // not call addToFavourites or removeFromFavourites.
            favoriteIcon.isChecked = viewModel.isFavourite
            favoriteIcon.addCheckedListener { view, isChecked ->
                if (isChecked) {
                    viewModel.addToFavourites()
                    binding?.favoriteToggle?.bangView?.likeAnimation()
                } else
                    viewModel.removeFromFavourites()
            }
            bangView.setOnClickListener(ui.ClickHandler(this@AffiliateDealFragment, 22))
            isActive = true
        }

        binding?.actionButton?.setOnClickListener(app.account.ui.ClickHandler(this, 16))

        binding?.favoriteToggle?.iconView?.setOnClickListener { checkForLogin() }
    }

    fun checkForLogin() {
        if (!appHelper.isActivated) {
            // The dialog is created once per fragment instance. Later calls reuse it and only show
            // it when it is not already showing, so repeated resumes never stack dialogs.
            if (loginDialog == null) {
                loginDialog = LoginSignupDialog.Launcher.createAndShow(
                    requireContext(),
                    onPrimaryClick = { appHelper.navigateToLogin() },
                    onSecondaryClick = { appHelper.navigateToRegister() },
                    onTertiaryClick = { CursorUtil.findNavController(this).navigateUp() }
                )
            } else if (!(loginDialog?.isShowing ?: false)) {
                // Nothing happens when the session is activated, even if a dialog instance already
                // exists.
                loginDialog?.show()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The checked listeners capture this fragment and its binding, so they are cleared before
        // the binding is released.
        binding?.favoriteToggle?.favoriteIcon?.clearCheckedListeners()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Checking on every resume means that coming back from login or register without
        // activating shows the dialog again.
        checkForLogin()
    }
}
