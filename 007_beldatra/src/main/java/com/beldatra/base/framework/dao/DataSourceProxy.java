/*
 * Presents a stable DataSource whose target can be replaced at run time. Every connection,
 * log-writer and timeout call goes to whatever DataSource the AtomicReference holds at that
 * moment, and setDataSource swaps it.
 */
package com.beldatra.base.framework.dao;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Logger;

import javax.sql.DataSource;

/**
 * This is not a public class,it is opend for internal framework.
 */

class DataSourceProxy implements DataSource
{
    /**
     * Holding the target in an AtomicReference makes a swap visible to other threads without
     * locking.
     */
    private AtomicReference<DataSource> dsRef;
    
    DataSourceProxy(DataSource ds)
    {
        dsRef = new AtomicReference<DataSource>(ds);
    }
    
    /**
     * Calls already under way keep the old target; later calls use the new one.
     */
    void setDataSource(DataSource ds)
    {
        dsRef.set(ds);
    }
    
    public Connection getConnection()
        throws SQLException
    {
        return dsRef.get().getConnection();
    }
    
    public Connection getConnection(String username, String mid)
        throws SQLException
    {
        return dsRef.get().getConnection(username, mid);
    }
    
    public PrintWriter getLogWriter()
        throws SQLException
    {
        return dsRef.get().getLogWriter();
    }
    
    public int getLoginTimeout()
        throws SQLException
    {
        return dsRef.get().getLoginTimeout();
    }
    
    public void setLogWriter(PrintWriter out)
        throws SQLException
    {
        dsRef.get().setLogWriter(out);
    }
    
    public void setLoginTimeout(int seconds)
        throws SQLException
    {
        dsRef.get().setLoginTimeout(seconds);
    }
    
    /**
     * Reports no wrapping, and unwrap returns null, so callers cannot reach the target through the
     * JDBC wrapper methods.
     */
    public boolean isWrapperFor(Class<?> iface)
        throws SQLException
    {
        return false;
    }
    
    public <T> T unwrap(Class<T> iface)
        throws SQLException
    {
        return null;
    }
    
    @Override
    public Logger getParentLogger() throws SQLFeatureNotSupportedException
    {
        throw new SQLFeatureNotSupportedException("This mothod is not supported which inherited from jre1.7");
    }
}
