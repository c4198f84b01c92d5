package com.ixvovex.common.manager;

import android.app.Application;

import com.evroren.greendao.DaoMaster;
import com.evroren.greendao.DaoSession;

/**
 * Sets up the libraries the app shares: the greenDAO session over the question database.
 */
public class ThirdLibManager {
    private static final String DB_NAME = "qh.sqlite3";

    /** The one session; read as a field or through {@link #getGreenDaoSession()}. */
    public static DaoSession greenDaoSession;

    public static void init(Application application) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(application, DB_NAME);
        greenDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static DaoSession getGreenDaoSession() {
        return greenDaoSession;
    }
}
