/*
 * Gives ERPS code a DAO for the VMF database that is obtained from the framework's DaoFactory
 * rather than built directly.
 */
package com.huawei.trans.ptn.erps.dao;

import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.DefaultDao;
import com.huawei.vmf.adapter.framework.dao.RelationMetaMgr;
import com.huawei.vmf.adapter.framework.transaction.Context;

import org.hibernate.SessionFactory;

/**
 * <p/>
 * ERPS相关数据库操作
 * <p/>
 */
public final class ErpsDao extends DefaultDao {
    public ErpsDao(SessionFactory sf, RelationMetaMgr relationMgr) {
        super(sf, relationMgr);
    }

    /**
     * Both factories ask DaoFactory for the ERPS DAO on VMF_DB; this one starts a fresh Context,
     * while the overload joins the caller's transaction context.
     */
    public static ErpsDao newInstance() {
        return (ErpsDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, new Context(), ErpsDao.class);
    }

    public static ErpsDao newInstance(Context context) {
        return (ErpsDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, context, ErpsDao.class);
    }
}
