/*
 * Writes a list through the DAO's friendshipRelationInserter inside one transaction on its
 * database. The transaction commits only if the insert returns without throwing; otherwise
 * endTransaction in the finally rolls it back.
 */
package app.dao;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class InsertListTask implements Callable<Unit> {
    public final List list;
    public final UserDao_Impl dao;


    public InsertListTask(UserDao_Impl dao, ArrayList list) {
        this.dao = dao;
        this.list = list;
    }

    @Override
    public Unit call() {
        dao.database.beginTransaction();
        try {
            dao.friendshipRelationInserter.insert(list);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
