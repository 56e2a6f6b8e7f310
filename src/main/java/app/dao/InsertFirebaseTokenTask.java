package app.dao;

import com.android.smiles.model.device.FirebaseTokenNew;

import java.util.concurrent.Callable;

public final class InsertFirebaseTokenTask implements Callable<qf.d_2> {
    public final DeviceRequestDaoImpl database;
    public final FirebaseTokenNew token;

    @Override
    public qf.d_2 call() {
        this.database.__db.c();
        try {
            this.database.firebaseTokenInsertAdapter.f(this.token);
            // q() is reached only if f() returns normally. l() in the finally block runs on both
            // paths.
            this.database.__db.q();
            qf.d_2 unit = qf.d_2.a;
            return unit;
        } finally {
            this.database.__db.l();
        }
    }

    public InsertFirebaseTokenTask(DeviceRequestDaoImpl database, FirebaseTokenNew token) {
        this.database = database;
        this.token = token;
    }
}
