/*
 * Reads and writes the contact table named by UserDao.TABLE_NAME through a DbOpenHelper, mapping
 * rows to and from JkxContactResponse objects. Every public method is synchronized on the single
 * instance, so bulk replace, lookups and deletes do not interleave. closeDB closes the helper and
 * drops the instance; the next getInstance builds a new manager and gets the helper again from the
 * application context.
 */
package com.welritro.client.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welritro.client.JkxApp;
import com.welritro.client.rsp.obj.JkxContactResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DemoDBManager {

	/**
	 * Created eagerly when the class loads; getInstance builds a new one only after closeDB has
	 * cleared this field.
	 */
	private static DemoDBManager dbMgr = new DemoDBManager();
	private DbOpenHelper dbHelper;

	private DemoDBManager() {
		dbHelper = DbOpenHelper.getInstance(JkxApp.getInstance().getApplicationContext());
	}

	public synchronized static DemoDBManager getInstance() {
		if (dbMgr == null) {
			dbMgr = new DemoDBManager();
		}
		return dbMgr;
	}

	/**
	 * save contact list
	 * 
	 * @param contactList
	 */
	public synchronized void saveContactList(List<JkxContactResponse> contactList) {

		// Replaces the whole table: every existing row is deleted first, so contacts missing from
		// the list are gone afterwards, and an empty list leaves the table empty.
		SQLiteDatabase db = dbHelper.getWritableDatabase();

		if (db.isOpen()) {
			db.delete(UserDao.TABLE_NAME, null, null);

			for (JkxContactResponse contact : contactList) {
				ContentValues values = new ContentValues();
				// The id is always put; other columns are put only when non-null, so they are left
				// out of the row rather than written as null.
				values.put(UserDao.COLUMN_NAME_RESIDENTID,
						contact.getmResident_Id());
				if (contact.getmResident_Name() != null) {
					values.put(UserDao.COLUMN_NAME_RESIDENTNAME,
							contact.getmResident_Name());
				}
				if (contact.getmResident_Mobile() != null)
					values.put(UserDao.COLUMN_NAME_RESIDENTMOBILE,
							contact.getmResident_Mobile());

				if (contact.getmResident_Img() != null)
					values.put(UserDao.COLUMN_NAME_RESIDENTAVATAR,
							contact.getmResident_Img());

				if (contact.getmLabel_Img() != null)
					values.put(UserDao.COLUMN_NAME_LABEL, contact.getmLabel_Img());
				if(contact.getmSFcode() != null)
					values.put(UserDao.COLUMN_NAME_CODE, contact.getmSFcode());
				if(contact.getIs_Attention() != null)
					values.put(UserDao.COLUMN_NAME_ATTENTION, contact.getIs_Attention());

				// replace inserts the row, or removes the old one first if the new row conflicts
				// with a uniqueness constraint, instead of failing.
				db.replace(UserDao.TABLE_NAME, null, values);
			}
		}

	}

	/***
	 * the contacts from local database
	 */
	public synchronized Map<String, JkxContactResponse> getContactList() {
		// Returns an empty map when the database is not open or the table has no rows.
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Map<String, JkxContactResponse> contacts = new HashMap<String, JkxContactResponse>();
		if (db.isOpen()) {
			Cursor cursor = db.rawQuery("select * from " + UserDao.TABLE_NAME, null);
			while (cursor.moveToNext()) {
				String id = cursor.getString(cursor.getColumnIndex(UserDao.COLUMN_NAME_RESIDENTID));
				String name = cursor.getString(cursor.getColumnIndex(UserDao.COLUMN_NAME_RESIDENTNAME));
				String mobile = cursor.getString(cursor.getColumnIndex(UserDao.COLUMN_NAME_RESIDENTMOBILE));
				String avatar = cursor.getString(cursor.getColumnIndex(UserDao.COLUMN_NAME_RESIDENTAVATAR));
				String lable = cursor.getString(cursor.getColumnIndex(UserDao.COLUMN_NAME_LABEL));
				String code = cursor.getString(cursor.getColumnIndex(UserDao.COLUMN_NAME_CODE));
				String attention = cursor.getString(cursor.getColumnIndex(UserDao.COLUMN_NAME_ATTENTION));
				JkxContactResponse contact = new JkxContactResponse();
				contact.setmResident_Id(id);
				contact.setmResident_Name(name);
				contact.setmResident_Mobile(mobile);
				contact.setmResident_Img(avatar);
				contact.setmLabel_Img(lable);
				contact.setmSFcode(code);
				contact.setIs_Attention(attention);
				// Keyed by id, so rows sharing an id keep only the last one read.
				contacts.put(id, contact);

			}
			cursor.close();
			return contacts;
		}

		return contacts;
	}

	/**
	 *delete a contact
	 * 
	 * @param userid
	 */
	public synchronized void deleteContact(String userid) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		if (db.isOpen()) {
			db.delete(UserDao.TABLE_NAME, UserDao.COLUMN_NAME_RESIDENTID + " = ?", new String[]{userid});
		}
	}

	public synchronized JkxContactResponse queryContact(String userid) {
		// When no row matches, an empty contact is returned instead of null, so callers must check
		// its fields.
		JkxContactResponse contact = new JkxContactResponse();
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		if (db.isOpen()) {
			Cursor cursor = db.rawQuery("select * from " + UserDao.TABLE_NAME
					+ " where " + UserDao.COLUMN_NAME_RESIDENTID + "= ?", new String[]{userid});
			// Each matching row overwrites the fields, so with several matches the last row's
			// values are kept.
			while (cursor.moveToNext()) {
				String id = cursor.getString(cursor.getColumnIndex(UserDao.COLUMN_NAME_RESIDENTID));
				String name = cursor.getString(cursor.getColumnIndex(UserDao.COLUMN_NAME_RESIDENTNAME));
				String mobile = cursor.getString(cursor.getColumnIndex(UserDao.COLUMN_NAME_RESIDENTMOBILE));
				String avatar = cursor.getString(cursor.getColumnIndex(UserDao.COLUMN_NAME_RESIDENTAVATAR));
				String lable = cursor.getString(cursor.getColumnIndex(UserDao.COLUMN_NAME_LABEL));
				String code = cursor.getString(cursor.getColumnIndex(UserDao.COLUMN_NAME_CODE));
				String attention = cursor.getString(cursor.getColumnIndex(UserDao.COLUMN_NAME_ATTENTION));

				contact.setmResident_Id(id);
				contact.setmResident_Name(name);
				contact.setmResident_Mobile(mobile);
				contact.setmResident_Img(avatar);
				contact.setmLabel_Img(lable);
				contact.setmSFcode(code);
				contact.setIs_Attention(attention);
			}
			cursor.close();
			return contact;
		}

		return contact;
	}

	/**
	 * Same null-skipping column rules as saveContactList, but writes one row without clearing the
	 * table.
	 */
	public synchronized void saveContact(JkxContactResponse contact) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(UserDao.COLUMN_NAME_RESIDENTID, contact.getmResident_Id());
		if (contact.getmResident_Name() != null) {
			values.put(UserDao.COLUMN_NAME_RESIDENTNAME, contact.getmResident_Name());
		}
		if (contact.getmResident_Mobile() != null)
			values.put(UserDao.COLUMN_NAME_RESIDENTMOBILE, contact.getmResident_Mobile());

		if (contact.getmResident_Img() != null)
			values.put(UserDao.COLUMN_NAME_RESIDENTAVATAR,contact.getmResident_Img());

		if (contact.getmLabel_Img() != null)
			values.put(UserDao.COLUMN_NAME_LABEL, contact.getmLabel_Img());
		if(contact.getmSFcode()!=null)
			values.put(UserDao.COLUMN_NAME_CODE, contact.getmSFcode());
		if (contact.getIs_Attention()!=null)
			values.put(UserDao.COLUMN_NAME_ATTENTION, contact.getIs_Attention());

		if (db.isOpen()) {
			db.replace(UserDao.TABLE_NAME, null, values);
		}
	}

	/**
	 * Clears the static field so the next getInstance builds a new manager around a helper from
	 * DbOpenHelper.getInstance.
	 */
	public synchronized void closeDB() {
		if (dbHelper != null) {
			dbHelper.closeDB();
		}

		dbMgr = null;
	}

}
