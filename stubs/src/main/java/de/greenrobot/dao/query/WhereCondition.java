/*
 * Stand-in for greenDAO's de.greenrobot.dao.query.WhereCondition: one SQL condition of a query,
 * with the value that is bound to its parameter.
 */
package de.greenrobot.dao.query;

public class WhereCondition {

    /** SQL text with one ? for the value. */
    final String sql;
    final Object value;

    public WhereCondition(String sql, Object value) {
        this.sql = sql;
        this.value = value;
    }
}
