package app.dao;

import androidx.room.RoomDatabase;

import com.android.smiles.model.response.AffiliateCampaignItem;

/**
 * Parameter n binds the nth column in the list in c(). Adding or moving a column means updating
 * this list, every index below, the reader, and the constructor call together.
 */
public final class AffiliateCampaignInsertAdapter extends m1.c_2 {
    public AffiliateCampaignInsertAdapter(RoomDatabase db) {
        super(db, 1);
    }

    @Override
    public final String c() {
        // OR REPLACE means a row that conflicts on a primary key or unique constraint replaces the
        // old one (SQLite deletes the old row first), so inserting the same id again overwrites it
        // rather than failing the batch.
        return "INSERT OR REPLACE INTO `AffiliateCampaignItem` (`id`,`campaignDescription`,`campaignDetails`,`campaignId`,`campaignName`,`campaignUrl`,`cashbackType`,`cashbackValue`,`contractStatus`,`fullLogo`,`offerExclusions`,`platform`,`shortDescription`,`trackingLink`,`isPopular`,`featureText`,`creationDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    // Binds the item's fields to the statement's parameters in column order, NULL where absent.
    @Override
    public final void e(q1.f_2 statement, Object o) {
        AffiliateCampaignItem entity = (AffiliateCampaignItem) o;
        statement.a0(1, entity.itemId);
        if (entity.campaignDescription == null) {
            statement.n0(2);
        } else {
            statement.S(2, entity.campaignDescription);
        }
        if (entity.campaignDetails == null) {
            statement.n0(3);
        } else {
            statement.S(3, entity.campaignDetails);
        }
        if (entity.campaignId == null) {
            statement.n0(4);
        } else {
            statement.S(4, entity.campaignId);
        }
        if (entity.campaignName == null) {
            statement.n0(5);
        } else {
            statement.S(5, entity.campaignName);
        }
        if (entity.campaignUrl == null) {
            statement.n0(6);
        } else {
            statement.S(6, entity.campaignUrl);
        }
        if (entity.cashbackType == null) {
            statement.n0(7);
        } else {
            statement.S(7, entity.cashbackType);
        }
        if (entity.cashbackValue == null) {
            statement.n0(8);
        } else {
            // Here the value comes first and the index 8 second, unlike the S and a0 calls.
            statement.l0(entity.cashbackValue.floatValue(), 8);
        }
        if (entity.contractStatus == null) {
            statement.n0(9);
        } else {
            statement.S(9, entity.contractStatus);
        }
        if (entity.fullLogo == null) {
            statement.n0(10);
        } else {
            statement.S(10, entity.fullLogo);
        }
        if (entity.offerExclusions == null) {
            statement.n0(11);
        } else {
            statement.S(11, entity.offerExclusions);
        }
        if (entity.platform == null) {
            statement.n0(12);
        } else {
            statement.S(12, entity.platform);
        }
        if (entity.shortDescription == null) {
            statement.n0(13);
        } else {
            statement.S(13, entity.shortDescription);
        }
        if (entity.trackingLink == null) {
            statement.n0(14);
        } else {
            statement.S(14, entity.trackingLink);
        }
        final Integer _tmp;
        // This is three-state: null is stored as NULL, true as 1 and false as 0.
        _tmp = entity.isPopular == null ? null : (entity.isPopular ? 1 : 0);
        if (_tmp == null) {
            statement.n0(15);
        } else {
            statement.a0(15, (long) _tmp);
        }
        if (entity.featureText == null) {
            statement.n0(16);
        } else {
            statement.S(16, entity.featureText);
        }
        if (entity.creationDate == null) {
            statement.n0(17);
        } else {
            statement.S(17, entity.creationDate);
        }
    }
}
