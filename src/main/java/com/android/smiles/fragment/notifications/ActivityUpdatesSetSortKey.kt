package com.android.smiles.fragment.notifications

import app.model.ActivityUpdateViewModel
import app.model.BaseObservableViewModel

// Negated so that entries are ordered by descending timestamp
internal val ActivityUpdatesSetSortKey: (BaseObservableViewModel) -> Long? = { item -> (item as? ActivityUpdateViewModel)?.timestamp?.times(-1) }
