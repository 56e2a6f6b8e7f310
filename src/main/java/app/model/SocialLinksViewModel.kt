package app.model

import app.account.ui.UpdateProfileModel
import app.di.AppComponent
import com.android.smiles.App
import com.android.smiles.model.response.ResponseUserInfo

class SocialLinksViewModel(
    val user: ResponseUserInfo, val onSocialLinkClick: (String) -> Unit, val onStateChange: (Boolean) -> Unit
) : BaseObservableViewModel(), LinkOpener {

    val socialLink1 = user.twitter
    val socialLink2 = user.instagram
    val socialLink3 = user.telegram
    val website = user.website ?: ""

    val isOwnUser = (App.appComponent as AppComponent).sessionManager.userId == user.id

    val state = UpdateProfileModel()

    var loaded = false
    internal set
    var locked = false
    var needsUpdate = false

    /**
     * Seeds the edit state from the user's links. Only website defaults to an empty string, and
     * the others may stay null.
     */
    init {
        state.web = website
        state.instagram = socialLink2
        state.telegram = socialLink3
        state.twitter = socialLink1
    }

    override fun open(link: String) {
        // Clicks are dropped while locked, so the callback is never invoked then.
        if (locked) return
        onSocialLinkClick.invoke(link)
    }
}
