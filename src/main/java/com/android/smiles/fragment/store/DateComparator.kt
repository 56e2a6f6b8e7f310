/*
 * Orders affiliate campaigns by parsed creationDate, newest first, by comparing o2's time against
 * o1's.
 */
package com.android.smiles.fragment.store

import app.ads2.parseIsoDate
import com.android.smiles.model.response.AffiliateCampaignItem

class DateComparator :
    Comparator<AffiliateCampaignItem> {
    override fun compare(o1: AffiliateCampaignItem, o2: AffiliateCampaignItem): Int {
        return o2.creationDate.parseIsoDate()!!.time.compareTo(o1.creationDate.parseIsoDate()!!.time)
    }
}
