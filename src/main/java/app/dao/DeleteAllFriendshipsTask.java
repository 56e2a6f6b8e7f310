package app.dao;

import java.util.concurrent.Callable;

/**
 * This class runs enqueuedRequestDeleteAllStatement. Both finally calls run whether n() succeeds
 * or throws, while q() is reached only when n() succeeds.
 */
public final class DeleteAllFriendshipsTask implements Callable<qf.d_2> {
    public final DeviceRequestDaoImpl database;

    @Override
    public qf.d_2 call() {
        q1.f_2 finalStatement = this.database.enqueuedRequestDeleteAllStatement.a();
        this.database.__db.c();
        try {
            finalStatement.n();
            this.database.__db.q();
            qf.d_2 unit = qf.d_2.a;
            return unit;
        } finally {
            this.database.__db.l();
            this.database.enqueuedRequestDeleteAllStatement.d(finalStatement);
        }
    }

    public DeleteAllFriendshipsTask(DeviceRequestDaoImpl database) {
        this.database = database;
    }
}
