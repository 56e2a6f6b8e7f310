package com.android.smiles.fragment.notifications

import app.model.BaseObservableViewModel
import app.model.FriendshipViewModel

// Negated so that requests are ordered by descending creation date
internal val FriendRequestsSortKey: (BaseObservableViewModel) -> Long? = { item -> (item as? FriendshipViewModel)?.userFriendship?.friendship?.createDate?.times(-1) }
