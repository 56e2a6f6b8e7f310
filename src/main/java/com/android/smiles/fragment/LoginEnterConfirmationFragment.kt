/*
 * Completes a login from a confirmation code. The code is sent to the recover-account endpoint,
 * the returned token is stored, and then user info is fetched and the session saved before the
 * main screen opens. Dependencies come from the app component in onCreate, so they exist before
 * any view callback calls submit. Both requests run on the io scheduler and deliver results on the
 * main thread. Their subscriptions share one container, which is cleared when the view is
 * destroyed.
 */
package com.android.smiles.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.android.smiles.App
import com.android.smiles.model.response.ResponseRecoverAccount
import com.android.smiles.model.response.ResponseUserInfo
import com.smilesbitcoin.smiles.R
import app.databinding.InputBinding
import app.di.AppComponent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.api.ApiResponseUtils
import app.api.ApiResponseUtils.toUser
import auth.nav.LoginEnterConfirmationFragmentArgs
import app.api2.SmilesApi2
import app.ads2.EventBus
import utils.LoginEvent
import app.ads2.SessionManager

class LoginEnterConfirmationFragment : Fragment() {

    private val navArgs: LoginEnterConfirmationFragmentArgs by navArgs()

    lateinit var api: SmilesApi2
    lateinit var appHelper: SessionManager

    private var binding: InputBinding? = null

    /**
     * Holds both the outer and the nested request subscriptions, so clearing it in onDestroyView
     * stops whichever one is still in flight.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (App.appComponent as AppComponent).apply {
            api = apiProvider.get()
            appHelper = sessionManagerProvider.get()
            // The repository is resolved but not kept by this fragment
            deviceDataRepository.get()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = InputBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.includedBinding?.text = getString(R.string.login)
        binding?.includedBinding?.icon?.setOnClickListener { requireActivity().onBackPressed() }
        binding?.submitButton?.setOnClickListener { submit() }

        // A code delivered through navigation arguments is typed into the field and submitted
        // right away, so the user need not tap the button.
        navArgs.code?.let {
            binding?.inputField?.setText(it)
            submit()
        }
    }

    private companion object {
        const val DEFAULT_INT = 0
    }

    /**
     * Runs two chained calls, and only a 200 status on the recover call leads to the user-info
     * call. A non-200 status or an error at either step only shows a toast with the server message
     * or the exception message, and the user stays on this screen.
     */
    fun submit() {
        disposables.addAll(
            api
                .recoverAccountCall(binding?.inputField?.text.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { resp -> ApiResponseUtils.parseResponse(resp) }
                .subscribe({ response ->
                    if (response.status?.code == 200) {
                        val responseLogin = response.data!! as ResponseRecoverAccount
                        // The token is written to preferences before the user-info request is
                        // issued. saveLogin later stores it again together with the user id.
                        appHelper.preferences.edit().putString("token", responseLogin.token).apply()
                        disposables.addAll(
                            api
                                .getUserInfoCall()
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .map { resp -> ApiResponseUtils.parseResponse(resp) }
                                .subscribe({
                                    if (it.status?.code == 200) {
                                        val responseUserInfo = it.data!! as ResponseUserInfo
                                        val user = responseUserInfo.toUser()
                                        appHelper.saveLogin(responseLogin.token, user.id)
                                        appHelper.preferences.edit().putBoolean("user_activated", true).apply()
                                        (binding?.root?.context?.applicationContext as? App)?.scheduleLoginReminder()
                                        // These flags start the main screen in a new task and
                                        // clear the old one, so Back does not return to the login
                                        // screens.
                                        appHelper.navigateToMain(
                                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                        )
                                        // Other subscribers to the shared subject hear of the
                                        // login only after navigation has been requested.
                                        EventBus.subject.onNext(LoginEvent())
                                    } else appHelper.showToast(it.status?.message)
                                }) { appHelper.showToast(it.message) })
                    } else appHelper.showToast(response.status?.message)
                }) { appHelper.showToast(it.message) })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Disposing here keeps late responses from running callbacks against a destroyed view.
        disposables.clear()
    }
}
