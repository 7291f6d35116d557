/*
 * Database session that builds one DAO per stored bean type from the given config map and
 * registers each DAO under its bean class.
 */
package norrerix.ixmerex.com.norrerix.bean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Knows all DAOs.
*/
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig searchHistoryBeanDaoConfig;
    private final DaoConfig userDbBeanDaoConfig;

    private final SearchHistoryBeanDao searchHistoryBeanDao;
    private final UserDbBeanDao userDbBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Each config is cloned before its identity scope is set, so this session's entity cache
        // stays apart from the shared map entry. The map must hold both DAO classes, or get
        // returns null and this line throws.
        searchHistoryBeanDaoConfig = daoConfigMap.get(SearchHistoryBeanDao.class).clone();
        searchHistoryBeanDaoConfig.initIdentityScope(type);

        userDbBeanDaoConfig = daoConfigMap.get(UserDbBeanDao.class).clone();
        userDbBeanDaoConfig.initIdentityScope(type);

        searchHistoryBeanDao = new SearchHistoryBeanDao(searchHistoryBeanDaoConfig, this);
        userDbBeanDao = new UserDbBeanDao(userDbBeanDaoConfig, this);

        registerDao(SearchHistoryBean.class, searchHistoryBeanDao);
        registerDao(UserDbBean.class, userDbBeanDao);
    }
    
    public void clear() {
        // Drops the cached entities in both identity scopes; rows in the database are not touched.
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
