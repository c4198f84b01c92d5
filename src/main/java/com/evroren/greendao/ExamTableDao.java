/*
 * Maps ExamTable objects to rows of EXAM_TABLE, whose columns are _id, TITLE and TYPE, for the
 * greenDAO base class that runs inserts, loads, updates and key lookups. createTable and dropTable
 * set up and remove the schema. bindValues writes an entity's fields into statement parameters 1
 * to 3, and the two readEntity methods read the same columns back from a cursor, starting at a
 * given offset. After an insert, updateKeyAfterInsert stores the new row id in the entity, and
 * getKey and hasKey then report that id. The Properties ordinals, the CREATE column order, the
 * bind indexes and the cursor offsets must all stay in the same order.
 */
package com.evroren.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ixvovex.common.data.ExamTable;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "EXAM_TABLE".
 */
public class ExamTableDao extends AbstractDao<ExamTable, Long> {

    public static final String TABLENAME = "EXAM_TABLE";

    /**
     * Properties of entity ExamTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 ties this property to cursor offset 0 and bind index 1. The true flag marks it
         * as the primary key, mapped to the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
    }

    public ExamTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on a database that already has the table does not
        // raise an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"EXAM_TABLE\" (" +
                "\"_id\" INTEGER PRIMARY KEY," +
                "\"TITLE\" TEXT," +
                "\"TYPE\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EXAM_TABLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ExamTable entity) {
        // The statement is reused from one entity to the next, so old bindings are cleared first.
        // Without this, an entity with a null title that follows one titled "Math" would still be
        // inserted with "Math". A parameter left unbound goes in as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves "_id" as NULL. Because "_id" is an INTEGER PRIMARY KEY, SQLite then
        // assigns the next row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ExamTable entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets this entity's columns begin partway through a wider row. With offset 3,
        // the key is read from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ExamTable readEntity(Cursor cursor, int offset) {
        ExamTable entity = new ExamTable( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // type
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ExamTable entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(ExamTable entity, long rowId) {
        // rowId is the id that SQLite assigned. Writing it back makes hasKey true, so later
        // updates and deletes can find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ExamTable entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ExamTable entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
