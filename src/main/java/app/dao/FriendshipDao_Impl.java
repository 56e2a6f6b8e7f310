/*
 * Room-backed FriendshipDao that wraps each call in a Callable run through CoroutinesRoom.execute,
 * which suspends the caller and resumes it with the callable's result. Reads bind one key into a
 * pooled RoomSQLiteQuery, map at most one row into an entity, and resume with null when nothing
 * matches. Writes go through insertion adapters or shared delete statements. Each write is wrapped
 * in beginTransaction, setTransactionSuccessful and endTransaction, so a thrown exception rolls
 * the change back. The constructor builds every helper once against the same RoomDatabase.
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
import androidx.room.SharedSQLiteStatement;

import com.android.smiles.core.database.entity.FriendshipDetailsRelation;
import com.android.smiles.model.response.user.friendship.Friendship;


import java.util.concurrent.Callable;

public final class FriendshipDao_Impl implements FriendshipDao {
    public final RoomDatabase __db;
    /**
     * Binds a Friendship into an INSERT OR REPLACE statement and is reused by every
     * insertFriendship call.
     */
    public final FriendshipInsertAdapter __insertionAdapterOfFriendship;
    public final RelationInsertAdapter __insertionAdapterOfRelation;
    /**
     * Shared DELETE FROM Friendship statement. Each use pairs acquire with release.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteFriendships;
    /**
     * Shared DELETE FROM FriendshipDetailsRelation statement, used with the same acquire and
     * release pairing.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteRelations;

    /**
     * Looks up the relation row for one foreign user. It resumes with null if no row has that
     * foreignUserId; otherwise it maps the four columns and keeps NULL friendship ids as null.
     */
    @Override
    public Object getDetailsRelation(long foreignUserId, Continuation<? super FriendshipDetailsRelation> $completion) {
        // The SQL has one placeholder, so the pooled query is acquired with an argument count of 1
        // and bound at index 1, since indices start at 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM FriendshipDetailsRelation WHERE foreignUserId=?", 1);
        _statement.bindLong(1, foreignUserId);
        // CoroutinesRoom cancels this signal when the caller's coroutine is cancelled, which stops
        // the running query.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // The false flag means this read runs without a transaction.
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<FriendshipDetailsRelation>() {
            @Override
            public FriendshipDetailsRelation call() {
                RoomDatabase db = FriendshipDao_Impl.this.__db;
                RoomSQLiteQuery query = _statement;
                FriendshipDetailsRelation _result = null;
                Cursor _cursor = DBUtil.query(db, query, false);
                try {
                    int _cursorIndexOfForeignUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "foreignUserId");
                    int _cursorIndexOfEstablishedFriendshipId = CursorUtil.getColumnIndexOrThrow(_cursor, "establishedFriendshipId");
                    int _cursorIndexOfIncomingFriendshipId = CursorUtil.getColumnIndexOrThrow(_cursor, "incomingFriendshipId");
                    int _cursorIndexOfOutgoingFriendshipId = CursorUtil.getColumnIndexOrThrow(_cursor, "outgoingFriendshipId");
                    // Only the first row is mapped, so any further rows with the same
                    // foreignUserId would be ignored.
                    if (_cursor.moveToFirst()) {
                        Long _tmpOutgoingFriendshipId = null;
                        long _tmpForeignUserId = _cursor.getLong(_cursorIndexOfForeignUserId);
                        // Nullable columns are checked with isNull before they are read, because
                        // getLong on a NULL column would never yield null.
                        Long _tmpEstablishedFriendshipId = _cursor.isNull(_cursorIndexOfEstablishedFriendshipId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfEstablishedFriendshipId));
                        Long _tmpIncomingFriendshipId = _cursor.isNull(_cursorIndexOfIncomingFriendshipId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfIncomingFriendshipId));
                        if (!_cursor.isNull(_cursorIndexOfOutgoingFriendshipId)) {
                            _tmpOutgoingFriendshipId = Long.valueOf(_cursor.getLong(_cursorIndexOfOutgoingFriendshipId));
                        }
                        _result = new FriendshipDetailsRelation(_tmpForeignUserId, _tmpEstablishedFriendshipId, _tmpIncomingFriendshipId, _tmpOutgoingFriendshipId);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    query.release();
                }
            }
        }, $completion);
    }

    /**
     * Fetches one Friendship by id and resumes with null when no row has that id. Column indices
     * are resolved by name, so a missing column throws IllegalArgumentException before any row is
     * read.
     */
    @Override
    public Object getFriendship(long friendshipId, Continuation<? super Friendship> $completion) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Friendship WHERE id=?", 1);
        _statement.bindLong(1, friendshipId);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<Friendship>() {
            @Override
            public Friendship call() {
                RoomDatabase db = FriendshipDao_Impl.this.__db;
                RoomSQLiteQuery query = _statement;
                Friendship _result = null;
                Cursor _cursor = DBUtil.query(db, query, false);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    int _cursorIndexOfForeignUser = CursorUtil.getColumnIndexOrThrow(_cursor, "foreignUser");
                    int _cursorIndexOfAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "accepted");
                    int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
                    int _cursorIndexOfAcceptedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptedDate");
                    if (_cursor.moveToFirst()) {
                        Long _tmpAcceptedDate;
                        long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        long _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                        long _tmpForeignUser = _cursor.getLong(_cursorIndexOfForeignUser);
                        // accepted is stored as an integer. For example, 1 becomes true and 0
                        // becomes false, matching the encoding used by FriendshipInsertAdapter.
                        boolean _tmpAccepted = _cursor.getInt(_cursorIndexOfAccepted) != 0;
                        long _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
                        // acceptedDate is the only nullable column here, and a NULL stays null
                        // instead of becoming 0.
                        if (_cursor.isNull(_cursorIndexOfAcceptedDate)) {
                            _tmpAcceptedDate = null;
                        } else {
                            _tmpAcceptedDate = Long.valueOf(_cursor.getLong(_cursorIndexOfAcceptedDate));
                        }
                        _result = new Friendship(_tmpId, _tmpUserId, _tmpForeignUser, _tmpAccepted, _tmpCreateDate, _tmpAcceptedDate);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    query.release();
                }
            }
        }, $completion);
    }

    /**
     * All adapters and statements are created once, bound to the given database, and reused across
     * calls.
     */
    public FriendshipDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFriendship = new FriendshipInsertAdapter(__db);
        this.__insertionAdapterOfRelation = new RelationInsertAdapter(__db);
        this.__preparedStmtOfDeleteFriendships = new DeleteFriendshipsStatement(__db);
        this.__preparedStmtOfDeleteRelations = new DeleteRelationsStatement(__db);
    }

    /**
     * Empties the Friendship table only. FriendshipDetailsRelation rows are left in place and are
     * cleared by deleteAllRelations.
     */
    @Override
    public Object deleteAllFriendships(Continuation<? super Unit> $completion) {
        // The true flag runs the callable on Room's transaction executor, while the transaction
        // itself is opened inside the callable.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement _stmt = FriendshipDao_Impl.this.__preparedStmtOfDeleteFriendships.acquire();
                // The statement is acquired before beginTransaction and released after
                // endTransaction, so the shared instance is held for the whole transaction.
                FriendshipDao_Impl.this.__db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    FriendshipDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FriendshipDao_Impl.this.__db.endTransaction();
                    FriendshipDao_Impl.this.__preparedStmtOfDeleteFriendships.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Writes one relation through RelationInsertAdapter. Because its SQL is INSERT OR REPLACE, a
     * row that conflicts on a unique key is replaced instead of making the insert fail.
     */
    @Override
    public Object insertRelation(final FriendshipDetailsRelation friendshipDetailsRelation, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // If the insert throws, setTransactionSuccessful is skipped and endTransaction
                // rolls the write back before the exception reaches the caller.
                FriendshipDao_Impl.this.__db.beginTransaction();
                try {
                    FriendshipDao_Impl.this.__insertionAdapterOfRelation.insert(friendshipDetailsRelation);
                    FriendshipDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FriendshipDao_Impl.this.__db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Writes one Friendship with the same transaction pattern as insertRelation, so a conflicting
     * existing row is replaced.
     */
    @Override
    public Object insertFriendship(final Friendship friendship, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                FriendshipDao_Impl.this.__db.beginTransaction();
                try {
                    FriendshipDao_Impl.this.__insertionAdapterOfFriendship.insert(friendship);
                    FriendshipDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FriendshipDao_Impl.this.__db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Empties FriendshipDetailsRelation only, independently of deleteAllFriendships, so clearing
     * both tables takes two calls.
     */
    @Override
    public Object deleteAllRelations(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Release happens in finally, so the shared statement is handed back even if the
                // delete throws.
                SupportSQLiteStatement _stmt = FriendshipDao_Impl.this.__preparedStmtOfDeleteRelations.acquire();
                FriendshipDao_Impl.this.__db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    FriendshipDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FriendshipDao_Impl.this.__db.endTransaction();
                    FriendshipDao_Impl.this.__preparedStmtOfDeleteRelations.release(_stmt);
                }
            }
        }, $completion);
    }
}
