/*
 * A list item for the activity screen adapter that holds a title fixed at construction; its item
 * type is always FOR_YOU_NEWS_TITLE.
 */
package app.data

import com.android.smiles.fragment.activity.adapter.ActivityScreenAdapter
import com.android.smiles.fragment.activity.adapter.ActivityScreenItem
import app.model.BaseObservableViewModel

/** The "For you" heading above the news cards. */
class BindingData(@JvmField val title: String) : BaseObservableViewModel(), ActivityScreenItem {
    override val type: ActivityScreenAdapter.ItemType
        get() = ActivityScreenAdapter.ItemType.FOR_YOU_NEWS_TITLE
}
