package com.ixmerex.norrerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixmerex.norrerix.bean.DaoSession;
import com.ixmerex.norrerix.bean.SearchHistoryBean;
import com.ixmerex.norrerix.bean.SearchHistoryBeanDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NorreRixAppTest {

    @Test
    public void appStartsWithADatabaseThatKeepsSearchHistory() {
        NorreRixApp app = (NorreRixApp) RuntimeEnvironment.getApplication();
        DaoSession session = app.getDaoSession();
        assertTrue(app.getDb().isOpen());

        SearchHistoryBeanDao dao = session.getSearchHistoryBeanDao();
        dao.insert(new SearchHistoryBean(null, "连衣裙", 1000L, "u1"));
        dao.insert(new SearchHistoryBean(null, "手机", 2000L, "u1"));

        List<SearchHistoryBean> list = dao.queryBuilder()
                .where(SearchHistoryBeanDao.Properties.Account.eq("u1"))
                .orderDesc(SearchHistoryBeanDao.Properties.Date).list();
        assertEquals(2, list.size());
        assertEquals("手机", list.get(0).getKeyWord());
    }
}
