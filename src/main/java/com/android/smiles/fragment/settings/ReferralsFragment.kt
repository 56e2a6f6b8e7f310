/*
 * Shows the referrals tied to the code and name passed in the navigation arguments, filling the
 * header from those arguments and the list from the API. onCreate takes the API client from the
 * app component. onCreateView and onViewCreated build the view, fill the header text and attach
 * the adapter. Each onResume starts a new referrals request, and onPause drops any request still
 * in flight. The adapter is a field, so it outlives each view and only its data is swapped when a
 * response arrives.
 */
package com.android.smiles.fragment.settings

import app.earnings.ReferralsAdapter
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.account.ui.ClickHandler
import com.android.smiles.App
import com.android.smiles.model.response.ResponseReferral
import com.android.smiles.model.response.Transaction
import com.bumptech.glide.Glide
import com.smilesbitcoin.smiles.R
import app.databinding.ListHeaderBinding
import app.di.AppComponent
import app.ui.list.SharedClickListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.api.ApiResponseUtils
import com.android.smiles.model.ApiResponse
import referrals.ReferralDateComparator
import app.settings.actions.ReferralsFragmentArgs
import app.api2.SmilesApi2

class ReferralsFragment : Fragment() {

    /**
     * Cleared rather than disposed in onPause, so the same container can take the new subscription
     * that each onResume adds.
     */
    val disposables: CompositeDisposable = CompositeDisposable()

    val args by navArgs<ReferralsFragmentArgs>()

    /**
     * Starts empty and is filled only by a successful response in onResume.
     */
    private val adapter = ReferralsAdapter(emptyList())

    /**
     * Non-null only between onCreateView and onDestroyView, which is why every access goes through
     * a safe call.
     */
    private var binding: ListHeaderBinding? = null

    private val typeFilter: (Transaction) -> Boolean = { t -> t.label == "Refered User" }

    lateinit var api: SmilesApi2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Member injection from the app component
        val component = App.appComponent as AppComponent
        // Must run before onResume, because api is lateinit and is read there.
        api = component.apiProvider.get()
        component.sessionManagerProvider.get()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ListHeaderBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //binding
        binding?.toolbar?.text = "${getString(R.string.referrals)}"
        // The name from the arguments fills the referral_code_text format string, and the code
        // itself goes into the subtitle.
        binding?.title?.text = "${getString(R.string.referral_code_text, args.name)}"
        binding?.subtitle?.text = args.code

        //binding components
        binding?.toolbar?.icon?.setOnClickListener(ClickHandler(this, 12))
        binding?.actionButton?.setOnClickListener(SharedClickListener(this, 5))
        binding?.secondaryButton?.setOnClickListener(ui.ClickHandler(this, 16))

        //adapter
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = adapter

        // Plays an animated GIF bundled in the app assets in the icon view.
        Glide.with(this).asGif().load(Uri.parse("file:///android_asset/referral_gifs/referral_surprise.gif")).into(binding!!.icon)
    }

    override fun onResume() {
        super.onResume()

        // The request runs on the io scheduler, but map and subscribe run on the main thread after
        // observeOn. Only paid-out referrals are kept and sorted; for example, 5 referrals with 3
        // paid out show 3 rows. A null data field leaves the list unchanged.
        disposables.addAll(
            api.getReferralsCall()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { ApiResponseUtils.parseResponse(it) as ApiResponse<List<ResponseReferral>> }
                .subscribe({ response ->
                    response.data?.filter { it.payed_out }?.sortedWith(ReferralDateComparator())?.let {
                        adapter.referrals = it
                        adapter.notifyDataSetChanged()

                        // The description shows the count of paid-out referrals, so 3 rows show
                        // "3".
                        binding?.description?.text = it.size.toString()
                    }

                }, {})
        )
    }

    override fun onPause() {
        super.onPause()
        // A response that arrives after the pause is discarded and does not touch the view.
        disposables.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is held by the fragment, so detaching it stops it from pointing at the
        // destroyed RecyclerView.
        binding?.recyclerView?.adapter = null
        binding = null
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
