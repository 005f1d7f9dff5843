/*
 * Binds BaseEntityDao to Medical rows through DBManager.newSession(), and deletes one row by key,
 * boxing the long id to Long.
 */
package com.welritro.client.greenDB;

import com.welritro.client.greenDB.Table.Medical;
import com.welritro.client.greenDB.Table.MedicalDao;

public class MedicalEntityDao extends 
BaseEntityDao<MedicalDao, Medical, Long> {

	@Override
	public MedicalDao initEntityDao() {
		return DBManager.newSession().getMedicalDao();
	}
	
	public void deleteEntityByKey(long id ){
		getEntityDao().deleteByKey(id);
	}
}
