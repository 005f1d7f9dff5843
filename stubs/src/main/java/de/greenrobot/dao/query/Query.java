/*
 * Stand-in for greenDAO's de.greenrobot.dao.query.Query: a built query that can be run again.
 */
package de.greenrobot.dao.query;

import java.util.List;

import de.greenrobot.dao.AbstractDao;

public class Query<T> {

    private final AbstractDao<T, ?> dao;
    private final String where;
    private final String[] parameters;

    Query(AbstractDao<T, ?> dao, String where, String[] parameters) {
        this.dao = dao;
        this.where = where;
        this.parameters = parameters;
    }

    /** Runs the query; the result is an ArrayList in the query's order. */
    public List<T> list() {
        return dao.queryRaw(where, parameters);
    }
}
