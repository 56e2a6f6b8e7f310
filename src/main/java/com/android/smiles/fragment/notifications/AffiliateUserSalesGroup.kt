package com.android.smiles.fragment.notifications

import app.model.BaseObservableViewModel
import com.vungle.warren.utility.e
import java.util.TreeSet

/**
 * Each call returns a new TreeSet, so no two groups share one instance.
 */
internal val AffiliateUserSalesGroup: () -> TreeSet<BaseObservableViewModel> = { TreeSet<BaseObservableViewModel>(e.J0(AffiliateUserSalesSortKey, AffiliateUserSalesHeaderFilter)) }
