/*
 * Returns true only for AffiliateUserSaleUpdateViewModel items, including any subclass.
 */
package com.android.smiles.fragment.notifications

import app.model.AffiliateUserSaleUpdateViewModel
import app.model.BaseObservableViewModel

internal val AffiliateUserSalesFilter: (BaseObservableViewModel) -> Boolean = { item -> item is AffiliateUserSaleUpdateViewModel }
