/*
 * Sends the confirmation code the user typed to activateUserCall and acts on the parsed status.
 * With code 200 it marks the user as activated in preferences and schedules a login reminder.
 * Then, inside a lifecycle coroutine, it calls solveCaptcha, posts an ActivatedEvent and navigates
 * to the congrats screen with the stored first name. Any other status, or an error, shows a toast.
 * The API and helper objects come from AppComponent in onCreate, so submit works only after that.
 * The pending call is kept in disposables and dropped in onDestroyView.
 */
package com.android.smiles.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.android.smiles.App
import com.android.smiles.core.api.SmilesApi
import app.databinding.ButtonInputBinding
import app.di.AppComponent
import helpers.ActivatedEvent
import app.ads2.EventBus
import app.ads2.SessionManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.launch
import app.earnings.ClickDispatcher
import auth.nav.SignUpEnterConfirmationFragmentArgs
import auth.nav.SignUpEnterConfirmationToCongratsDirections
import app.api2.SmilesApi2
import app.api.ApiResponseUtils

class SignUpEnterConfirmationFragment : Fragment() {

    private val disposables = CompositeDisposable()
    private var binding: ButtonInputBinding? = null
    /**
     * These lateinit fields are set in onCreate. Reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var api: SmilesApi2
    lateinit var smilesApi: SmilesApi
    lateinit var appHelper: SessionManager
    private val navArgs: SignUpEnterConfirmationFragmentArgs by navArgs()

    fun submit() {
        val text = binding?.text?.text.toString()
        // The request runs on the io scheduler. Because map comes after observeOn, parseResponse
        // and both callbacks run on the main thread.
        disposables.addAll(
            api.activateUserCall(text)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(ApiResponseUtils::parseResponse)
                .subscribe({
                    // A null status or any code other than 200 falls through to the toast branch.
                    if (it.status?.code == 200) {
                        appHelper.preferences.edit().putBoolean("user_activated", true).apply()
                        (binding?.root?.context?.applicationContext as? App)?.scheduleLoginReminder()
                        // These steps run in order, so navigation happens only after solveCaptcha
                        // returns and the event is posted. The coroutine is cancelled if the
                        // fragment's lifecycle ends first.
                        lifecycleScope.launch {
                            smilesApi.solveCaptcha("")
                            EventBus.subject.onNext(ActivatedEvent())

                            // Falls back to an empty name when no first name is stored.
                            findNavController()
                                .navigate(
                                    SignUpEnterConfirmationToCongratsDirections(
                                        appHelper.preferences.getString("user_first_name", null) ?: ""
                                    )
                                )

                        }
                    } else {
                        appHelper.showToast(it.status?.message)
                    }
                }) { appHelper.showToast(it.message) },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appComponent = App.appComponent as AppComponent
        api = appComponent.apiProvider.get()
        smilesApi = appComponent.smilesApiProvider.get()
        appHelper = appComponent.appHelperProvider.get()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ButtonInputBinding.inflate(
            inflater,
            container,
            false
        )
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear disposes the in-flight call so its callbacks never touch a released binding. The
        // composite can still take new subscriptions if the view is created again.
        disposables.clear()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.button?.setOnClickListener(ClickDispatcher(this, 19))
    }

    companion object {
        val REQUEST_NONE = 0
    }
}
