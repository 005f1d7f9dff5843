/*
 * Opens the local contacts database as a process-wide singleton bound to the application context.
 * The residents table is created only the first time the database file is made.
 */
package com.welritro.client.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The chat contacts database: one table of residents (UserDao), keyed by resident id.
 */
public class DbOpenHelper extends SQLiteOpenHelper {

	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_NAME = "jkx_contacts.db";

	/**
	 * The resident id is the primary key, so inserting a second row with the same id fails unless
	 * the insert replaces.
	 */
	private static final String USERNAME_TABLE_CREATE = "CREATE TABLE "
			+ UserDao.TABLE_NAME + " ("
			+ UserDao.COLUMN_NAME_RESIDENTID + " TEXT PRIMARY KEY, "
			+ UserDao.COLUMN_NAME_RESIDENTNAME + " TEXT, "
			+ UserDao.COLUMN_NAME_RESIDENTMOBILE + " TEXT, "
			+ UserDao.COLUMN_NAME_RESIDENTAVATAR + " TEXT, "
			+ UserDao.COLUMN_NAME_LABEL + " TEXT, "
			+ UserDao.COLUMN_NAME_CODE + " TEXT, "
			+ UserDao.COLUMN_NAME_ATTENTION + " TEXT);";

	private static DbOpenHelper instance;

	private DbOpenHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	public static synchronized DbOpenHelper getInstance(Context context) {
		if (instance == null) {
			instance = new DbOpenHelper(context.getApplicationContext());
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(USERNAME_TABLE_CREATE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Closes the shared helper and drops it, so the next getInstance opens the database afresh.
	 */
	public synchronized void closeDB() {
		if (instance != null) {
			instance.close();
			instance = null;
		}
	}
}
