/*
 * Maps VideoVosEntity objects to rows of the VIDEO_VOS_ENTITY table and back in a fixed column
 * order: id, course, video, user, reRead. greenDAO binds fields to statement parameters when
 * writing, reads them back from cursor offsets when loading, and writes the new row id into the
 * entity after an insert. The Properties ordinals, the CREATE statement, the bind indexes and the
 * read offsets must stay aligned. The boolean reRead column is stored as 0 or 1.
 */
package com.ad.hdic.touchmore.szxx.greenDao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ad.hdic.touchmore.szxx.greenDao.entity.VideoVosEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "VIDEO_VOS_ENTITY".
*/
public class VideoVosEntityDao extends AbstractDao<VideoVosEntity, Long> {

    /**
     * Must match the table name written literally in the create and drop statements.
     */
    public static final String TABLENAME = "VIDEO_VOS_ENTITY";

    /**
     * Properties of entity VideoVosEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CourseId = new Property(1, Long.class, "courseId", false, "COURSE_ID");
        public final static Property VideoId = new Property(2, Long.class, "videoId", false, "VIDEO_ID");
        public final static Property UserId = new Property(3, Long.class, "userId", false, "USER_ID");
        /**
         * A primitive boolean, so the column is NOT NULL and every row holds 0 or 1.
         */
        public final static Property ReRead = new Property(4, boolean.class, "reRead", false, "RE_READ");
    }


    public VideoVosEntityDao(DaoConfig config) {
        super(config);
    }
    
    public VideoVosEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps SQLite from handing out the id of a deleted row again.
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_VOS_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"COURSE_ID\" INTEGER," + // 1: courseId
                "\"VIDEO_ID\" INTEGER," + // 2: videoId
                "\"USER_ID\" INTEGER," + // 3: userId
                "\"RE_READ\" INTEGER NOT NULL );"); // 4: reRead
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_VOS_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoVosEntity entity) {
        // Clearing first matters because a field skipped for null would otherwise keep the value
        // bound for the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindLong(2, courseId);
        }
 
        Long videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindLong(3, videoId);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            // Index 4 is userId's ordinal 3 plus one, because statement parameters count from 1.
            stmt.bindLong(4, userId);
        }
        // true is stored as 1 and false as 0.
        stmt.bindLong(5, entity.getReRead() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoVosEntity entity) {
        // Same binding as the DatabaseStatement overload, for Android's own statement type, and
        // the two must stay identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindLong(2, courseId);
        }
 
        Long videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindLong(3, videoId);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(4, userId);
        }
        stmt.bindLong(5, entity.getReRead() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read at offset + 0, so a cursor holding other columns first can still be
        // read.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public VideoVosEntity readEntity(Cursor cursor, int offset) {
        VideoVosEntity entity = new VideoVosEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // courseId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // videoId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // userId
            cursor.getShort(offset + 4) != 0 // reRead
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, VideoVosEntity entity, int offset) {
        // Updates an object the caller already holds instead of allocating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCourseId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setVideoId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setUserId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setReRead(cursor.getShort(offset + 4) != 0);
     }
    
    /**
     * The row id SQLite assigns on insert becomes the entity's id, so a later update() of the
     * same object targets that row.
     */
    @Override
    protected final Long updateKeyAfterInsert(VideoVosEntity entity, long rowId) {
        // For example, if SQLite stores the row as 12, the entity's id becomes 12, so a later
        // update() finds that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(VideoVosEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VideoVosEntity entity) {
        // A null id means the entity has never been inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
