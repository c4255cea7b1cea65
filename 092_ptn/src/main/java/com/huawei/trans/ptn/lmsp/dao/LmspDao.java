/*
 * Provides a database access object for LMSP data on top of the framework's default DAO. Instances
 * come from the DAO factory against the VMF database, either inside a caller's transaction context
 * or with a fresh one.
 */
package com.huawei.trans.ptn.lmsp.dao;

import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.DefaultDao;
import com.huawei.vmf.adapter.framework.dao.RelationMetaMgr;
import com.huawei.vmf.adapter.framework.transaction.Context;

import org.hibernate.SessionFactory;

/**
 * 业务层数据库操作类
 */
public final class LmspDao extends DefaultDao {

    /**
     * Constructor(LmspDao)
     * 
     * @param sessionsFactory 对象
     * @param relationMgr 对象
     */
    public LmspDao(SessionFactory sessionsFactory, RelationMetaMgr relationMgr) {
        super(sessionsFactory, relationMgr);
    }

    /**
     * @param context 事务上下文
     * @return LmspDao
     */
    public static LmspDao newInstance(Context context) {
        // Shares the caller's context, so work done through this DAO joins that transaction.
        return DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, context, LmspDao.class);
    }

    /**
     * 不带事务
     * 
     * @return LmspDao
     */
    public static LmspDao newInstance() {
        return DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, new Context(), LmspDao.class);
    }

}
