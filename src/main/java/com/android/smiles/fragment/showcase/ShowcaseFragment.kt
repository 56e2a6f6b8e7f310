/*
 * Runs an onboarding pager of three static layouts. A progress bar follows the scroll position,
 * and one button either moves to the next page or, on the last page, creates a user. After a
 * successful createUser call it saves the returned token and user id, then navigates to the
 * permissions screen. Services come from the app component in onCreate, and the view binding lives
 * from onCreateView until onDestroyView.
 */
package com.android.smiles.fragment.showcase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import io.reactivex.disposables.CompositeDisposable
import com.android.smiles.App
import com.android.smiles.core.api.SmilesApi
import com.android.smiles.model.Status
import com.android.smiles.model.response.ResponseCreateUser
import com.smilesbitcoin.smiles.R
import app.databinding.PagerBinding
import app.di.AppComponent
import kotlinx.coroutines.launch
import app.ads2.SessionManager

class ShowcaseFragment : Fragment() {

    /**
     * Obtained from the app component in onCreate.
     */
    lateinit var smilesApi: SmilesApi

    lateinit var appHelper: SessionManager
    var binding: PagerBinding? = null
    private val disposables = CompositeDisposable()

    /**
     * Page that inflates whatever layout resource id it receives under the "layout" argument.
     */
    class LayoutPageFragment : Fragment() {

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            val layout = arguments?.getInt("layout")
            // Without the argument, layout is null and !! throws; createFragment always supplies
            // it.
            return inflater.inflate(layout!!, container, false)
        }

    }

    /**
     * One page per layout id, with the pager position used directly as the array index.
     */
    class LayoutPagerAdapter(
        fragment: Fragment,
        private val layouts: Array<Int>
    ) : FragmentStateAdapter(fragment) {

        override fun getItemCount(): Int = layouts.size

        override fun createFragment(position: Int): Fragment {
            val f = LayoutPageFragment()
            // Passed as an argument bundle rather than a constructor parameter, so a page
            // recreated through the no-argument constructor after state restore still knows its
            // layout.
            f.arguments = Bundle().apply {
                putInt("layout", layouts[position])
            }
            return f
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = App.appComponent as AppComponent
        appHelper = component.appHelperProvider.get()
        smilesApi = component.smilesApiProvider.get()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PagerBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val showcaseLayouts = arrayOf(
            R.layout.showcase_1,
            R.layout.showcase_4,
            R.layout.showcase_5
        )

        val pagerAdapter =
            LayoutPagerAdapter(this, showcaseLayouts)
        binding?.pager?.adapter = pagerAdapter
        // With three pages, (position + offset) * 100 reaches 200 at the last index. For example,
        // position 1 with offset 0.5 gives 150.
        binding?.progress?.max = 200
        binding?.pager?.apply {
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    binding?.progress?.progress = ((position + positionOffset) * 100).toInt()
                    // position is the left-hand page while swiping, so the bar stays hidden when
                    // dragging between pages 0 and 1 and shows from page 1 until position reaches
                    // the last index.
                    binding?.progress?.isInvisible = position == 0 || position == (showcaseLayouts.size - 1)
                }

                override fun onPageSelected(position: Int) {
                    val pageCount = binding?.pager?.adapter!!.itemCount
                    // For three pages, positions 0, 1 and 2 map to lets_start, next and
                    // get_started.
                    val text = when (position) {
                        0 -> R.string.lets_start
                        binding?.pager?.adapter!!.itemCount - 1 -> R.string.get_started
                        else -> R.string.next
                    }
                    binding?.button?.text = getString(text)
                    // The listener is replaced on every selection and captures that selection's
                    // position and pageCount.
                    binding?.button?.setOnClickListener {
                        if (position == pageCount - 1) {
                            // The coroutine is tied to the fragment's lifecycleScope, so it is
                            // cancelled when the fragment is destroyed.
                            lifecycleScope.launch {
                                val response = smilesApi.createUser()
                                when (response.status) {
                                    Status.SUCCESS -> {
                                        // The two !! and the cast throw if the payload is missing
                                        // or of another type.
                                        val createResponse = response.data!!.data!! as ResponseCreateUser
                                        val uid = createResponse.user.id
                                        appHelper.saveLogin(createResponse.token, uid)
                                        findNavController().navigate(
                                            ActionOnlyNavDirections(R.id.action_showcaseFragment_to_permissionsFragment)
                                        )
                                    }
                                    else -> response.data?.status?.message?.let { appHelper.showToast(it) }
                                }
                            }
                        } else {

                            // Moving the page triggers onPageSelected, which refreshes the button
                            // text and listener.
                            binding?.pager?.setCurrentItem(position + 1)
                        }
                    }
                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposed in onDestroy, so it spans the fragment's whole lifetime rather than that of its
        // view.
        disposables.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The pager callbacks use safe calls on binding, so they do nothing once it is cleared
        // here.
        binding = null
    }

}
