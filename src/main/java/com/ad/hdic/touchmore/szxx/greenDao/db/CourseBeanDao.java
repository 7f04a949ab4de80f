/*
 * Maps CourseBean objects to rows of the COURSE_BEAN SQLite table for greenDAO. It defines the 28
 * columns, creates and drops the table, copies an entity's fields into an insert or update
 * statement, and rebuilds entities from cursor rows. One column order ties all of this together:
 * Property ordinal n is column n of the CREATE TABLE statement, statement parameter n+1 in both
 * bindValues methods, and cursor column offset+n in both readEntity methods. Adding or moving a
 * field therefore means editing all six places in step. The key type is Void, and the four key
 * methods return only null or false, so entities are handled without a primary key.
 */
package com.ad.hdic.touchmore.szxx.greenDao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ad.hdic.touchmore.szxx.mvp.model.CourseBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "COURSE_BEAN".
*/
public class CourseBeanDao extends AbstractDao<CourseBean, Void> {

    /**
     * Same name that createTable and dropTable quote in their SQL; a rename has to change all
     * three.
     */
    public static final String TABLENAME = "COURSE_BEAN";

    /**
     * Properties of entity CourseBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, entity field name, primary-key flag and column name;
         * the flag is false here, so even the id column is not treated as a key.
         */
        public final static Property Id = new Property(0, Long.class, "id", false, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Item = new Property(2, Integer.class, "item", false, "ITEM");
        public final static Property ItemName = new Property(3, String.class, "itemName", false, "ITEM_NAME");
        public final static Property CompulsoryDepartment = new Property(4, String.class, "compulsoryDepartment", false, "COMPULSORY_DEPARTMENT");
        public final static Property CreateTime = new Property(5, String.class, "createTime", false, "CREATE_TIME");
        /**
         * The primitive boolean type marks a field that can never be null; it matches a NOT NULL
         * column and is bound and read without a null check.
         */
        public final static Property MeCompulsory = new Property(6, boolean.class, "meCompulsory", false, "ME_COMPULSORY");
        public final static Property MeComplement = new Property(7, boolean.class, "meComplement", false, "ME_COMPLEMENT");
        public final static Property TitlePicture = new Property(8, String.class, "titlePicture", false, "TITLE_PICTURE");
        public final static Property RecommendStatus = new Property(9, Integer.class, "recommendStatus", false, "RECOMMEND_STATUS");
        public final static Property PlanFinishTime = new Property(10, String.class, "planFinishTime", false, "PLAN_FINISH_TIME");
        public final static Property VideoNumbers = new Property(11, Integer.class, "videoNumbers", false, "VIDEO_NUMBERS");
        public final static Property CourseStatus = new Property(12, Integer.class, "courseStatus", false, "COURSE_STATUS");
        public final static Property TopOne = new Property(13, Integer.class, "topOne", false, "TOP_ONE");
        public final static Property RecommendTopOne = new Property(14, Integer.class, "recommendTopOne", false, "RECOMMEND_TOP_ONE");
        public final static Property SpecialType = new Property(15, String.class, "specialType", false, "SPECIAL_TYPE");
        public final static Property SpecialCount = new Property(16, Integer.class, "specialCount", false, "SPECIAL_COUNT");
        public final static Property MeComplementCount = new Property(17, Integer.class, "meComplementCount", false, "ME_COMPLEMENT_COUNT");
        public final static Property SpecialName = new Property(18, String.class, "specialName", false, "SPECIAL_NAME");
        /**
         * specialId is a Long like id, so it is bound with bindLong and read with getLong rather
         * than getInt.
         */
        public final static Property SpecialId = new Property(19, Long.class, "specialId", false, "SPECIAL_ID");
        public final static Property PictureUrl = new Property(20, String.class, "pictureUrl", false, "PICTURE_URL");
        public final static Property SpecialSummary = new Property(21, String.class, "specialSummary", false, "SPECIAL_SUMMARY");
        public final static Property Praised = new Property(22, boolean.class, "praised", false, "PRAISED");
        public final static Property Collected = new Property(23, boolean.class, "collected", false, "COLLECTED");
        public final static Property PraiseNumber = new Property(24, Integer.class, "praiseNumber", false, "PRAISE_NUMBER");
        public final static Property SpecialTopOne = new Property(25, String.class, "specialTopOne", false, "SPECIAL_TOP_ONE");
        public final static Property VisitorNumber = new Property(26, Integer.class, "visitorNumber", false, "VISITOR_NUMBER");
        /**
         * Ordinal 27 is the last, giving 28 columns and statement parameters 1 to 28.
         */
        public final static Property Summary = new Property(27, String.class, "summary", false, "SUMMARY");
    }


