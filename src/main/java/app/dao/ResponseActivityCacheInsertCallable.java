/*
 * Runs the batch insert for ResponseActivityCacheDaoImpl.insertAll. It opens a transaction on the
 * owner's database, inserts the whole list through the owner's adapter, and commits only if every
 * row went in; otherwise endTransaction rolls the whole batch back.
 */
package app.dao;

import kotlin.Unit;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ResponseActivityCacheInsertCallable implements Callable {

    public final ResponseActivityCacheDaoImpl owner;
    public final List messages;

    public ResponseActivityCacheInsertCallable(ResponseActivityCacheDaoImpl responseActivityCacheDaoImpl, ArrayList arrayList) {
        this.owner = responseActivityCacheDaoImpl;
        this.messages = arrayList;
    }

    @Override
    public final Object call() {
        RoomDatabase roomDatabase = this.owner.__db;
        roomDatabase.beginTransaction();
        try {
            this.owner.__insertionAdapterOfResponseActivityCache.insert(this.messages);
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
