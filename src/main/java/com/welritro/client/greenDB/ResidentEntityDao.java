/*
 * Binds BaseEntityDao to Resident rows through DBManager.newSession(), and deletes one row by key,
 * boxing the long id to Long.
 */
package com.welritro.client.greenDB;

import com.welritro.client.greenDB.Table.Resident;
import com.welritro.client.greenDB.Table.ResidentDao;

public class ResidentEntityDao extends 
BaseEntityDao<ResidentDao, Resident, Long> {

	@Override
	public ResidentDao initEntityDao() {
		return DBManager.newSession().getResidentDao();
	}
	
	
	public void deleteEntityByKey(long id){
		getEntityDao().deleteByKey(id);
	}
	
}
