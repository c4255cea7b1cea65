/*
 * Builds one Hibernate SessionFactory for the transport data and shares it across all instances
 * through a static field. The first call to getSessionFactory creates a
 * TETransSessionFactoryConfigurator from the given URL and database name, initialises it, and
 * takes the factory from a HibernateTemplateImpl built on it. Later calls return the cached
 * factory, and their arguments do not change it.
 */
package com.huawei.trans.nglct.impl;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.dao.TETransSessionFactoryConfigurator;
import com.huawei.uflight.hibernate.ISessionFactoryConfigurator;
import com.huawei.uflight.hibernate.impl.ExtensionCache;
import com.huawei.uflight.hibernate.template.impl.HibernateTemplateImpl;
import com.huawei.vmf.extendpoint.framework.IHibernateSessionFactory;

import java.net.URL;
import java.util.List;

import org.hibernate.SessionFactory;
import org.slf4j.Logger;

public class TETransHibernateSessionFactory implements IHibernateSessionFactory {
    private URL url;

    private String dbName;

    private static SessionFactory sessionFacory;

    private static Object lockObj = new Object();

    private static Logger LOGGER = TELogFactory.getNormalLogger();

    public SessionFactory getSessionFactory(URL url, String dbName) {
        this.url = url;
        this.dbName = dbName;
        // The static lock makes the null check and the creation happen as one step, so concurrent
        // first calls build the factory only once.
        synchronized (lockObj) {
            // 得到本地的sessionFactory
            if (this.sessionFacory == null) {
                try {
                    // 初始化HibernateTemplate类初始化
                    ISessionFactoryConfigurator configurator = new TETransSessionFactoryConfigurator(
                            this.url, this.dbName
                    );
                    configurator.initSessionFactory();
                    HibernateTemplateImpl ht = new HibernateTemplateImpl(configurator);
                    this.sessionFacory = ht.getSessionFactory();
                } catch (Exception e) {
                    this.LOGGER.error("configurator.initSessionFactory() Exception", e);
                }
            }
        }
        return sessionFacory;
    }

    /**
     * Scans the classes ExtensionCache holds for dbName one by one and returns true as soon as a
     * fully qualified name equals Name.
     */
    private boolean isExistPO(String Name, String dbName)
    {
        boolean res = false;
        List<Class> poClasses = ExtensionCache.getInstance().get(dbName);
        for (Class poClass : poClasses)
        {
            if (poClass.getName().equals(Name))
            {
                res = true;
                break;
            }
        }
        return res;
    }
}
