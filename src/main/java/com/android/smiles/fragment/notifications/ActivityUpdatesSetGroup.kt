/*
 * Makes an empty TreeSet: items without an activity timestamp, such as headers, come first, then
 * the newest activity updates; on ties headers go last and hash codes decide.
 */
package com.android.smiles.fragment.notifications

import app.model.BaseObservableViewModel
import java.util.TreeSet

internal val ActivityUpdatesSetGroup: () -> TreeSet<BaseObservableViewModel> = { TreeSet<BaseObservableViewModel>(compareBy(ActivityUpdatesSetSortKey, ActivityUpdatesSetHeaderFilter, { it.hashCode() })) }
