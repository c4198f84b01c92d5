/*
 * Maps ChapterData to the keyless CHAPTER_DATA table, which has an integer index and a nullable
 * title. Property ordinals fix both sides of the mapping: ordinal n is bind position n+1 in
 * bindValues and cursor column offset+n in readEntity. Every key hook returns null or false, so
 * rows can be inserted, queried and read but never found or changed by key.
 */
package com.evroren.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ixvovex.common.data.ChapterData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CHAPTER_DATA".
 */
public class ChapterDataDao extends AbstractDao<ChapterData, Void> {

    public static final String TABLENAME = "CHAPTER_DATA";

    /**
     * Properties of entity ChapterData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * index is a primitive int, so it is always bound and its column is NOT NULL; title may be
         * null.
         */
        public final static Property Index = new Property(0, int.class, "index", false, "INDEX");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
    }

    public ChapterDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, a second call fails because the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CHAPTER_DATA\" (" +
                "\"INDEX\" INTEGER NOT NULL," +
                "\"TITLE\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAPTER_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChapterData entity) {
        // Clearing first leaves position 2 as NULL when the title is null, instead of a value
        // bound for an earlier entity.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getIndex());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChapterData entity) {
        // The SQLiteStatement path wraps the statement and reuses the binder above, so both paths
        // bind the same columns.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public ChapterData readEntity(Cursor cursor, int offset) {
        ChapterData entity = new ChapterData( //
            cursor.getInt(offset + 0), // index
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // title
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChapterData entity, int offset) {
        // Refills an existing entity in place from the same columns the constructor path reads.
        entity.setIndex(cursor.getInt(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Void updateKeyAfterInsert(ChapterData entity, long rowId) {
        return null;
    }

    @Override
    public Void getKey(ChapterData entity) {
        return null;
    }

    @Override
    public boolean hasKey(ChapterData entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
