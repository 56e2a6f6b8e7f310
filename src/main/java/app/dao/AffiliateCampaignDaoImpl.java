/*
 * Stores, clears and reads back affiliate campaign rows in the AffiliateCampaignItem table through
 * Room. Each operation is a suspending call that hands its work to CoroutinesRoom.execute and
 * returns through the caller's continuation. Writes go through two helpers built once in the
 * constructor over the same database: an insertion adapter that binds each item to an INSERT OR
 * REPLACE statement, and a shared DELETE statement that is borrowed and handed back on every call.
 * Reads build a pooled query, map each cursor row to an AffiliateCampaignItem column by column,
 * and close the cursor and release the query in a finally block. Writes run inside an explicit
 * database transaction, so a failed batch leaves the table as it was.
 */
package app.dao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.room.CoroutinesRoom;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import com.android.smiles.model.response.AffiliateCampaignItem;


import java.util.ArrayList;
import java.util.List;

public final class AffiliateCampaignDaoImpl implements AffiliateCampaignItemDao {
    public final RoomDatabase database;
    /**
     * Shares this DAO's database, so the rows it writes join the transaction that insertAll opens
     * around it.
     */
    public final AffiliateCampaignInsertAdapter insertAdapter;
    /**
     * A single shared statement object; each deleteAll call acquires it and must release it so
     * later calls can reuse it.
     */
    public final AffiliateCampaignDeleteAll deleteAllStatement;

