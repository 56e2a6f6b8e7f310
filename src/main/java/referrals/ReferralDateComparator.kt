/*
 * Sorts referrals by referal_date, newest first.
 */
package referrals

import com.android.smiles.model.response.ResponseReferral

/** Newest referral first. */
class ReferralDateComparator : Comparator<ResponseReferral> {
    /**
     * Comparing b to a reverses the ascending order.
     */
    override fun compare(a: ResponseReferral, b: ResponseReferral): Int = b.referal_date.compareTo(a.referal_date)
}
