package app.dao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class InsertListTask implements Callable<qf.d_2> {
    public final List list;
    public final UserDao dao;


    public InsertListTask(UserDao dao, ArrayList list) {
        this.dao = dao;
        this.list = list;
    }

    @Override
    public qf.d_2 call() {
        dao.database.c();
        try {
            dao.friendshipRelationInserter.g(list);
            dao.database.q();
            return qf.d_2.a;
        } finally {
            dao.database.l();
        }
    }
}
