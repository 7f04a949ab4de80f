/*
 * Maps Video objects to rows of the VIDEO table and back, column by column in a fixed order: id,
 * course, video, user, duration, play time. greenDAO calls bindValues on insert and update,
 * readKey and readEntity when loading from a cursor, and updateKeyAfterInsert after an insert. The
 * ordinals in Properties, the CREATE statement, the bind indexes and the cursor offsets must all
 * keep the same order. Null Long fields become SQL NULL, while duration is a primitive and is
 * always written.
 */
package com.ad.hdic.touchmore.szxx.greenDao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ad.hdic.touchmore.szxx.greenDao.entity.Video;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "VIDEO".
*/
public class VideoDao extends AbstractDao<Video, Long> {

    /**
     * Must match the table name written literally in createTable and dropTable.
     */
    public static final String TABLENAME = "VIDEO";

    /**
     * Properties of entity Video.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, stored in a column named _id, the name Android's
         * CursorAdapter requires.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CourseId = new Property(1, Long.class, "courseId", false, "COURSE_ID");
        public final static Property VideoId = new Property(2, Long.class, "videoId", false, "VIDEO_ID");
        public final static Property UserId = new Property(3, Long.class, "userId", false, "USER_ID");
        /**
         * int.class marks the only non-nullable field, which matches the NOT NULL column and the
         * unchecked getInt in readEntity.
         */
        public final static Property Duration = new Property(4, int.class, "duration", false, "DURATION");
        public final static Property PlayTime = new Property(5, Long.class, "playTime", false, "PLAY_TIME");
    }


    public VideoDao(DaoConfig config) {
        super(config);
    }
    
    public VideoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With AUTOINCREMENT, SQLite never reuses the id of a deleted row, so ids keep growing
        // even after deleteAll().
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"COURSE_ID\" INTEGER," + // 1: courseId
                "\"VIDEO_ID\" INTEGER," + // 2: videoId
                "\"USER_ID\" INTEGER," + // 3: userId
                "\"DURATION\" INTEGER NOT NULL ," + // 4: duration
                "\"PLAY_TIME\" INTEGER);"); // 5: playTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Video entity) {
        // Statements are reused between entities, so without clearing, a field skipped for being
        // null would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based, one more than the property ordinal; for example, userId
            // with ordinal 3 binds at index 4.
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
        // Bound with no null check because the field is a primitive, so an unset duration is
        // stored as 0.
        stmt.bindLong(5, entity.getDuration());
 
        Long playTime = entity.getPlayTime();
        if (playTime != null) {
            stmt.bindLong(6, playTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Video entity) {
        // This overload does the same binding for Android's raw SQLiteStatement, and both
        // overloads must change together.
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
        stmt.bindLong(5, entity.getDuration());
 
        Long playTime = entity.getPlayTime();
        if (playTime != null) {
            stmt.bindLong(6, playTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the column where this entity's columns begin in the cursor, so the key sits at
        // offset + 0 even when other columns come first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Video readEntity(Cursor cursor, int offset) {
        // Each nullable column is checked with isNull first, so SQL NULL comes back as null rather
        // than as a number. Arguments follow the constructor's parameter order.
        Video entity = new Video( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // courseId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // videoId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // userId
            cursor.getInt(offset + 4), // duration
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // playTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Video entity, int offset) {
        // Fills an entity that already exists in place, rather than creating a new one, so
        // existing references to it see the reloaded values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCourseId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setVideoId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setUserId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setDuration(cursor.getInt(offset + 4));
        entity.setPlayTime(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
     }
    
    /**
     * The row id SQLite assigns on insert becomes the entity's id, so a later save() or update()
     * of the same object targets that row.
     */
    @Override
    protected final Long updateKeyAfterInsert(Video entity, long rowId) {
        // For example, inserting a Video with a null id that SQLite stores as row 7 sets the
        // entity's id to 7, and 7 becomes the key greenDAO uses from then on.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Video entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Video entity) {
        // A null id means the entity has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true allows update() and refresh() on entities of this table.
        return true;
    }
    
}
