package com.beldatra.base.framework.dao;

import java.util.Properties;

import javax.sql.DataSource;

/**
 * This is not a public class,it is opend for internal framework.
 */

class DataSourceHolder
{
    DataSourceHolder(DataSource ds, Properties properties)
    {
        super();
        this.ds = ds;
        this.owners = 1;
        this.properties = properties;
    }
    
    DataSource ds;
    
    /**
     * Owner count for the named pool. It starts at 1, and the pool is closed when it drops to 0.
     */
    int owners;
    
    Properties properties;
}
