/*
 * Holds one DAO for each of three tables, Resident, FollowVisit and Medical, all working on the
 * given SQLCipher database. The constructor copies each table's config from daoConfigMap, gives
 * the copy an identity scope of the requested type, builds the DAO on it and registers it under
 * its entity class, so the session can route entity calls to the matching DAO. clear() empties all
 * three identity scopes, dropping the entities cached in them.
 */
package com.welritro.client.greenDB.Table;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * @see de.greenrobot.dao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig residentDaoConfig;
    private final DaoConfig followVisitDaoConfig;
    private final DaoConfig medicalDaoConfig;

    private final ResidentDao residentDao;
    private final FollowVisitDao followVisitDao;
    private final MedicalDao medicalDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope created here inside this session instead of on the
        // shared map entry; the map needs an entry for each DAO class, or get returns null and
        // clone throws.
        residentDaoConfig = daoConfigMap.get(ResidentDao.class).clone();
        residentDaoConfig.initIdentityScope(type);

        followVisitDaoConfig = daoConfigMap.get(FollowVisitDao.class).clone();
        followVisitDaoConfig.initIdentityScope(type);

        medicalDaoConfig = daoConfigMap.get(MedicalDao.class).clone();
        medicalDaoConfig.initIdentityScope(type);

        residentDao = new ResidentDao(residentDaoConfig, this);
        followVisitDao = new FollowVisitDao(followVisitDaoConfig, this);
        medicalDao = new MedicalDao(medicalDaoConfig, this);

        registerDao(Resident.class, residentDao);
        registerDao(FollowVisit.class, followVisitDao);
        registerDao(Medical.class, medicalDao);
    }
    
    public void clear() {
        residentDaoConfig.getIdentityScope().clear();
        followVisitDaoConfig.getIdentityScope().clear();
        medicalDaoConfig.getIdentityScope().clear();
    }

    public ResidentDao getResidentDao() {
        return residentDao;
    }

    public FollowVisitDao getFollowVisitDao() {
        return followVisitDao;
    }

    public MedicalDao getMedicalDao() {
        return medicalDao;
    }

}
