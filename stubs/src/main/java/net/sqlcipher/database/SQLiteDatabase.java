/*
 * Stand-in for SQLCipher's net.sqlcipher.database.SQLiteDatabase (the encrypted SQLite database
 * class), with only the members the project and the greenDAO stand-in call. Every call is handed
 * on to android.database.sqlite.SQLiteDatabase. The password given when opening is taken and
 * ignored: nothing is encrypted, the file is a plain SQLite database.
 */
package net.sqlcipher.database;

import android.database.Cursor;

public class SQLiteDatabase {

    private final android.database.sqlite.SQLiteDatabase db;

    private SQLiteDatabase(android.database.sqlite.SQLiteDatabase db) {
        this.db = db;
    }

    /**
     * Opens the database file at path, creating it if it does not exist. The password is ignored
     * (no encryption in this stand-in).
     */
    public static SQLiteDatabase openOrCreateDatabase(String path, String password) {
        return new SQLiteDatabase(android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(path, null));
    }

    public void execSQL(String sql) {
        db.execSQL(sql);
    }

    /** Runs a query; each ? in sql takes the value at the same place in selectionArgs. */
    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return db.rawQuery(sql, selectionArgs);
    }

    public SQLiteStatement compileStatement(String sql) {
        return new SQLiteStatement(db.compileStatement(sql));
    }
}