    public AffiliateCampaignDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new AffiliateCampaignInsertAdapter(__db);
        this.deleteAllStatement = new AffiliateCampaignDeleteAll(__db);
    }

    @Override
    public final Object insertAll(final List<AffiliateCampaignItem> items,
                                  Continuation<? super Unit> $completion) {
        // The true flag tells Room the block is transactional, so it runs on the database's
        // transaction dispatcher rather than the caller's context.
        return CoroutinesRoom.execute(database, true, () -> {
                    database.beginTransaction();
                    try {
                        // Inserts the list one item at a time through the adapter's statement; an
                        // empty list writes nothing and still commits, and an item that clashes
                        // with a stored row's key replaces that row.
                        insertAdapter.insert(items);
                        // Success is marked only after every item went in, so an exception from
                        // any item skips this line and endTransaction rolls back the whole batch
                        // instead of keeping the rows already written.
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        // Runs on success and on failure alike, committing or rolling back;
                        // without it the transaction would stay open on this connection.
                        database.endTransaction();
                    }
                },
                $completion);
    }

    @Override
    public final Object deleteAll(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, () -> {
                    // Borrowed before the transaction starts and handed back in the finally block
                    // after it ends, so the shared statement is returned even when the delete
                    // throws.
                    SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
                    database.beginTransaction();
                    try {
                        // Removes every row; the affected-row count is ignored, so an already
                        // empty table completes the same way.
                        _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                        // Hands the statement back so later deleteAll calls can reuse it.
                        deleteAllStatement.release(_stmt);
                    }
                },
                $completion);
    }

    @Override
    public final Object getAllAffiliateCampaignItems(
            Continuation<? super List<AffiliateCampaignItem>> $completion) {
        final String _sql = "SELECT * FROM AffiliateCampaignItem";
        // The query has no bind arguments, hence the 0; the pooled query object is released in the
        // finally block once the cursor is done.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Passed to Room so that cancelling the calling coroutine can also cancel the running
        // query.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // false: a plain read runs without a transaction.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, () -> {
                    final Cursor _cursor = DBUtil.query(database, _statement, false);
                    try {
                        // Each column index is looked up once by name before the loop; a column
                        // missing from the table throws here, before any row is mapped.
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfCampaignDescription = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "campaignDescription");
                        final int _cursorIndexOfCampaignDetails = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "campaignDetails");
                        final int _cursorIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignId");
                        final int _cursorIndexOfCampaignName = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignName");
                        final int _cursorIndexOfCampaignUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignUrl");
                        final int _cursorIndexOfCashbackType = CursorUtil.getColumnIndexOrThrow(_cursor, "cashbackType");
                        final int _cursorIndexOfCashbackValue = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "cashbackValue");
                        final int _cursorIndexOfContractStatus = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "contractStatus");
                        final int _cursorIndexOfFullLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "fullLogo");
                        final int _cursorIndexOfOfferExclusions = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "offerExclusions");
                        final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
                        final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor,
                                "shortDescription");
                        final int _cursorIndexOfTrackingLink = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingLink");
                        final int _cursorIndexOfIsPopular = CursorUtil.getColumnIndexOrThrow(_cursor, "isPopular");
                        final int _cursorIndexOfFeatureText = CursorUtil.getColumnIndexOrThrow(_cursor, "featureText");
                        final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
                        // Presized to the cursor's row count; an empty table gives an empty list,
                        // never null.
                        final List<AffiliateCampaignItem> _result = new ArrayList<>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final AffiliateCampaignItem _item;
                            final long _tmpId;
                            // id is read as a primitive long with no null check, unlike every
                            // other column here.
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                            final String _tmpCampaignDescription;
                            // Each nullable column is tested with isNull first so SQL NULL maps to
                            // a Java null; the same pattern repeats for every text field below.
                            if (_cursor.isNull(_cursorIndexOfCampaignDescription)) {
                                _tmpCampaignDescription = null;
                            } else {
                                _tmpCampaignDescription = _cursor.getString(
                                        _cursorIndexOfCampaignDescription);
                            }
                            final String _tmpCampaignDetails;
                            if (_cursor.isNull(_cursorIndexOfCampaignDetails)) {
                                _tmpCampaignDetails = null;
                            } else {
                                _tmpCampaignDetails = _cursor.getString(
                                        _cursorIndexOfCampaignDetails);
                            }
                            final String _tmpCampaignId;
                            if (_cursor.isNull(_cursorIndexOfCampaignId)) {
                                _tmpCampaignId = null;
                            } else {
                                _tmpCampaignId = _cursor.getString(_cursorIndexOfCampaignId);
                            }
                            final String _tmpCampaignName;
                            if (_cursor.isNull(_cursorIndexOfCampaignName)) {
                                _tmpCampaignName = null;
                            } else {
                                _tmpCampaignName = _cursor.getString(_cursorIndexOfCampaignName);
                            }
                            final String _tmpCampaignUrl;
                            if (_cursor.isNull(_cursorIndexOfCampaignUrl)) {
                                _tmpCampaignUrl = null;
                            } else {
                                _tmpCampaignUrl = _cursor.getString(_cursorIndexOfCampaignUrl);
                            }
                            final String _tmpCashbackType;
                            if (_cursor.isNull(_cursorIndexOfCashbackType)) {
                                _tmpCashbackType = null;
                            } else {
                                _tmpCashbackType = _cursor.getString(_cursorIndexOfCashbackType);
                            }
                            final Float _tmpCashbackValue;
                            // cashbackValue is a boxed Float, so a NULL stays null instead of
                            // reading as 0.0.
                            if (_cursor.isNull(_cursorIndexOfCashbackValue)) {
                                _tmpCashbackValue = null;
                            } else {
                                // The stored real comes back narrowed to float, the reverse of the
                                // adapter widening the Float to double when writing.
                                _tmpCashbackValue = _cursor.getFloat(_cursorIndexOfCashbackValue);
                            }
                            final String _tmpContractStatus;
                            if (_cursor.isNull(_cursorIndexOfContractStatus)) {
                                _tmpContractStatus = null;
                            } else {
                                _tmpContractStatus = _cursor.getString(_cursorIndexOfContractStatus);
                            }
                            final String _tmpFullLogo;
                            if (_cursor.isNull(_cursorIndexOfFullLogo)) {
                                _tmpFullLogo = null;
                            } else {
                                _tmpFullLogo = _cursor.getString(_cursorIndexOfFullLogo);
                            }
                            final String _tmpOfferExclusions;
                            if (_cursor.isNull(_cursorIndexOfOfferExclusions)) {
                                _tmpOfferExclusions = null;
                            } else {
                                _tmpOfferExclusions = _cursor.getString(
                                        _cursorIndexOfOfferExclusions);
                            }
                            final String _tmpPlatform;
                            if (_cursor.isNull(_cursorIndexOfPlatform)) {
                                _tmpPlatform = null;
                            } else {
                                _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
                            }
                            final String _tmpShortDescription;
                            if (_cursor.isNull(_cursorIndexOfShortDescription)) {
                                _tmpShortDescription = null;
                            } else {
                                _tmpShortDescription = _cursor.getString(
                                        _cursorIndexOfShortDescription);
                            }
                            final String _tmpTrackingLink;
                            if (_cursor.isNull(_cursorIndexOfTrackingLink)) {
                                _tmpTrackingLink = null;
                            } else {
                                _tmpTrackingLink = _cursor.getString(_cursorIndexOfTrackingLink);
                            }
                            final Boolean _tmpIsPopular;
                            final Integer _tmp;
                            if (_cursor.isNull(_cursorIndexOfIsPopular)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getInt(_cursorIndexOfIsPopular);
                            }
                            // isPopular is stored as an integer: NULL stays null, 0 becomes false
                            // and any other value, such as 1 or 2, becomes true.
                            _tmpIsPopular = _tmp == null ? null : _tmp != 0;
                            final String _tmpFeatureText;
                            if (_cursor.isNull(_cursorIndexOfFeatureText)) {
                                _tmpFeatureText = null;
                            } else {
                                _tmpFeatureText = _cursor.getString(_cursorIndexOfFeatureText);
                            }
                            final String _tmpCreationDate;
                            if (_cursor.isNull(_cursorIndexOfCreationDate)) {
                                _tmpCreationDate = null;
                            } else {
                                _tmpCreationDate = _cursor.getString(_cursorIndexOfCreationDate);
                            }
                            // Argument order must match the AffiliateCampaignItem constructor's
                            // parameters; most are Strings, so swapping two would still compile
                            // and silently mix up fields.
                            _item = new AffiliateCampaignItem(_tmpId, _tmpCampaignDescription,
                                    _tmpCampaignDetails, _tmpCampaignId, _tmpCampaignName,
                                    _tmpCampaignUrl, _tmpCashbackType, _tmpCashbackValue,
                                    _tmpContractStatus, _tmpFullLogo, _tmpOfferExclusions,
                                    _tmpPlatform, _tmpShortDescription, _tmpTrackingLink,
                                    _tmpIsPopular, _tmpFeatureText, _tmpCreationDate);
                            _result.add(_item);
                        }
                        return _result;
                    } finally {
                        // Closing the cursor and releasing the pooled query happen even if mapping
                        // a row throws.
                        _cursor.close();
                        _statement.release();
                    }
                },
                $completion);
    }
}
