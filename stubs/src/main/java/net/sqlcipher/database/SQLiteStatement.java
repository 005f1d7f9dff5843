/*
 * Stand-in for SQLCipher's net.sqlcipher.database.SQLiteStatement (a compiled statement of the
 * encrypted SQLite database), with only the members the project and the greenDAO stand-in call.
 * Every call is handed on to android.database.sqlite.SQLiteStatement. Bind indexes start at 1.
 */
package net.sqlcipher.database;

public class SQLiteStatement {

    private final android.database.sqlite.SQLiteStatement statement;

    SQLiteStatement(android.database.sqlite.SQLiteStatement statement) {
        this.statement = statement;
    }

    /** Unbinds every parameter, so each one not bound again is NULL. */
    public void clearBindings() {
        statement.clearBindings();
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    public void execute() {
        statement.execute();
    }

    /** Runs an INSERT and returns the row id of the new row. */
    public long executeInsert() {
        return statement.executeInsert();
    }

    public void close() {
        statement.close();
    }
}
