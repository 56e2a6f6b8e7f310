/*
 * Maps the active-announcement query behind observeActive into a list of AnnouncementDb, and
 * Room's Flow reruns it on each table change. Because every rerun uses the same statement, call()
 * closes only its cursor. The statement is released in finalize, when the garbage collector
 * reclaims the task.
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

public final class AnnouncementsQueryTask implements Callable<List<AnnouncementDb>> {
    public final RoomSQLiteQuery statement;
    public final AnnouncementDaoImpl dao;


    public AnnouncementsQueryTask(AnnouncementDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public List<AnnouncementDb> call() {
        // Each call opens a fresh cursor over the statement that was already prepared.
        Cursor _cursor = DBUtil.query(dao.__db, statement, false);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
            int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            int _cursorIndexOfIsDismissed = CursorUtil.getColumnIndexOrThrow(_cursor, "isDismissed");
            // A new list is built for each emission; when every announcement is dismissed, the
            // Flow emits an empty list.
            List<AnnouncementDb> _result = new ArrayList<AnnouncementDb>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                AnnouncementDb _item;
                long _tmpId;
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
                // Nonzero means dismissed; rows reaching this point read 0 because of the query's
                // filter.
                _tmpIsDismissed = _tmp != 0;
                _item = new AnnouncementDb(_tmpId, _tmpIcon, _tmpTitle, _tmpBody, _tmpUrl, _tmpIsDismissed);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Only the cursor is closed, leaving the statement usable for the next rerun.
            _cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // Runs at garbage collection, not when the Flow is cancelled, so the statement stays held
        // for as long as anything references this task.
        statement.release();
    }
}
