/*
 * Builds and closes pooled Druid data sources from connection settings, and runs parameterized
 * queries on one held connection. createDataSource maps its arguments to Druid property names and
 * picks a validation query from the database type reported by DataSourceManager. It then applies
 * caller properties over those defaults before the factory builds the pool. Instances made through
 * create wrap a single connection, and query binds arguments in order and returns a live result
 * set. Failures on either path reach callers as SQLException.
 */
package com.beldatra.base.framework.dao;

import com.alibaba.druid.pool.DruidDataSource;
import com.alibaba.druid.pool.DruidDataSourceFactory;
import com.beldatra.base.framework.log.DSLogger;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import javax.sql.DataSource;

public class DAO
{
    private static final DSLogger LOG = DSLogger.getLog(DAO.class);
    
    /**
     * Supplied through create; query uses this connection but nothing in this class closes it.
     */
    private Connection conn;
    
    private DAO(Connection conn)
    {
        this.conn = conn;
    }
    
    protected DAO() //子类需要调用
    {
    }
    
    static DAO create(Connection conn)
    {
        return new DAO(conn);
    }
    
    ResultSet query(String sql, Object... args)
        throws SQLException
    {
        
        PreparedStatement preparedStatement = null;
        try
        {
            preparedStatement = conn.prepareStatement(sql);
            // JDBC parameter indexes start at 1, so index is incremented before each bind; for
            // args ("a", 5), placeholder 1 gets "a" and placeholder 2 gets 5. An empty args binds
            // nothing.
            int index = 0;
            for (Object arg : args)
            {
                index++;
                preparedStatement.setObject(index, arg);
                
            }
            
            ResultSet resultSet = preparedStatement.executeQuery();
            // 结果集交给调用方读取，语句不在此处关闭
            preparedStatement = null;
            return resultSet;
        }
        catch (SQLException se)
        {
            throw se;
        }
        catch (Exception e)
        {
            throw new SQLException(e);
        }
        finally
        {
            // The statement is still non-null here only when preparing, binding or executing
            // failed; a close failure is logged so it does not replace the exception already
            // propagating.
            if (preparedStatement != null)
            {
                try
                {
                    preparedStatement.close();
                }
                catch (SQLException e)
                {
                    LOG.error("", e);
                }
            }
        }
    }
    
    @SuppressWarnings("resource")
    static DataSource createDataSource(String name, String driverClass, String url,
                                       String username, String mid, int minPoolSize,
                                       int maxPoolSize, int maxActiveTime, Properties properties)
        throws SQLException
    {
        
        try
        {
            
            // With these values the pool opens minPoolSize connections at start, keeps at least
            // that many idle, caps at maxPoolSize and waits up to 60000 ms for a free connection.
            Properties info = new Properties();
            
            info.setProperty("url", url);
            info.setProperty("username", username);
            info.setProperty("password", mid);
            info.setProperty("driverClassName", driverClass);
            info.setProperty("initialSize", String.valueOf(minPoolSize));
            info.setProperty("minIdle", String.valueOf(minPoolSize));
            info.setProperty("maxActive", String.valueOf(maxPoolSize));
            info.setProperty("maxWait", String.valueOf(60000));
            DataSourceManager.DBType type = DataSourceManager.instance().getDBType();
            // Oracle needs a FROM clause, so it selects from DUAL; every other type uses the bare
            // select.
            if (type.equals(DataSourceManager.DBType.ORACLE))
            {
                info.setProperty("validationQuery", "SELECT 'x' FROM DUAL");
            }
            else
            {
                info.setProperty("validationQuery", "SELECT 'x'");
            }
            
            info.setProperty("testWhileIdle", "true");
            
            info.setProperty("removeAbandoned", "true");
            
            // Caller properties are written after the defaults, so a matching key replaces the
            // default; for example, maxActive=50 overrides maxPoolSize.
            if (properties != null)
            {
                Iterator<Map.Entry<Object, Object>> it = properties.entrySet().iterator();
                while (it.hasNext())
                {
                    Map.Entry<Object, Object> entry = it.next();
                    // A value of 300000 becomes 300. A non-numeric value throws, and the outer
                    // catch turns that into an SQLException.
                    if (entry.getKey().equals("removeAbandonedTimeout"))
                    {
                        //配置以毫秒给出，removeAbandonedTimeout以秒为单位
                        info.setProperty("removeAbandonedTimeout",
                            String.valueOf(Long.valueOf(entry.getValue().toString()) / 1000));
                    }
                    else
                    {
                        info.setProperty(entry.getKey().toString(), entry.getValue().toString());
                    }
                }
                
            }
            
            @SuppressWarnings("resource")
            DruidDataSource druidDataSource = (DruidDataSource) DruidDataSourceFactory.createDataSource(info);
            // For Sybase, extra driver connection properties request password encryption through
            // the BouncyCastle provider.
            if (type.equals(DataSourceManager.DBType.SYBASE))
            {
                druidDataSource.addConnectionProperty("ENCRYPT_PASSWORD", "true");
                druidDataSource.addConnectionProperty("JCE_PROVIDER_CLASS",
                    "org.bouncycastle.jce.provider.BouncyCastleProvider");
            }
            return druidDataSource;
        }
        catch (Exception e)
        {
            throw new SQLException(e);
        }
    }
    
    static void closeDataSource(DataSource ds)
        throws SQLException
    {
        // A DataSource of any other type is left open and no error is raised.
        if (ds instanceof DruidDataSource)
        {
            try
            {
                ((DruidDataSource) ds).close();
            }
            catch (Exception e)
            {
                throw new SQLException("close ds source error.", e);
            }
        }
    }
    
}
