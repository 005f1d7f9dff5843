/*
 * Binds BaseEntityDao to FollowVisit rows through DBManager.newSession(), and deletes one row by
 * its key, boxing the long id to Long.
 */
package com.welritro.client.greenDB;

import com.welritro.client.greenDB.Table.FollowVisit;
import com.welritro.client.greenDB.Table.FollowVisitDao;

public class FollowVisitEntityDao extends 
BaseEntityDao<FollowVisitDao, FollowVisit, Long> {

	@Override
	public FollowVisitDao initEntityDao() {
		return DBManager.newSession().getFollowVisitDao();
	}

	public void deleteEntityByKey(long id){
		getEntityDao().deleteByKey(id);
	}
	
}
