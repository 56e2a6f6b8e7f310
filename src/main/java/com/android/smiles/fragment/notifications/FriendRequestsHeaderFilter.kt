/*
 * Matches HeaderItem models, the second sort key in FriendRequestsGroup.
 */
package com.android.smiles.fragment.notifications

import app.model.BaseObservableViewModel
import app.model.HeaderItem

internal val FriendRequestsHeaderFilter: (BaseObservableViewModel) -> Boolean = { item -> item is HeaderItem }
