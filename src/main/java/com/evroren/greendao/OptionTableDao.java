/*
 * Maps OptionTable objects to rows of OPTION_TABLE, whose columns are _id, PROBLEM_ID, VALUE and
 * ANSWER. Each row points to its question through PROBLEM_ID. createTable and dropTable manage the
 * schema. bindValues fills statement parameters 1 to 4 in column order, and the readEntity pair
 * reads them back from a cursor offset. On insert, updateKeyAfterInsert writes SQLite's row id
 * into the entity, and getKey and hasKey report it from then on. The nullable columns are bound
 * only when non-null, and they come back as null when the column holds NULL.
 */
package com.evroren.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ixvovex.common.data.OptionTable;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "OPTION_TABLE".
 */
public class OptionTableDao extends AbstractDao<OptionTable, Long> {

    public static final String TABLENAME = "OPTION_TABLE";

    /**
     * Properties of entity OptionTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * long.class is a primitive, so this property has no null state. This matches the NOT NULL
         * PROBLEM_ID column.
         */
        public final static Property ProblemId = new Property(1, long.class, "problemId", false, "PROBLEM_ID");
        public final static Property Value = new Property(2, String.class, "value", false, "VALUE");
        public final static Property Answer = new Property(3, String.class, "answer", false, "ANSWER");
    }

    public OptionTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // PROBLEM_ID is NOT NULL. Any insert that leaves parameter 2 unbound fails, which is why
        // bindValues always binds it.
        db.execSQL("CREATE TABLE " + constraint + "\"OPTION_TABLE\" (" +
                "\"_id\" INTEGER PRIMARY KEY," +
                "\"PROBLEM_ID\" INTEGER NOT NULL," +
                "\"VALUE\" TEXT," +
                "\"ANSWER\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OPTION_TABLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OptionTable entity) {
        // Clearing stops values bound for the previous option from carrying into this one. For
        // example, a leftover ANSWER text would otherwise stay attached when this option's answer
        // is null.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // problemId is a primitive and is always bound. An option whose problemId was never set is
        // stored with problem id 0, not NULL.
        stmt.bindLong(2, entity.getProblemId());

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(3, value);
        }

        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(4, answer);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OptionTable entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public OptionTable readEntity(Cursor cursor, int offset) {
        // Column 1 is read with getLong and no isNull check, because the schema forbids NULL
        // there. The argument order must match the OptionTable constructor: id, problemId, value,
        // answer.
        OptionTable entity = new OptionTable( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // problemId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // value
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // answer
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OptionTable entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProblemId(cursor.getLong(offset + 1));
        entity.setValue(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAnswer(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(OptionTable entity, long rowId) {
        // Stores SQLite's row id on the entity. A later insertOrReplace or update then targets
        // this same row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OptionTable entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OptionTable entity) {
        // Unlike getKey, this reads the id without checking for null, so callers must pass a
        // non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
