/*
 * Stand-in for greenDAO's de.greenrobot.dao.query.QueryBuilder: builds a SELECT on a DAO's table
 * from conditions (all joined by AND) and an order.
 */
package de.greenrobot.dao.query;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;

public class QueryBuilder<T> {

    private final AbstractDao<T, ?> dao;
    private final StringBuilder where = new StringBuilder();
    private final List<String> values = new ArrayList<String>();
    private final StringBuilder orderBy = new StringBuilder();

    public QueryBuilder(AbstractDao<T, ?> dao) {
        this.dao = dao;
    }

    /** Adds the conditions; every condition added, also by earlier calls, must hold. */
    public QueryBuilder<T> where(WhereCondition cond, WhereCondition... condMore) {
        add(cond);
        for (WhereCondition more : condMore) {
            add(more);
        }
        return this;
    }

    private void add(WhereCondition cond) {
        where.append(where.length() == 0 ? "WHERE " : " AND ").append(cond.sql);
        values.add(cond.value == null ? null : cond.value.toString());
    }

    /** Orders by the properties, each descending, after any order added before. */
    public QueryBuilder<T> orderDesc(Property... properties) {
        for (Property property : properties) {
            orderBy.append(orderBy.length() == 0 ? " ORDER BY " : ",")
                    .append('"').append(property.columnName).append("\" DESC");
        }
        return this;
    }

    public Query<T> build() {
        return new Query<T>(dao, where.toString() + orderBy, values.toArray(new String[values.size()]));
    }
}
