package app.dao;

import com.android.smiles.model.response.ResponseUserInfo;

import java.util.concurrent.Callable;

public final class UserInfoSaveTask implements Callable<qf.d_2> {
    public final ResponseUserInfo info;
    public final UserDao dao;


    public UserInfoSaveTask(UserDao dao, ResponseUserInfo info) {
        this.dao = dao;
        this.info = info;
    }

    @Override
    public qf.d_2 call() {
        dao.database.c();
        try {
            dao.responseUserInfoInserter.f(info);
            dao.database.q();
            return qf.d_2.a;
        } finally {
            dao.database.l();
        }
    }
}
