package app.achievement

import app.model.BaseObservableViewModel
import com.android.smiles.fragment.activity.adapter.ActivityScreenAdapter
import com.android.smiles.fragment.activity.adapter.ActivityScreenItem
import com.android.smiles.model.response.AchievementResponse
import com.android.smiles.model.response.User

/** The Activity screen's title bar: the user, the friend/request badge and the double-sats boost. */
class AchievementState : BaseObservableViewModel(), ActivityScreenItem {
    override val type: ActivityScreenAdapter.ItemType
        get() = ActivityScreenAdapter.ItemType.TITLE_BAR

    var user: User? = null
    var notificationCount: Int = 0
    var achievement: AchievementResponse? = null
    var boostVisible: Boolean = false
}
