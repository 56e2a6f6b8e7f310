package phoneverification

import com.android.smiles.fragment.activity.adapter.ActivityScreenAdapter
import com.android.smiles.fragment.activity.adapter.ActivityScreenItem

/** The "verify your phone" card, shown while the user's phone number is not activated. */
class PhoneVerificationItem : ActivityScreenItem {
    override val type: ActivityScreenAdapter.ItemType
        get() = ActivityScreenAdapter.ItemType.PHONE_VERIFICATION
}
