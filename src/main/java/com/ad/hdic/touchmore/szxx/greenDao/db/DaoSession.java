/*
 * Groups one DAO each for Video, VideoVosEntity and CourseBean over a shared database. For each
 * type, the constructor copies the shared configuration, sets its identity scope, builds the DAO
 * on that copy and registers it by entity class. clear() then empties those three scopes, and the
 * getters hand out the same DAO instances for the session's whole life.
 */
package com.ad.hdic.touchmore.szxx.greenDao.db;

import com.ad.hdic.touchmore.szxx.greenDao.entity.Video;
import com.ad.hdic.touchmore.szxx.greenDao.entity.VideoVosEntity;
import com.ad.hdic.touchmore.szxx.mvp.model.CourseBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Session holding the DAOs for Video, VideoVosEntity and CourseBean.
 *
 * @see AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the shared configurations; each holds its DAO's identity scope, which
     * clear() empties.
     */
    private final DaoConfig videoDaoConfig;
    private final DaoConfig videoVosEntityDaoConfig;
    private final DaoConfig courseBeanDaoConfig;

    private final VideoDao videoDao;
    private final VideoVosEntityDao videoVosEntityDao;
    private final CourseBeanDao courseBeanDao;

    /**
     * daoConfigMap must hold an entry for every DAO class used here; a missing entry makes get
     * return null, and the clone call then throws NullPointerException.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig>  daoConfigMap) {
        super(db);

        // The clone gives this session its own identity scope, so scopes are not shared with other
        // sessions built from the same map.
        videoDaoConfig = daoConfigMap.get(VideoDao.class).clone();
        videoDaoConfig.initIdentityScope(type);

        videoVosEntityDaoConfig = daoConfigMap.get(VideoVosEntityDao.class).clone();
        videoVosEntityDaoConfig.initIdentityScope(type);

        courseBeanDaoConfig = daoConfigMap.get(CourseBeanDao.class).clone();
        courseBeanDaoConfig.initIdentityScope(type);

        // DAOs are created only after their configurations are initialised, because each DAO takes
        // its configuration in the constructor.
        videoDao = new VideoDao(videoDaoConfig, this);
        videoVosEntityDao = new VideoVosEntityDao(videoVosEntityDaoConfig, this);
        courseBeanDao = new CourseBeanDao(courseBeanDaoConfig, this);

        // Registration by entity class lets the base session route generic calls to the matching
        // DAO.
        registerDao(Video.class, videoDao);
        registerDao(VideoVosEntity.class, videoVosEntityDao);
        registerDao(CourseBean.class, courseBeanDao);
    }
    
    /**
     * Drops the entities cached in all three identity scopes; the rows in the database are left
     * unchanged.
     */
    public void clear() {
        videoDaoConfig.clearIdentityScope();
        videoVosEntityDaoConfig.clearIdentityScope();
        courseBeanDaoConfig.clearIdentityScope();
    }

    public VideoDao getVideoDao() {
        return videoDao;
    }

    public VideoVosEntityDao getVideoVosEntityDao() {
        return videoVosEntityDao;
    }

    public CourseBeanDao getCourseBeanDao() {
        return courseBeanDao;
    }

}
