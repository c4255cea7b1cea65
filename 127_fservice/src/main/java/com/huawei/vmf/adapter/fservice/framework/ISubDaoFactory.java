package com.huawei.vmf.adapter.fservice.framework;

import org.hibernate.SessionFactory;
import org.hibernate.StatelessSession;

/**
 * Extension point that hands the default DAO a product's sub-DAO for the given sessions.
 */
public interface ISubDaoFactory {
    /**
     * Receives both session kinds, so the sub-DAO it returns can use either one.
     */
    IDefaultSubDao getSubDao(SessionFactory sessionFactory, StatelessSession statelessSession);
}
