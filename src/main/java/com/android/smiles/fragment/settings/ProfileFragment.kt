/*
 * Shows the signed-in user's profile: it fills the binding from the session's cached user, then
 * fetches that user's details to add a join date and reward total. The profile image and two clear
 * buttons call Config.showPicker, and a result with request code 553 returns through
 * onActivityResult, where the image is resized, uploaded and the returned user redrawn. The
 * checked flag mirrors the user's private setting and drives two check icons. Every Rx
 * subscription goes into disposables, cleared when the view is destroyed.
 */
package com.android.smiles.fragment.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.android.smiles.App
import com.android.smiles.fragment.leaderboard.user.UserProfileViewModel
import com.android.smiles.helpers.Utils
import com.android.smiles.model.response.ResponseUserInfo
import com.android.smiles.model.response.User
import com.esafirm.imagepicker.features.ImagePicker
import com.smilesbitcoin.smiles.R
import app.databinding.ProfileEditBinding2
import app.di.AppComponent
import app.ads2.SessionManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import app.api.ApiResponseUtils
import app.api.ApiResponseUtils.toUser
import app.api2.SmilesApi2
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class ProfileFragment : Fragment() {
  private val viewModel: UserProfileViewModel by viewModels()
  /**
   * Set in onCreateView; every read uses safe calls, so calls made before inflation do nothing.
   */
  var binding: ProfileEditBinding2? = null
  val disposables = CompositeDisposable()

  /**
   * Both are set in onCreate, so reading them earlier throws UninitializedPropertyAccessException.
   */
  lateinit var api: SmilesApi2
  lateinit var appHelper: SessionManager

  /**
   * Fills the views without network access, first from the cached session user and later from the
   * server's user after an upload; the private flag goes through setChecked so both icons stay in
   * sync.
   */
  fun showUserDetails(user: User) {
    binding?.root?.findViewById<TextView>(R.id.title)?.text = user.username
    binding?.profileImage?.setUser(user)
    binding?.activityLabel?.text = user.firstname + " " + user.lastname
    binding?.locationLabel?.text = user.city
    binding?.bioInput?.setText(user.bio)
    binding?.referralInput?.setText(user.twitter)
    binding?.lastNameInput?.setText(user.instagram)
    binding?.usernameInput?.setText(user.telegram)
    binding?.emailInput?.setText(user.website)
    setChecked(user.privateUser)
  }
  fun openLink(link: String?) {
    val link = if(URLUtil.isValidUrl(link)) link
    else if(URLUtil.isValidUrl("http://$link")) "http://$link"
    else if(URLUtil.isValidUrl("https://$link")) "https://$link"
    else null

    if(link != null) {
      viewUrl(link)
    }
  }

  fun viewUrl(link: String) {
    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
    startActivity(browserIntent)
  }

  /**
   * Changed only through setChecked in this file.
   */
  @JvmField var checked = false
  fun setChecked(newValue: Boolean) {
    checked = newValue
    binding?.activityCheck?.setImageResource(if (checked) R.drawable.ic_check_checked else R.drawable.ic_check_unchecked)
    // The location icon shows the opposite state, so exactly one of the two icons is checked at a
    // time.
    binding?.locationCheck?.setImageResource(if (!checked) R.drawable.ic_check_checked else R.drawable.ic_check_unchecked)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // 553 is the request code used by the image picker
    if (resultCode == Activity.RESULT_OK && requestCode == 553 && data != null) {
      // Other results skip the upload and only pass to super.
      val img = ImagePicker.getFirstImageOrNull(data)
      val file = File(img!!.path)
      // The resized image is uploaded under the form field "file" with the picked file's name.
      val fileBody = Utils.resizeImage(file)

      val requestFile = fileBody.asRequestBody("image/*".toMediaType())
      val body = MultipartBody.Part.createFormData("file", file.name, requestFile)

      api
        .uploadUserImageCall(body)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .map { resp -> ApiResponseUtils.parseResponse(resp) }
        .subscribe({
          // Parsing runs on the main thread because map follows observeOn. A 200 status carries a
          // ResponseUserInfo, which is converted and redrawn; any other status, or an error, shows
          // its message as a toast.
          if (it.status?.code == 200) {
            val responseUserInfo = it.data!! as ResponseUserInfo
            val user = responseUserInfo.toUser()
            showUserDetails(user)
          } else {
            appHelper.showToast(it.status?.message)
          }
        }, {
          appHelper.showToast(it.message)
        })
          .let { disposables.addAll(it) }
    }
    super.onActivityResult(requestCode, resultCode, data)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // The providers supply the API and session helper that every later callback uses.
    val appComponent = App.appComponent as AppComponent
    api = appComponent.apiProvider.get()
    appHelper = appComponent.appHelperProvider.get()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = ProfileEditBinding2.inflate(inflater, container, false)
    return binding?.root
  }

  override fun onDestroyView() {
    // Disposing pending calls here keeps their callbacks from updating views after the view is
    // gone.
    disposables.clear()
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding?.root?.findViewById<ViewGroup>(R.id.toolbar)?.findViewById<View>(R.id.back)?.setOnClickListener {
      activity?.onBackPressed()
    }
    binding?.profileImage?.setOnClickListener {
      Config.showPicker(this)
    }
    binding?.locationCard?.setOnClickListener {
      // Location sets checked to true and activity sets it to false; the guard skips redrawing
      // when the state already matches.
      if(!checked) setChecked(true)
    }
    binding?.activityCard?.setOnClickListener {
      if(checked) setChecked(false)
    }

    // Showing the cached user first fills the screen before any network reply.
    showUserDetails(appHelper.user)

    // The detail request is made only when the cached user has a username.
    appHelper.user.username?.let { username ->
      api
        .getUserDetailCall(username)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .map { resp -> ApiResponseUtils.parseResponse(resp) }
        .subscribe({
          // Only the join date and reward labels change here. A missing reward becomes 0, a null
          // from either formatter leaves its label as it was, and non-200 replies and errors are
          // ignored.
          if (it.status?.code == 200) {
            val responseUserInfo = it.data!! as ResponseUserInfo
            val user = responseUserInfo.toUser()
            val reward = it.rewards ?: 0

            Utils.formatMonthYear(user.creationDate)?.let {
              binding?.activityLabel?.text = getString(R.string.joined) + " " + it
            }
            Utils.formatCompactCount(reward)?.let {
              binding?.referralLabel?.text = getString(R.string.total_activity_sats) + " " +
                  it
            }
          }
        }, {
        })
          .let { disposables.addAll(it) }
    }

    binding?.clearReferralButton?.setOnClickListener {
      // Opens the session user's website as cached when tapped, through openLink's prefix checks.
      openLink(appHelper.user.website)
    }
    binding?.clearEmailButton?.setOnClickListener {
      // Leaves the screen the same way as the toolbar back arrow.
      requireActivity().onBackPressed()
    }
    binding?.clearUsernameButton?.setOnClickListener {
      Config.showPicker(this)
    }
    binding?.clearBioButton?.setOnClickListener {
      Config.showPicker(this)
    }
  }
}
