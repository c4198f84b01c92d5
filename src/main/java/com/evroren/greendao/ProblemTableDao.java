/*
 * Maps ProblemTable objects to the seven columns of PROBLEM_TABLE: _id, EXAM_ID, TITLE, TYPE,
 * RIGHT_ANSWER, MY_ANSWER and EXPLAIN. EXAM_ID links each question to its exam. createTable and
 * dropTable manage the schema. bindValues writes parameters 1 to 7 in that order, and the
 * readEntity pair reads columns 0 to 6 from a cursor offset. After an insert, updateKeyAfterInsert
 * puts the row id into the entity, and getKey and hasKey read it back. Because isEntityUpdateable
 * returns true, updates such as recording a new myAnswer go through this same binding path.
 */
package com.evroren.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ixvovex.common.data.ProblemTable;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PROBLEM_TABLE".
 */
public class ProblemTableDao extends AbstractDao<ProblemTable, Long> {

    public static final String TABLENAME = "PROBLEM_TABLE";

    /**
     * Properties of entity ProblemTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * examId is a primitive long. It maps to the NOT NULL EXAM_ID column, so an unset value is
         * stored as 0.
         */
        public final static Property ExamId = new Property(1, long.class, "examId", false, "EXAM_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
        /**
         * RightAnswer, MyAnswer and Explain take ordinals 4 to 6, which are bind indexes 5 to 7.
         * Reordering them means changing the CREATE statement, bindValues and both readEntity
         * methods together.
         */
        public final static Property RightAnswer = new Property(4, String.class, "rightAnswer", false, "RIGHT_ANSWER");
        public final static Property MyAnswer = new Property(5, String.class, "myAnswer", false, "MY_ANSWER");
        public final static Property Explain = new Property(6, String.class, "explain", false, "EXPLAIN");
    }

    public ProblemTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only EXAM_ID is NOT NULL. All the text columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"PROBLEM_TABLE\" (" +
                "\"_id\" INTEGER PRIMARY KEY," +
                "\"EXAM_ID\" INTEGER NOT NULL," +
                "\"TITLE\" TEXT," +
                "\"TYPE\" TEXT," +
                "\"RIGHT_ANSWER\" TEXT," +
                "\"MY_ANSWER\" TEXT," +
                "\"EXPLAIN\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROBLEM_TABLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ProblemTable entity) {
        // Clearing comes first so that no column left unbound for this question keeps a value from
        // the previous one.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound unconditionally because examId cannot be null. This satisfies the NOT NULL
        // constraint on EXAM_ID.
        stmt.bindLong(2, entity.getExamId());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }

        String rightAnswer = entity.getRightAnswer();
        if (rightAnswer != null) {
            stmt.bindString(5, rightAnswer);
        }

        // Only null is skipped, so an empty myAnswer "" is bound as an empty string and reads back
        // as "". A null myAnswer becomes SQL NULL and reads back as null, not "".
        String myAnswer = entity.getMyAnswer();
        if (myAnswer != null) {
            stmt.bindString(6, myAnswer);
        }

        String explain = entity.getExplain();
        if (explain != null) {
            stmt.bindString(7, explain);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ProblemTable entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ProblemTable readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow ProblemTable's parameter order: id, examId, title,
        // type, rightAnswer, myAnswer, explain. examId is read without a null check because
        // EXAM_ID is NOT NULL.
        ProblemTable entity = new ProblemTable( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // examId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // rightAnswer
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // myAnswer
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // explain
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ProblemTable entity, int offset) {
        // This overwrites every field of an existing object. A NULL column sets its field back to
        // null rather than keeping the old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setExamId(cursor.getLong(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRightAnswer(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMyAnswer(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setExplain(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(ProblemTable entity, long rowId) {
        // After this call, the inserted question carries its new id. Options can then store that
        // id as their problemId.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ProblemTable entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ProblemTable entity) {
        // This dereferences entity without a null check. Callers must pass a non-null object.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