    /**
     * Builds the DAO from its configuration alone, with no session attached.
     */
    public CourseBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant used by DaoSession, which passes itself so the DAO belongs to that session.
     */
    public CourseBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes a no-op when the table is already there
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must follow the Property ordinals exactly; the four boolean columns are NOT
        // NULL because their fields are primitives, while all other columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"COURSE_BEAN\" (" +
                "\"ID\" INTEGER," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"ITEM\" INTEGER," + // 2: item
                "\"ITEM_NAME\" TEXT," + // 3: itemName
                "\"COMPULSORY_DEPARTMENT\" TEXT," + // 4: compulsoryDepartment
                "\"CREATE_TIME\" TEXT," + // 5: createTime
                "\"ME_COMPULSORY\" INTEGER NOT NULL ," + // 6: meCompulsory
                "\"ME_COMPLEMENT\" INTEGER NOT NULL ," + // 7: meComplement
                "\"TITLE_PICTURE\" TEXT," + // 8: titlePicture
                "\"RECOMMEND_STATUS\" INTEGER," + // 9: recommendStatus
                "\"PLAN_FINISH_TIME\" TEXT," + // 10: planFinishTime
                "\"VIDEO_NUMBERS\" INTEGER," + // 11: videoNumbers
                "\"COURSE_STATUS\" INTEGER," + // 12: courseStatus
                "\"TOP_ONE\" INTEGER," + // 13: topOne
                "\"RECOMMEND_TOP_ONE\" INTEGER," + // 14: recommendTopOne
                "\"SPECIAL_TYPE\" TEXT," + // 15: specialType
                "\"SPECIAL_COUNT\" INTEGER," + // 16: specialCount
                "\"ME_COMPLEMENT_COUNT\" INTEGER," + // 17: meComplementCount
                "\"SPECIAL_NAME\" TEXT," + // 18: specialName
                "\"SPECIAL_ID\" INTEGER," + // 19: specialId
                "\"PICTURE_URL\" TEXT," + // 20: pictureUrl
                "\"SPECIAL_SUMMARY\" TEXT," + // 21: specialSummary
                "\"PRAISED\" INTEGER NOT NULL ," + // 22: praised
                "\"COLLECTED\" INTEGER NOT NULL ," + // 23: collected
                "\"PRAISE_NUMBER\" INTEGER," + // 24: praiseNumber
                "\"SPECIAL_TOP_ONE\" TEXT," + // 25: specialTopOne
                "\"VISITOR_NUMBER\" INTEGER," + // 26: visitorNumber
                "\"SUMMARY\" TEXT);"); // 27: summary
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there succeeds silently instead of
        // raising an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COURSE_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills greenDAO's statement wrapper from the entity; parameter indexes are 1-based, one above
     * the Property ordinal, so id (ordinal 0) goes to parameter 1 and summary (ordinal 27) to
     * parameter 28.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CourseBean entity) {
        // Statements can be reused across entities, so old values are cleared first; without this,
        // a null field would keep the previous entity's value instead of being stored as NULL.
        stmt.clearBindings();
 
        // Each nullable field is bound only when non-null; a skipped parameter stays unbound after
        // clearBindings, which SQLite stores as NULL.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        Integer item = entity.getItem();
        if (item != null) {
            // The Integer is unboxed and widened to long, because bindLong is the only integer
            // binder.
            stmt.bindLong(3, item);
        }
 
        String itemName = entity.getItemName();
        if (itemName != null) {
            stmt.bindString(4, itemName);
        }
 
        String compulsoryDepartment = entity.getCompulsoryDepartment();
        if (compulsoryDepartment != null) {
            stmt.bindString(5, compulsoryDepartment);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(6, createTime);
        }
        // Booleans are stored as 1 or 0 and are always bound, which keeps the NOT NULL columns
        // satisfied.
        stmt.bindLong(7, entity.getMeCompulsory() ? 1L: 0L);
        stmt.bindLong(8, entity.getMeComplement() ? 1L: 0L);
 
        String titlePicture = entity.getTitlePicture();
        if (titlePicture != null) {
            stmt.bindString(9, titlePicture);
        }
 
        Integer recommendStatus = entity.getRecommendStatus();
        if (recommendStatus != null) {
            stmt.bindLong(10, recommendStatus);
        }
 
        String planFinishTime = entity.getPlanFinishTime();
        if (planFinishTime != null) {
            stmt.bindString(11, planFinishTime);
        }
 
        Integer videoNumbers = entity.getVideoNumbers();
        if (videoNumbers != null) {
            stmt.bindLong(12, videoNumbers);
        }
 
        Integer courseStatus = entity.getCourseStatus();
        if (courseStatus != null) {
            stmt.bindLong(13, courseStatus);
        }
 
        Integer topOne = entity.getTopOne();
        if (topOne != null) {
            stmt.bindLong(14, topOne);
        }
 
        Integer recommendTopOne = entity.getRecommendTopOne();
        if (recommendTopOne != null) {
            stmt.bindLong(15, recommendTopOne);
        }
 
        String specialType = entity.getSpecialType();
        if (specialType != null) {
            stmt.bindString(16, specialType);
        }
 
        Integer specialCount = entity.getSpecialCount();
        if (specialCount != null) {
            stmt.bindLong(17, specialCount);
        }
 
        Integer meComplementCount = entity.getMeComplementCount();
        if (meComplementCount != null) {
            stmt.bindLong(18, meComplementCount);
        }
 
        String specialName = entity.getSpecialName();
        if (specialName != null) {
            stmt.bindString(19, specialName);
        }
 
        Long specialId = entity.getSpecialId();
        if (specialId != null) {
            // Example: specialId has ordinal 19, so it binds to parameter 20.
            stmt.bindLong(20, specialId);
        }
 
        String pictureUrl = entity.getPictureUrl();
        if (pictureUrl != null) {
            stmt.bindString(21, pictureUrl);
        }
 
        String specialSummary = entity.getSpecialSummary();
        if (specialSummary != null) {
            stmt.bindString(22, specialSummary);
        }
        // Same 1/0 encoding as parameters 7 and 8, this time for the praised and collected
        // columns.
        stmt.bindLong(23, entity.getPraised() ? 1L: 0L);
        stmt.bindLong(24, entity.getCollected() ? 1L: 0L);
 
        Integer praiseNumber = entity.getPraiseNumber();
        if (praiseNumber != null) {
            stmt.bindLong(25, praiseNumber);
        }
 
        String specialTopOne = entity.getSpecialTopOne();
        if (specialTopOne != null) {
            stmt.bindString(26, specialTopOne);
        }
 
        Integer visitorNumber = entity.getVisitorNumber();
        if (visitorNumber != null) {
            stmt.bindLong(27, visitorNumber);
        }
 
        String summary = entity.getSummary();
        if (summary != null) {
            // Last parameter; the count of bound slots has to match the 28 columns in the insert
            // or update SQL.
            stmt.bindString(28, summary);
        }
    }

    /**
     * Mirror of the DatabaseStatement overload for Android's native SQLiteStatement; both must
     * keep identical indexes and null handling, or rows written through the two paths would
     * differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CourseBean entity) {
        // Cleared so that values from an earlier entity bound to this reused statement cannot leak
        // into columns whose fields are null now.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        Integer item = entity.getItem();
        if (item != null) {
            stmt.bindLong(3, item);
        }
 
        String itemName = entity.getItemName();
        if (itemName != null) {
            stmt.bindString(4, itemName);
        }
 
        String compulsoryDepartment = entity.getCompulsoryDepartment();
        if (compulsoryDepartment != null) {
            stmt.bindString(5, compulsoryDepartment);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(6, createTime);
        }
        // Encoded as 1 or 0, matching the getShort(...) != 0 decoding in readEntity.
        stmt.bindLong(7, entity.getMeCompulsory() ? 1L: 0L);
        stmt.bindLong(8, entity.getMeComplement() ? 1L: 0L);
 
        String titlePicture = entity.getTitlePicture();
        if (titlePicture != null) {
            stmt.bindString(9, titlePicture);
        }
 
        Integer recommendStatus = entity.getRecommendStatus();
        if (recommendStatus != null) {
            stmt.bindLong(10, recommendStatus);
        }
 
        String planFinishTime = entity.getPlanFinishTime();
        if (planFinishTime != null) {
            stmt.bindString(11, planFinishTime);
        }
 
        Integer videoNumbers = entity.getVideoNumbers();
        if (videoNumbers != null) {
            stmt.bindLong(12, videoNumbers);
        }
 
        Integer courseStatus = entity.getCourseStatus();
        if (courseStatus != null) {
            stmt.bindLong(13, courseStatus);
        }
 
        Integer topOne = entity.getTopOne();
        if (topOne != null) {
            stmt.bindLong(14, topOne);
        }
 
        Integer recommendTopOne = entity.getRecommendTopOne();
        if (recommendTopOne != null) {
            stmt.bindLong(15, recommendTopOne);
        }
 
        String specialType = entity.getSpecialType();
        if (specialType != null) {
            stmt.bindString(16, specialType);
        }
 
        Integer specialCount = entity.getSpecialCount();
        if (specialCount != null) {
            stmt.bindLong(17, specialCount);
        }
 
        Integer meComplementCount = entity.getMeComplementCount();
        if (meComplementCount != null) {
            stmt.bindLong(18, meComplementCount);
        }
 
        String specialName = entity.getSpecialName();
        if (specialName != null) {
            stmt.bindString(19, specialName);
        }
 
        Long specialId = entity.getSpecialId();
        if (specialId != null) {
            stmt.bindLong(20, specialId);
        }
 
        String pictureUrl = entity.getPictureUrl();
        if (pictureUrl != null) {
            stmt.bindString(21, pictureUrl);
        }
 
        String specialSummary = entity.getSpecialSummary();
        if (specialSummary != null) {
            stmt.bindString(22, specialSummary);
        }
        stmt.bindLong(23, entity.getPraised() ? 1L: 0L);
        stmt.bindLong(24, entity.getCollected() ? 1L: 0L);
 
        Integer praiseNumber = entity.getPraiseNumber();
        if (praiseNumber != null) {
            stmt.bindLong(25, praiseNumber);
        }
 
        String specialTopOne = entity.getSpecialTopOne();
        if (specialTopOne != null) {
            stmt.bindString(26, specialTopOne);
        }
 
        Integer visitorNumber = entity.getVisitorNumber();
        if (visitorNumber != null) {
            stmt.bindLong(27, visitorNumber);
        }
 
        String summary = entity.getSummary();
        if (summary != null) {
            // Parameter 28 holds summary, ordinal 27.
            stmt.bindString(28, summary);
        }
    }

    /**
     * There is no key column to read, so every row yields a null key.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * Builds a fresh entity from the row starting at cursor column offset; column offset+n holds
     * ordinal n, so with offset 0 summary comes from column 27.
     */
    @Override
    public CourseBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments are positional in ordinal order; nullable columns become null when
        // the cursor value is SQL NULL, and boolean columns are read as shorts where any non-zero
        // value means true.
        CourseBean entity = new CourseBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // item
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // itemName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // compulsoryDepartment
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // createTime
            cursor.getShort(offset + 6) != 0, // meCompulsory
            cursor.getShort(offset + 7) != 0, // meComplement
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // titlePicture
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // recommendStatus
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // planFinishTime
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // videoNumbers
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // courseStatus
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // topOne
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // recommendTopOne
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // specialType
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // specialCount
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // meComplementCount
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // specialName
            cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19), // specialId
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // pictureUrl
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // specialSummary
            cursor.getShort(offset + 22) != 0, // praised
            cursor.getShort(offset + 23) != 0, // collected
            cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24), // praiseNumber
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // specialTopOne
            cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26), // visitorNumber
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27) // summary
        );
        // The result is a new object, unrelated to any entity already in memory.
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row at offset, using the same column
     * mapping as the constructing overload.
     */
    @Override
    public void readEntity(Cursor cursor, CourseBean entity, int offset) {
        // A NULL column sets the field to null, so values the entity held before are not kept.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setItem(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setItemName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCompulsoryDepartment(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreateTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // No isNull check here because the boolean columns are NOT NULL; a stored 0 gives false
        // and any other value gives true.
        entity.setMeCompulsory(cursor.getShort(offset + 6) != 0);
        entity.setMeComplement(cursor.getShort(offset + 7) != 0);
        entity.setTitlePicture(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRecommendStatus(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setPlanFinishTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setVideoNumbers(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setCourseStatus(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setTopOne(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setRecommendTopOne(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setSpecialType(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setSpecialCount(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setMeComplementCount(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setSpecialName(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        // Example: specialId, ordinal 19, is read from column offset+19.
        entity.setSpecialId(cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19));
        entity.setPictureUrl(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setSpecialSummary(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setPraised(cursor.getShort(offset + 22) != 0);
        entity.setCollected(cursor.getShort(offset + 23) != 0);
        entity.setPraiseNumber(cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24));
        entity.setSpecialTopOne(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setVisitorNumber(cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26));
        // Final column, ordinal 27; the same mapping the constructor call uses.
        entity.setSummary(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
     }
    
    /**
     * The SQLite row id returned by an insert is not copied back into the entity, so getId() stays
     * whatever the caller had set.
     */
    @Override
    protected final Void updateKeyAfterInsert(CourseBean entity, long rowId) {
        return null;
    }
    
    /**
     * With no key type, every entity reports a null key.
     */
    @Override
    public Void getKey(CourseBean entity) {
        return null;
    }

    /**
     * Always false, so no entity is treated as having a key.
     */
    @Override
    public boolean hasKey(CourseBean entity) {
        return false;
    }

    /**
     * True lets greenDAO run update statements for this entity type, built with the same
     * bindValues mapping.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
