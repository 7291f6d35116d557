/*
 * greenDAO session that serves two DAOs, one for SearchHistoryBean and one for UserDbBean. The
 * constructor copies each DAO's config from the shared map, gives the copy an identity scope of
 * the requested type, builds the DAO from it and registers the DAO under its entity class.
 * Session-level calls can then route each entity to its DAO. clear() empties both identity caches.
 */
package com.ixmerex.norrerix.bean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig searchHistoryBeanDaoConfig;
    private final DaoConfig userDbBeanDaoConfig;

    private final SearchHistoryBeanDao searchHistoryBeanDao;
    private final UserDbBeanDao userDbBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope separate from other sessions built from the
        // same map. If an entry is absent, get returns null and the clone call throws.
        searchHistoryBeanDaoConfig = daoConfigMap.get(SearchHistoryBeanDao.class).clone();
        searchHistoryBeanDaoConfig.initIdentityScope(type);

        userDbBeanDaoConfig = daoConfigMap.get(UserDbBeanDao.class).clone();
        userDbBeanDaoConfig.initIdentityScope(type);

        searchHistoryBeanDao = new SearchHistoryBeanDao(searchHistoryBeanDaoConfig, this);
        userDbBeanDao = new UserDbBeanDao(userDbBeanDaoConfig, this);

        // Registering under the entity class lets generic session operations find the matching
        // DAO.
        registerDao(SearchHistoryBean.class, searchHistoryBeanDao);
        registerDao(UserDbBean.class, userDbBeanDao);
    }
    
    /**
     * Drops only the cached entity objects, so later loads read rows from the database again.
     * Stored rows are not touched.
     */
    public void clear() {
        searchHistoryBeanDaoConfig.clearIdentityScope();
        userDbBeanDaoConfig.clearIdentityScope();
    }

    public SearchHistoryBeanDao getSearchHistoryBeanDao() {
        return searchHistoryBeanDao;
    }

    public UserDbBeanDao getUserDbBeanDao() {
        return userDbBeanDao;
    }

}
