/*
 * Keeps one open database handle and one DaoConfig per DAO in static fields, filled by the first
 * newSession call under the class lock; later calls only wrap them in a new DaoSession. Tables are
 * created with the if-not-exists flag, so rows survive every open and reopen.
 */
package com.welritro.client.greenDB;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import com.welritro.client.JkxApp;
import com.welritro.client.greenDB.Table.DaoSession;
import com.welritro.client.greenDB.Table.FollowVisitDao;
import com.welritro.client.greenDB.Table.MedicalDao;
import com.welritro.client.greenDB.Table.ResidentDao;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Opens the local database (one file in the application's database folder) on the application's
 * first use, creates the RESIDENT, FOLLOW_VISIT and MEDICAL tables if they are missing, and hands
 * out sessions on it.
 */
public class DBManager {

	/**
	 * File name inside the application's database folder; a different name starts an empty
	 * database.
	 */
	private static final String DB_NAME = "jkx_follow_visit.db";
	/** SQLCipher key. Empty: the file is not encrypted. */
	private static final String DB_PASSWORD = "";

	private static SQLiteDatabase mDatabase;
	/** The application the database was opened for; a new one (a restart) opens the file again. */
	private static JkxApp mOwner;
	/**
	 * Keyed by DAO class. Every config here is bound to the handle in mDatabase, and the two are
	 * always replaced together.
	 */
	private static Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> mDaoConfigMap;

	/**
	 * A new session on the database. Each session keeps its own loaded entities, one object per
	 * row; the rows are shared by all sessions.
	 */
	public static synchronized DaoSession newSession() {
		if (mDatabase == null || mOwner != JkxApp.getInstance()) {
			mOwner = JkxApp.getInstance();
			File file = mOwner.getApplicationContext().getDatabasePath(DB_NAME);
			// The database folder may not exist yet on a fresh install, and opening a file in a
			// missing folder fails.
			file.getParentFile().mkdirs();
			SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file.getPath(), DB_PASSWORD);
			ResidentDao.createTable(db, true);
			FollowVisitDao.createTable(db, true);
			MedicalDao.createTable(db, true);

			// Built in a local map and stored only after all three configs exist.
			Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> map = new HashMap<Class<? extends AbstractDao<?, ?>>, DaoConfig>();
			map.put(ResidentDao.class, new DaoConfig(db, ResidentDao.class));
			map.put(FollowVisitDao.class, new DaoConfig(db, FollowVisitDao.class));
			map.put(MedicalDao.class, new DaoConfig(db, MedicalDao.class));
			mDaoConfigMap = map;
			mDatabase = db;
		}
		return new DaoSession(mDatabase, IdentityScopeType.Session, mDaoConfigMap);
	}
}
