package emailverification

import com.android.smiles.fragment.activity.adapter.ActivityScreenAdapter
import com.android.smiles.fragment.activity.adapter.ActivityScreenItem

/** The "verify your email" card, shown while the user's email is not activated. */
class EmailVerificationItem : ActivityScreenItem {
    override val type: ActivityScreenAdapter.ItemType
        get() = ActivityScreenAdapter.ItemType.EMAIL_VERIFICATION
}
