/*
 * Runs the query built by getByIds and maps each row to an AnnouncementDb, decoding isDismissed
 * from 0/1. The statement is released in the same finally that closes the cursor, so each instance
 * serves a single call.
 */
package app.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import com.android.smiles.core.database.entity.AnnouncementDb;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class AnnouncementsByIdsQueryTask implements Callable<List<AnnouncementDb>> {
    public final AnnouncementDaoImpl dao;
    public final RoomSQLiteQuery statement;


    public AnnouncementsByIdsQueryTask(AnnouncementDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public List<AnnouncementDb> call() {
        // The statement already carries the bound ids from getByIds.
        Cursor _cursor = DBUtil.query(dao.__db, statement, false);
        try {
            // Column positions are resolved by name once per query; a missing column throws before
            // any row is read.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
            int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            int _cursorIndexOfIsDismissed = CursorUtil.getColumnIndexOrThrow(_cursor, "isDismissed");
            // Sized from the row count. Ids with no matching row add nothing, so the result can be
            // shorter than the id list. A repeated id still matches its row only once.
            List<AnnouncementDb> _result = new ArrayList<AnnouncementDb>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                AnnouncementDb _item;
                long _tmpId;
                // id and isDismissed are read without null checks, unlike the four text columns.
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                String _tmpIcon;
                if (_cursor.isNull(_cursorIndexOfIcon)) {
                    _tmpIcon = null;
                } else {
                    _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                }
                String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                String _tmpBody;
                if (_cursor.isNull(_cursorIndexOfBody)) {
                    _tmpBody = null;
                } else {
                    _tmpBody = _cursor.getString(_cursorIndexOfBody);
                }
                String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                boolean _tmpIsDismissed;
                int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsDismissed);
                // Any nonzero value counts as dismissed; only 0 maps to false.
                _tmpIsDismissed = _tmp != 0;
                _item = new AnnouncementDb(_tmpId, _tmpIcon, _tmpTitle, _tmpBody, _tmpUrl, _tmpIsDismissed);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Releasing here returns the statement to Room's pool, so this task must not be called
            // again afterwards.
            statement.release();
        }
    }
}
