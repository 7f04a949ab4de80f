/*
 * Lazily created singleton that wipes the local tables through the shared greenDAO session. It
 * keeps the application context, not the context passed in, so the static instance does not hold
 * on to a page.
 */
package com.ad.hdic.touchmore.szxx.greenDao.helper;

import android.content.Context;

import com.ad.hdic.touchmore.szxx.greenDao.db.DaoSession;

/**
 * 本地数据库清理
 */
public class DBManager {

    private static DBManager mInstance;
    private Context mContext;

    private DBManager(Context context) {
        this.mContext = context.getApplicationContext();
    }

    /**
     * synchronized so two threads calling at once cannot create two instances; the context passed
     * after the first call is ignored.
     */
    public static synchronized DBManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new DBManager(context);
        }
        return mInstance;
    }

    /**
     * 清空本地的播放记录、复习记录和课程缓存。只删数据、不删数据库文件，
     * 这样 GreenDaoManager 已打开的会话仍然可用
     */
    public void deleSQL() {
        // Opens the database first if nothing has done so yet, so the wipe also works before the
        // Application has initialised it.
        if (GreenDaoManager.getDaoSession() == null) {
            GreenDaoManager.initDatabase(mContext);
        }
        DaoSession daoSession = GreenDaoManager.getDaoSession();
        daoSession.getVideoDao().deleteAll();
        daoSession.getVideoVosEntityDao().deleteAll();
        daoSession.getCourseBeanDao().deleteAll();
        // Empties the session's entity cache, so objects loaded before the wipe are not handed out
        // again by later loads.
        daoSession.clear();
    }
}
