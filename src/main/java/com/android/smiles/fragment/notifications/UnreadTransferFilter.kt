/*
 * Returns true only for ReceivedSatsViewModel items, including any subclass.
 */
package com.android.smiles.fragment.notifications

import app.model.BaseObservableViewModel
import app.model.ReceivedSatsViewModel

internal val UnreadTransferFilter: (BaseObservableViewModel) -> Boolean = { item -> item is ReceivedSatsViewModel }
