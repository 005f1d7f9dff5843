/*
 * getEntityDao builds the DAO through the subclass's initEntityDao on the first call and returns
 * the same object after that; a null result is not kept, so the next call builds it again.
 */
package com.welritro.client.greenDB;

import de.greenrobot.dao.AbstractDao;

/**
 * Base of the DAO wrappers. D is the generated DAO, T its entity and K its key. The DAO is made by
 * initEntityDao on first use and kept, so every call through one wrapper uses the same session.
 */
public abstract class BaseEntityDao<D extends AbstractDao<T, K>, T, K> {

	private D mEntityDao;

	public abstract D initEntityDao();

	public D getEntityDao() {
		if (mEntityDao == null) {
			mEntityDao = initEntityDao();
		}
		return mEntityDao;
	}
}
