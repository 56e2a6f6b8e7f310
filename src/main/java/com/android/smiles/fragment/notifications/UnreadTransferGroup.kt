/*
 * Makes an empty TreeSet: untimed items come first, then the newest activity updates, with the
 * header flag and then hash codes breaking ties.
 */
package com.android.smiles.fragment.notifications

import app.model.BaseObservableViewModel
import java.util.TreeSet

internal val UnreadTransferGroup: () -> TreeSet<BaseObservableViewModel> = { TreeSet<BaseObservableViewModel>(compareBy(UnreadTransferSortKey, UnreadTransferHeaderFilter, { it.hashCode() })) }
