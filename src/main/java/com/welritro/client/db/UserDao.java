/*
 * Exposes the contact table's name and column names and forwards each contact operation to the
 * shared DemoDBManager. It keeps no state of its own, so any number of instances act on the same
 * table.
 */
package com.welritro.client.db;

import android.content.Context;

import com.welritro.client.rsp.obj.JkxContactResponse;

import java.util.List;
import java.util.Map;

public class UserDao{
	public static final String TABLE_NAME = "uers";
	/**
	 * Column names used by DemoDBManager's queries and writes; they must match the existing
	 * table's columns.
	 */
	public static final String COLUMN_NAME_RESIDENTID = "id";
	public static final String COLUMN_NAME_RESIDENTNAME = "name";
	public static final String COLUMN_NAME_RESIDENTMOBILE = "mobile";
	public static final String COLUMN_NAME_RESIDENTAVATAR = "avatar";
	public static final String COLUMN_NAME_LABEL = "label";
	public static final String COLUMN_NAME_CODE = "code";
	public static final String COLUMN_NAME_ATTENTION="attention";

	public UserDao(Context context) {

	}

	/**
	 * save contact list
	 * 
	 * @param contactList
	 */
	public void saveContactList(
			List<JkxContactResponse> contactList) {
		// Runs through the synchronized manager, which clears the table before inserting the list.
		DemoDBManager.getInstance().saveContactList(contactList);
	}

	/***
	 * return contact list
	 */
	public Map<String, JkxContactResponse> getContactList() {
		return DemoDBManager.getInstance().getContactList();
	}

	/**
	 * delete a contact
	 * 
	 * @param userid
	 */
	public void deleteContact(String userid) {
		DemoDBManager.getInstance().deleteContact(userid);
	}

	/**
	 * save a contact
	 * 
	 * @param user
	 */
	public void saveContact(JkxContactResponse user) {
		DemoDBManager.getInstance().saveContact(user);
	}



}
