/*
 * Stand-in for greenDAO's de.greenrobot.dao.Property: one column of a DAO's table, as declared in
 * the generated DAOs' Properties classes, and the source of query conditions.
 */
package de.greenrobot.dao;

import de.greenrobot.dao.query.WhereCondition;

public class Property {

    /** Position of the column in the table, the cursor and the statement (bind index - 1). */
    public final int ordinal;
    public final Class<?> type;
    public final String name;
    public final boolean primaryKey;
    public final String columnName;

    public Property(int ordinal, Class<?> type, String name, boolean primaryKey, String columnName) {
        this.ordinal = ordinal;
        this.type = type;
        this.name = name;
        this.primaryKey = primaryKey;
        this.columnName = columnName;
    }

    /** Condition "column = value"; the value is bound as a parameter. */
    public WhereCondition eq(Object value) {
        // Unlike greenDAO, this stub does not turn a Boolean or Date value into a number.
        return new WhereCondition("\"" + columnName + "\"=?", value);
    }
}
