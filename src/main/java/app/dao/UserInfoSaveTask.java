/*
 * Saves one ResponseUserInfo through the DAO's responseUserInfoInserter in a single transaction.
 * It commits only when the insert returns normally; otherwise the finally rolls it back.
 */
package app.dao;

import kotlin.Unit;

import com.android.smiles.model.response.ResponseUserInfo;

import java.util.concurrent.Callable;

public final class UserInfoSaveTask implements Callable<Unit> {
    public final ResponseUserInfo info;
    public final UserDao_Impl dao;


    public UserInfoSaveTask(UserDao_Impl dao, ResponseUserInfo info) {
        this.dao = dao;
        this.info = info;
    }

    @Override
    public Unit call() {
        dao.database.beginTransaction();
        try {
            dao.responseUserInfoInserter.insert(info);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
