/*
 * Thin wrapper over UserDao: each method passes straight through with no caching of its own, so
 * every call reads or writes the store through the DAO.
 */
package com.welritro.client.chat;

import android.content.Context;

import com.welritro.client.db.UserDao;
import com.welritro.client.rsp.obj.JkxContactResponse;

import java.util.Map;

/**
 * The chat contacts kept on the device, stored through UserDao.
 */
public class DemoModel {

	private UserDao dao;

	public DemoModel(Context context) {
		dao = new UserDao(context);
	}

	public void saveContact(JkxContactResponse user) {
		dao.saveContact(user);
	}

	public void deleteContact(String userId) {
		dao.deleteContact(userId);
	}

	public Map<String, JkxContactResponse> getContactList() {
		return dao.getContactList();
	}
}
