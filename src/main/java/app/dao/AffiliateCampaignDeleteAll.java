/*
 * Holds the reusable statement that deletes every AffiliateCampaignItem row, run by
 * AffiliateCampaignDaoImpl.deleteAll.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AffiliateCampaignDeleteAll extends SharedSQLiteStatement {
    public AffiliateCampaignDeleteAll(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM AffiliateCampaignItem";
    }
}
