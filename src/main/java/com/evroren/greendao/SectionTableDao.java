/*
 * Maps SectionTable entities to SECTION_TABLE, which has no primary key column. Each row pairs a
 * chapter index with an exam id, and both are NOT NULL. Because the key type is Void, readKey,
 * updateKeyAfterInsert and getKey all return null, and hasKey returns false. Rows are therefore
 * found only by querying their column values. bindValues writes the two values as parameters 1 and
 * 2, and the readEntity pair reads them from a cursor offset.
 */
package com.evroren.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ixvovex.common.data.SectionTable;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SECTION_TABLE".
 */
public class SectionTableDao extends AbstractDao<SectionTable, Void> {

    public static final String TABLENAME = "SECTION_TABLE";

    /**
     * Properties of entity SectionTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * chapterId is an int stored in an INTEGER column. bindValues widens it with bindLong, and
         * readEntity reads it back with getInt.
         */
        public final static Property ChapterId = new Property(0, int.class, "chapterId", false, "CHAPTER_ID");
        public final static Property ExamId = new Property(1, long.class, "examId", false, "EXAM_ID");
    }

    public SectionTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // There is no _id column, so the table defines no key of its own.
        db.execSQL("CREATE TABLE " + constraint + "\"SECTION_TABLE\" (" +
                "\"CHAPTER_ID\" INTEGER NOT NULL," +
                "\"EXAM_ID\" INTEGER NOT NULL);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SECTION_TABLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SectionTable entity) {
        stmt.clearBindings();
        // Both fields are primitives, so both are always bound and neither column can receive
        // NULL.
        stmt.bindLong(1, entity.getChapterId());
        stmt.bindLong(2, entity.getExamId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SectionTable entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Returns null because the table has no key column to read.
        return null;
    }

    @Override
    public SectionTable readEntity(Cursor cursor, int offset) {
        SectionTable entity = new SectionTable( //
            cursor.getInt(offset + 0), // chapterId
            cursor.getLong(offset + 1) // examId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SectionTable entity, int offset) {
        entity.setChapterId(cursor.getInt(offset + 0));
        entity.setExamId(cursor.getLong(offset + 1));
    }

    @Override
    protected final Void updateKeyAfterInsert(SectionTable entity, long rowId) {
        // The insert's rowId is ignored because the entity has no field to hold it.
        return null;
    }

    @Override
    public Void getKey(SectionTable entity) {
        return null;
    }

    @Override
    public boolean hasKey(SectionTable entity) {
        // Returns false for every entity, because no key field exists.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
