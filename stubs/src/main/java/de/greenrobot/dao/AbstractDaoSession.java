/*
 * Stand-in for greenDAO's de.greenrobot.dao.AbstractDaoSession, typed on the SQLCipher stand-in's
 * SQLiteDatabase: the base of a generated DaoSession, which holds one DAO per entity class.
 */
package de.greenrobot.dao;

import java.util.HashMap;
import java.util.Map;

import net.sqlcipher.database.SQLiteDatabase;

public class AbstractDaoSession {

    private final SQLiteDatabase db;
    private final Map<Class<?>, AbstractDao<?, ?>> entityToDao = new HashMap<Class<?>, AbstractDao<?, ?>>();

    public AbstractDaoSession(SQLiteDatabase db) {
        this.db = db;
    }

    /** Records dao as the DAO of entityClass in this session. */
    protected <T> void registerDao(Class<T> entityClass, AbstractDao<T, ?> dao) {
        entityToDao.put(entityClass, dao);
    }
}
