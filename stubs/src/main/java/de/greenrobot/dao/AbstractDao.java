/*
 * Stand-in for greenDAO's de.greenrobot.dao.AbstractDao, typed on the SQLCipher stand-in's
 * SQLiteDatabase and SQLiteStatement: the base of the generated DAOs. It stores and loads rows of
 * the DAO's table through SQL, with every value bound as a parameter, and leaves the mapping
 * between entity and columns to the generated subclass (bindValues, readEntity, readKey, ...).
 */
package de.greenrobot.dao;

import android.database.Cursor;
import android.database.SQLException;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.dao.identityscope.IdentityScope;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.QueryBuilder;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteStatement;

public abstract class AbstractDao<T, K> {

    protected final DaoConfig config;
    protected final SQLiteDatabase db;
    protected final AbstractDaoSession session;
    /** The session's entities by key, or null when nothing is kept (IdentityScopeType.None). */
    private final IdentityScope<K, T> identityScope;

    private final String selectAllSql;
    private final String insertSql;
    private final String updateSql;
    private final String deleteSql;

    public AbstractDao(DaoConfig config) {
        this(config, null);
    }

    @SuppressWarnings("unchecked")
    public AbstractDao(DaoConfig config, AbstractDaoSession daoSession) {
        this.config = config;
        this.db = config.db;
        this.session = daoSession;
        this.identityScope = (IdentityScope<K, T>) config.getIdentityScope();

        String table = quote(config.tablename);
        StringBuilder columns = new StringBuilder();
        StringBuilder placeholders = new StringBuilder();
        StringBuilder assignments = new StringBuilder();
        for (int i = 0; i < config.properties.length; i++) {
            String column = quote(config.properties[i].columnName);
            String separator = i == 0 ? "" : ",";
            columns.append(separator).append(column);
            placeholders.append(separator).append('?');
            assignments.append(separator).append(column).append("=?");
        }
        // The key goes to the parameter after the columns that bindValues fills.
        String byKey = " WHERE " + quote(config.pkProperty.columnName) + "=?";
        selectAllSql = "SELECT " + columns + " FROM " + table + " ";
        insertSql = "INSERT INTO " + table + " (" + columns + ") VALUES (" + placeholders + ")";
        updateSql = "UPDATE " + table + " SET " + assignments + byKey;
        deleteSql = "DELETE FROM " + table + byKey;
    }

    private static String quote(String name) {
        return "\"" + name + "\"";
    }

    /** Binds every column of entity; bind index = Property ordinal + 1. */
    protected abstract void bindValues(SQLiteStatement stmt, T entity);

    /** Reads the key of the row whose columns start at offset. */
    protected abstract K readKey(Cursor cursor, int offset);

    /** Builds an entity from the row whose columns start at offset. */
    protected abstract T readEntity(Cursor cursor, int offset);

    /** Fills entity from the row whose columns start at offset. Not used by this stand-in. */
    protected abstract void readEntity(Cursor cursor, T entity, int offset);

    /** Gives entity the key of its new row and returns that key. */
    protected abstract K updateKeyAfterInsert(T entity, long rowId);

    /** The key of entity, or null when it has none yet. */
    protected abstract K getKey(T entity);

    /** Whether entities can update themselves through a session. Not used by this stand-in. */
    protected abstract boolean isEntityUpdateable();

    /**
     * Stores entity as a new row and returns its row id. A null key lets the database pick one,
     * which is then set on entity; a set key is stored as is (a row with that key must not exist).
     */
    public long insert(T entity) {
        SQLiteStatement stmt = db.compileStatement(insertSql);
        long rowId;
        try {
            bindValues(stmt, entity);
            rowId = stmt.executeInsert();
        } finally {
            stmt.close();
        }
        // greenDAO skips this step when executeInsert returns -1, but this stub still sets the key
        // and keeps the entity in the scope.
        K key = updateKeyAfterInsert(entity, rowId);
        if (identityScope != null && key != null) {
            identityScope.put(key, entity);
        }
        return rowId;
    }

    /** Writes every column of entity into the row with entity's key. */
    public void update(T entity) {
        K key = keyOf(entity);
        SQLiteStatement stmt = db.compileStatement(updateSql);
        try {
            bindValues(stmt, entity);
            bindKey(stmt, config.properties.length + 1, key);
            stmt.execute();
        } finally {
            stmt.close();
        }
        if (identityScope != null) {
            identityScope.put(key, entity);
        }
    }

    /** Deletes the row with entity's key. */
    public void delete(T entity) {
        deleteByKey(keyOf(entity));
    }

    /** Deletes the row with key; a key no row has deletes nothing. */
    public void deleteByKey(K key) {
        if (key == null) {
            throw new SQLException("Cannot delete from " + config.tablename + ": the key is null");
        }
        SQLiteStatement stmt = db.compileStatement(deleteSql);
        try {
            bindKey(stmt, 1, key);
            stmt.execute();
        } finally {
            stmt.close();
        }
        if (identityScope != null) {
            identityScope.remove(key);
        }
    }

    /** All rows, in table order. */
    public List<T> loadAll() {
        return queryRaw("");
    }

    public QueryBuilder<T> queryBuilder() {
        return new QueryBuilder<T>(this);
    }

    /**
     * Runs "SELECT all columns FROM table " + where, binding selectionArg to its ? parameters in
     * order. where may hold WHERE and ORDER BY clauses or be empty. Returns an ArrayList.
     */
    public List<T> queryRaw(String where, String... selectionArg) {
        Cursor cursor = db.rawQuery(selectAllSql + where, selectionArg);
        try {
            List<T> list = new ArrayList<T>(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(loadCurrent(cursor));
            }
            return list;
        } finally {
            cursor.close();
        }
    }

    /** The entity of the cursor's current row; the kept object when the session has one for its key. */
    private T loadCurrent(Cursor cursor) {
        if (identityScope == null) {
            return readEntity(cursor, 0);
        }
        K key = readKey(cursor, 0);
        T entity = key != null ? identityScope.get(key) : null;
        if (entity == null) {
            entity = readEntity(cursor, 0);
            if (key != null) {
                identityScope.put(key, entity);
            }
        }
        return entity;
    }

    private K keyOf(T entity) {
        K key = getKey(entity);
        if (key == null) {
            throw new SQLException("Entity has no key in " + config.tablename);
        }
        return key;
    }

    private static void bindKey(SQLiteStatement stmt, int index, Object key) {
        if (key instanceof Long) {
            stmt.bindLong(index, (Long) key);
        } else {
            stmt.bindString(index, key.toString());
        }
    }
}
