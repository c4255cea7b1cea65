/*
 * Switches the MyBatis data source by name through reflection, so the MyBatis holder class is
 * needed only at run time. A static block looks up setDBName(String) on the holder class once,
 * using the context class loader of the thread that first initialises this class. setDataSource
 * then invokes that method. If the lookup fails, every later call does nothing, and the only trace
 * is the log line written at lookup time.
 */
package com.huawei.bsp.biz.common.dao.impl;

import com.huawei.bsp.biz.common.gapi.DataSourceContext;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 * MybatisDBContext
 *
 */
public class MybatisDBContext implements DataSourceContext {
    private static final Logger LOGGER = LoggerFactory.getLogger(MybatisDBContext.class);

    private static final String MYBATIS_DB_CONTEXT_CLASS = "com.huawei.bsp.mybatis.datasource.DbContextHolder";
    private static final String SET_DB_NAME_METHOD = "setDBName";

    private static Method mybatisContextMethod;

    static {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // Without a context class loader the method stays null, and setDataSource is then a
            // no-op.
            if(cl != null) {
                mybatisContextMethod = cl.loadClass(MYBATIS_DB_CONTEXT_CLASS).getMethod(SET_DB_NAME_METHOD, String.class);
            }
        } catch (ClassNotFoundException e) {
            LOGGER.error("can't get mybatis data source context，no class found");
        } catch (NoSuchMethodException e) {
            LOGGER.error("can't get mybatis data source context，no method found");
        } catch (SecurityException e) {
            LOGGER.error("can't get mybatis data source context，no permission to run");
        }
    }

    /**
     *
     * setDataSource
     *
     * @param dataSource dataSource
     */
    @Override
    public void setDataSource(String dataSource) {
        if(mybatisContextMethod != null) {
            try {
                // The null target works only for a static method; failures are logged, not
                // rethrown, so the caller is not told that the switch did not happen.
                mybatisContextMethod.invoke(null, dataSource);
            } catch (IllegalAccessException e) {
                LOGGER.error("can't set mybatis data source {}, no access",dataSource);
            } catch (IllegalArgumentException e) {
                LOGGER.error("can't set mybatis data source {}, no IllegalArgumentException",dataSource);
            } catch (InvocationTargetException e) {
                LOGGER.error("can't set mybatis data source {}, no InvocationTargetException",dataSource);
            }
        }
    }
}
