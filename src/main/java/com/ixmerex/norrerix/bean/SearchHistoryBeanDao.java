/*
 * Maps SearchHistoryBean to the SEARCH_HISTORY_BEAN table for greenDAO: the static methods create
 * or drop the table, entities are written by binding their fields to statement parameters, and
 * rows are read back by cursor column offsets. The column order is the same throughout: id,
 * keyWord, date, account, as the Properties ordinals 0 to 3, the SQL parameters 1 to 4 and the
 * cursor offsets offset + 0 to offset + 3.
 */
package com.ixmerex.norrerix.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "SEARCH_HISTORY_BEAN".
 */
public class SearchHistoryBeanDao extends AbstractDao<SearchHistoryBean, Long> {

    public static final String TABLENAME = "SEARCH_HISTORY_BEAN";

    /**
     * Properties of entity SearchHistoryBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 must match the column order of createTable and the offsets used by
         * readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property KeyWord = new Property(1, String.class, "keyWord", false, "KEY_WORD");
        public final static Property Date = new Property(2, long.class, "date", false, "DATE");
        public final static Property Account = new Property(3, String.class, "account", false, "ACCOUNT");
    }


    public SearchHistoryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id as INTEGER PRIMARY KEY is SQLite's rowid alias, so binding no id lets SQLite assign
        // one; DATE is NOT NULL to match the primitive long field.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_HISTORY_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"KEY_WORD\" TEXT," + // 1: keyWord
                "\"DATE\" INTEGER NOT NULL ," + // 2: date
                "\"ACCOUNT\" TEXT);"); // 3: account
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_HISTORY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchHistoryBean entity) {
        // Statements are reused across entities, so without clearing, a null keyWord or account
        // would keep the previous entity's value instead of being stored as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String keyWord = entity.getKeyWord();
        if (keyWord != null) {
            stmt.bindString(2, keyWord);
        }
        // date is a primitive, so it is always bound, matching the NOT NULL column.
        stmt.bindLong(3, entity.getDate());

        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(4, account);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchHistoryBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String keyWord = entity.getKeyWord();
        if (keyWord != null) {
            stmt.bindString(2, keyWord);
        }
        stmt.bindLong(3, entity.getDate());

        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(4, account);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is at column offset + 0; a NULL _id reads as null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SearchHistoryBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor: with offset 0 keyWord is
        // column 1, and with offset 4 it is column 5.
        SearchHistoryBean entity = new SearchHistoryBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // keyWord
            cursor.getLong(offset + 2), // date
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // account
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SearchHistoryBean entity, int offset) {
        // Fills an existing instance in place, with the same null handling as the constructor
        // path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKeyWord(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDate(cursor.getLong(offset + 2));
        entity.setAccount(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(SearchHistoryBean entity, long rowId) {
        // Copies SQLite's row id into the entity so that later updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SearchHistoryBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SearchHistoryBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
