/*
 * Turns AffiliateCampaignItem objects into rows of the AffiliateCampaignItem table. Room takes the
 * SQL from createQuery and calls bind for each item before executing it, so the seventeen column
 * names, the seventeen placeholders and the seventeen bind positions below must all stay in the
 * same order.
 */
package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;

import androidx.room.RoomDatabase;

import com.android.smiles.model.response.AffiliateCampaignItem;

public final class AffiliateCampaignInsertAdapter extends EntityInsertionAdapter {
    public AffiliateCampaignInsertAdapter(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE means an item whose key or unique column clashes with a stored row removes
        // that row and writes the new one, so a repeated insert overwrites rather than failing.
        return "INSERT OR REPLACE INTO `AffiliateCampaignItem` (`id`,`campaignDescription`,`campaignDetails`,`campaignId`,`campaignName`,`campaignUrl`,`cashbackType`,`cashbackValue`,`contractStatus`,`fullLogo`,`offerExclusions`,`platform`,`shortDescription`,`trackingLink`,`isPopular`,`featureText`,`creationDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    // Binds the item's fields to the statement's parameters in column order, NULL where absent.
    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        // Only AffiliateCampaignItem values may reach this adapter; anything else throws
        // ClassCastException on this cast.
        AffiliateCampaignItem entity = (AffiliateCampaignItem) o;
        // Parameter positions are 1-based; id is bound unconditionally as a long, so that column
        // never receives NULL from here.
        statement.bindLong(1, entity.getId());
        if (entity.getCampaignDescription() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getCampaignDescription());
        }
        if (entity.getCampaignDetails() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getCampaignDetails());
        }
        if (entity.getCampaignId() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getCampaignId());
        }
        if (entity.getCampaignName() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getCampaignName());
        }
        if (entity.getCampaignUrl() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getCampaignUrl());
        }
        if (entity.getCashbackType() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.getCashbackType());
        }
        if (entity.getCashbackValue() == null) {
            statement.bindNull(8);
        } else {
            // The Float is widened to double because real numbers are bound as doubles; 0.1f, for
            // example, is stored as its float approximation 0.100000001490116…, not as 0.1.
            statement.bindDouble(8, entity.getCashbackValue().floatValue());
        }
        if (entity.getContractStatus() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, entity.getContractStatus());
        }
        if (entity.getFullLogo() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, entity.getFullLogo());
        }
        if (entity.getOfferExclusions() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, entity.getOfferExclusions());
        }
        if (entity.getPlatform() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, entity.getPlatform());
        }
        if (entity.getShortDescription() == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, entity.getShortDescription());
        }
        if (entity.getTrackingLink() == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, entity.getTrackingLink());
        }
        final Integer _tmp;
        // The Boolean becomes an integer: true binds 1, false binds 0 and a null isPopular binds
        // NULL, which the read in AffiliateCampaignDaoImpl maps back the same way.
        _tmp = entity.isPopular() == null ? null : (entity.isPopular() ? 1 : 0);
        if (_tmp == null) {
            statement.bindNull(15);
        } else {
            statement.bindLong(15, (long) _tmp);
        }
        if (entity.getFeatureText() == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, entity.getFeatureText());
        }
        // creationDate is stored as the text it holds; no date parsing or formatting happens here.
        if (entity.getCreationDate() == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, entity.getCreationDate());
        }
    }
}
