/*
 * Static holder for one open helper and one DaoSession shared by the whole app. initDatabase must
 * run before getDaoSession returns anything but null, and calling it again replaces both the
 * helper and the session.
 */
package com.ad.hdic.touchmore.szxx.greenDao.helper;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.greenDao.db.DaoMaster;
import com.ad.hdic.touchmore.szxx.greenDao.db.DaoSession;

import org.greenrobot.greendao.database.Database;

/**
 * 数据库管理：在 Application 中打开一次数据库，之后各页面通过 getDaoSession() 取得同一个会话
 */
public class GreenDaoManager {

    private static final String DB_NAME = "szxx.db";

    private static DaoMaster.OpenHelper mHelper;
    private static DaoSession mDaoSession;

    /**
     * 打开（必要时创建）本地数据库并建立会话，在 ApplicationExtension.onCreate 中调用
     */
    public static void initDatabase(Context context) {
        // DevOpenHelper drops and recreates all tables when SCHEMA_VERSION rises, so existing rows
        // do not survive an upgrade.
        mHelper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME);
        // Opens the file, or creates it and runs onCreate to build the tables the first time.
        Database db = mHelper.getWritableDb();
        mDaoSession = new DaoMaster(db).newSession();
    }

    public static DaoSession getDaoSession() {
        // Returns null until initDatabase has run.
        return mDaoSession;
    }
}
