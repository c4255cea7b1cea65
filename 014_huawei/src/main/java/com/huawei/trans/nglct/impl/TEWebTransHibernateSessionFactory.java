/*
 * Supplies Hibernate SessionFactory objects cached by database name. The first request for a name
 * builds a factory from the URL through SessionFactoryConfigurator and HibernateTemplateImpl, and
 * later requests return the cached one. Lookup and creation run under a lock shared by all
 * instances, while each instance keeps its own cache.
 */
package com.huawei.trans.nglct.impl;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.uflight.hibernate.ISessionFactoryConfigurator;
import com.huawei.uflight.hibernate.impl.SessionFactoryConfigurator;
import com.huawei.uflight.hibernate.template.impl.HibernateTemplateImpl;
import com.huawei.vmf.extendpoint.framework.IHibernateSessionFactory;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.hibernate.SessionFactory;
import org.slf4j.Logger;

/**
 * 按数据库名缓存的Hibernate SessionFactory提供者
 */
public class TEWebTransHibernateSessionFactory implements IHibernateSessionFactory
{
    private static Object lockObj = new Object();
    
    private static Logger LOGGER = TELogFactory.getNormalLogger();
    
    /**
     * session缓存
     */
    private Map<String, SessionFactory> sessionCache = new HashMap<String, SessionFactory>();
    
    @Override
    public SessionFactory getSessionFactory(URL url, String dbName) {
	LOGGER.info("[TEWebTransHibernateSessionFactory]get session factory.");
        SessionFactory sessionFacory = null;
        synchronized (lockObj)
        {
            // The URL is used only when a name is first built, so a later call with another URL
            // for the same name gets the cached factory.
            sessionFacory = sessionCache.get(dbName);
            if (null == sessionFacory) {
    		try {
    		    ISessionFactoryConfigurator configurator = new SessionFactoryConfigurator(url, dbName);  
    		    configurator.initSessionFactory() ;  
    		    HibernateTemplateImpl templateImpl = new HibernateTemplateImpl(configurator);  
    		    sessionFacory = templateImpl.getSessionFactory();
    		    sessionCache.put(dbName, sessionFacory);
    		    LOGGER.info("[TEWebTransHibernateSessionFactory]construct session factory successful! " + dbName);
    		} catch (Exception e) {
    			// On failure nothing is cached and null is returned, so the next call for this
    			// name tries again.
    			LOGGER.error("configurator.initSessionFactory() error");
    		}
            } else {
        	LOGGER.info("[TEWebTransHibernateSessionFactory]get session factory from cache.");
            }
        }

        return sessionFacory;
        
    }

}
