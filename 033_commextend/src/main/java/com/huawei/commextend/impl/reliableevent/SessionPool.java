package com.huawei.commextend.impl.reliableevent;

import com.huawei.commextend.frameutil.DBInfoQuery;
import com.huawei.commextend.impl.dbpool.DBInfoInstance;
import com.huawei.commextend.impl.reliableevent.enums.DataBase;
import com.huawei.commextend.reliableevent.utils.IOUtils;

import java.io.IOException;
import java.io.Reader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import org.apache.ibatis.io.Resources;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;
import org.apache.ibatis.session.SqlSessionFactoryBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Pool of MyBatis sessions for one database; a session is handed out by marking its PooledSession
 * busy and returned by clearing that flag.
 */
public class SessionPool {
    private static final Logger logger = LoggerFactory.getLogger(SessionPool.class);

    private static final String SQLMAP_PATH = "com/huawei/commextend/impl/reliableevent/sqlMapConfig.xml";

    private static final int WAIT_TIME_FOR_CONNECTION_BUSY = 5 * 1000;

    private static final long CONNECTION_MAX_IDLE_TIME = TimeUnit.MINUTES.toMillis(10); // 10 min

    private static final long CONNECTION_IDLE_CHECK_PERIOD = TimeUnit.MINUTES.toMillis(2); // 2分钟

    private SqlSessionFactory sqlSessionFactory = null;

    private String dbName = "";

    private int minConnections = 1;

    private int autoIncConnections = 5;

    private int maxConnections = 40;

    private List<PooledSession> connections = null;

    private long connectionIdleCheckTime = -1L;

    /**
     * Constructor with DB name
     * 
     * @param dbName DB names
     */
    public SessionPool(String dbName) {
        this.dbName = dbName;
        try {
            initPool();
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
    }

    /**
     * InitPool also initialize specified number of connections.
     * 
     * @throws SQLException SQL exception when the operator fails
     * @throws InterruptedException Interrupt error when the current thread is waiting for a function,
     */
    private void initPool() throws SQLException, InterruptedException {
        if (connections != null) {
            return;
        }
        // The list is synchronized, and its own monitor also serves for wait/notifyAll between
        // getPooledConnection and releaseConnection.
        connections = Collections.synchronizedList(new ArrayList<>(minConnections));

        createConnections(this.minConnections);
        logger.warn("Create a database connection pool success.");
    }

    /**
     * Get the sqlSessionFactory based on mybatis.
     *
     * mybatis; database type; JDBC driver; database connection address; username; password; name of the mapper file
     * 
     * @param db Database
     * @return return the sqlSessionFactory object.
     */
    private SqlSessionFactory buildSqlSessionFactory(String db) {
        Reader reader = null;
        try {
            reader = Resources.getResourceAsReader(SQLMAP_PATH);
        } catch (IOException e) {
            logger.error("mybatis getResourceAsReader error. DB:{} path:{}", db, SQLMAP_PATH);
            return null;
        }

        Properties dataSourceConfig = buildDataSourceConfig(db);

        // Properties passed here fill the placeholders of the XML config. The "url" key is always
        // set, with the extend URL appended when the DB has one.
        return new SqlSessionFactoryBuilder().build(reader, dataSourceConfig);
    }

    /**
     * Build the data source configuration.
     *
     * username; password; JDBC driver; database connection address
     * 
     * @param dbName Database
     * @return return dataSourceConfig
     */
    private Properties buildDataSourceConfig(String dbName) {
        DBInfoInstance dbConf = new DBInfoInstance();
        dbConf.initDBConf(DBInfoQuery.getDBProperties(dbName));

        Properties dataSourceConfig = new Properties();

        // 设置用户名
        if (null != dbConf.getUserName()) {
            dataSourceConfig.put("username", dbConf.getUserName());
        }

        // 设置密码
        if (null != dbConf.getPassword()) {
            dataSourceConfig.put("password", String.valueOf(dbConf.getPassword()));
        }

        // 获取驱动类
        String jdbcDriverClass = DataBase.get(dbConf.getDbType()).jdbcDriverClass();
        dataSourceConfig.put("driver", jdbcDriverClass);

        // 获取连接地址
        String jdbcUrl = DataBase.get(dbConf.getDbType()).jdbcUrl(dbName, dbConf.getDbIPAdd(), dbConf.getDbPort());
        if (null != dbConf.getExtendURL()) {
            // The extend URL is appended verbatim to the URL built for the database type, so it
            // must carry its own separator.
            jdbcUrl = jdbcUrl + dbConf.getExtendURL();
        }
        dataSourceConfig.put("url", jdbcUrl);

        return dataSourceConfig;
    }

    /**
     * Create a database connection.
     * 
     * @param num The connection pool will create the specified number of connections first. default is min.
     * @throws InterruptedException Interrupt error when the current thread is waiting for a function,
     */
    private void createConnections(int num) throws InterruptedException {
        int connectionNum = num;
        // 如果有最大的连接数，则要根据当前值和最大值来计算还可以创建多少连接数
        if (this.maxConnections > 0) {
            int currSize = connections.size();
            // Caps growth at maxConnections: with 38 pooled and num 5, only 2 are created. If the
            // pool is already full or over, the result is zero or negative and the loop does
            // nothing.
            connectionNum = Math.min(num, this.maxConnections - currSize);
        }

        for (int i = 0; i < connectionNum; i++) {
            try {
                // A failed creation is logged and skipped, so fewer than num sessions may be
                // added, and possibly none.
                connections.add(new PooledSession(newConnection()));
            } catch (SQLException e) {
                logger.error(" Create a database connection failed. ", e);
            }
        }
        logger.warn(" Database connection has been created.");
    }

    /**
     * New a connection.
     * 
     * @return Connection return a connection
     * @throws SQLException SQL error
     * @throws InterruptedException Interrupt error when the current thread is waiting for a function,
     */
    private SqlSession newConnection() throws SQLException, InterruptedException {
        SqlSession sqlSession = null;
        int retryCount = 0;
        while (true) {
            sqlSession = newSqlSession();
            // The session is checked once. On the second pass it is returned without any check, so
            // a caller may get a session that does not work.
            if (retryCount == 1) {
                break;
            }
            if (isValidConnect(sqlSession)) {
                break;
            }

            // 连接失败重试一次
            IOUtils.close(sqlSession);
            // Dropping the factory makes the retry rebuild it from fresh DB properties, which
            // picks up changed credentials or addresses.
            sqlSessionFactory = null;

            retryCount++;

            // Sleeps while holding the connections lock when reached from getPooledConnection,
            // blocking other borrowers for the full second.
            TimeUnit.SECONDS.sleep(1);
        }
        return sqlSession;
    }

    /**
     * Determine whether the connection is available.
     * 
     * @param sqlSession input the connection
     * @return boolean return the result of determining whether the connection is available.
     */
    private boolean isValidConnect(SqlSession sqlSession) {
        PreparedStatement pstmt = null;
        try {
            if (null == sqlSession) {
                return false;
            }

            // 如果获取的连接已经失效，则关闭当前连接，创建新的连接
            Connection conn = sqlSession.getConnection();
            if ((null == conn) || conn.isClosed()) {
                return false;
            }

            // A read-only connection is treated as unusable.
            if (conn.isReadOnly()) {
                return false;
            }
            // 在从连接池中获取连接时，会调用sessionFactory.getConfiguration(),
            // 如果之前获得的连接已经失效了，这里会抛出异常的
            String vendor = sqlSession.getConfiguration().getDatabaseId();
            if (null == vendor || vendor.isEmpty()) {
                return false;
            }

            // 执行一条SQL语句，判断当前连接可用
            String querySQL = "select 1";
            pstmt = conn.prepareStatement(querySQL);
            pstmt.executeQuery();
            // Commits so the probe query leaves no open transaction, since autocommit is off.
            conn.commit();
            return true;
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            return false;
        } finally {
            IOUtils.close(pstmt);
        }
    }

    /**
     * Get a new session pool for management.
     * 
     * @return return SqlSession for management
     * @throws SQLException SQL exception when the operator fails
     */
    private SqlSession newSqlSession() throws SQLException {
        SqlSession sqlSession = null;
        if (null == sqlSessionFactory) {
            sqlSessionFactory = buildSqlSessionFactory(dbName);
        }

        if (null == sqlSessionFactory) {
            // Reached when the mapper config resource cannot be read. Callers see this as a failed
            // connection creation.
            throw new SQLException("Session factory initialization failed.");
        }

        // 获取一个关闭自动提交的SqlSession
        sqlSession = sqlSessionFactory.openSession(false);

        return sqlSession;
    }

    /**
     * Remove a connection from the connection pool, add the connection to the queue.
     * 
     * @return Return to the object waiting for the queue
     * @throws SQLException SQL exception when the operator fails
     * @throws InterruptedException Operation interrupted exception
     */
    public PooledSession getPooledConnection() throws SQLException, InterruptedException {
        if (connections == null) {
            logger.error("Connection pool has not been initialized.");
            return null;
        }

        PooledSession conn = null;
        synchronized (connections) {
            conn = getFreeConnection();
            // Waits until releaseConnection notifies. If the thread is interrupted, the loop
            // breaks and the method may return null without setting the interrupt flag again.
            while (conn == null) {
                try {
                    connections.wait();
                } catch (InterruptedException e) {
                    logger.error(e.getMessage(), e);
                    break;
                }
                conn = getFreeConnection();
            }

            // 关闭掉空闲比较久的连接
            checkIdleConnection();

            return conn;
        }
    }

    /**
     * From the connection pool to get a free connection.
     * 
     * @return Return connection pool connections
     * @throws SQLException SQL exception when the operator fails
     * @throws InterruptedException Operation interrupted exception
     */
    private PooledSession getFreeConnection() throws SQLException, InterruptedException {
        PooledSession conn = findFreeConnection();

        // 如果没有空闲连接的话，则尝试创建新的连接
        if (null == conn && connections.size() < this.maxConnections) {
            logger.info("The number of connections is not enough, need to create some connection. ");
            createConnections(this.autoIncConnections);
            conn = findFreeConnection();
        }
        return conn;
    }

    /**
     * Find free connections from the connection pool.
     * 
     * @return Returns the connection pool's idle connection
     * @throws SQLException SQL exception when the operator fails
     * @throws InterruptedException Operation interrupted exception
     */
    private PooledSession findFreeConnection() throws SQLException, InterruptedException {
        Iterator<PooledSession> iter = connections.iterator();
        while (iter.hasNext()) {
            PooledSession pConn = iter.next();
            if (pConn.isBusy()) {
                continue;
            }

            // 尝试获取数据库连接，如果获取失败，则要重新创建一个
            SqlSession conn = getConnection(pConn);
            // A stale idle session is replaced in place. If replacement throws, the entry is
            // dropped so it cannot be picked again.
            if (!isValidConnect(conn)) {
                try {
                    // 关闭连接
                    IOUtils.close(conn);

                    // 创建新的连接
                    conn = newConnection();
                    pConn.setConnection(conn);
                } catch (SQLException e) {
                    logger.error("Failed to create a database connection.", e);
                    // 创建失败将从列表删除该项，避免blocking
                    iter.remove();
                    continue;
                }
            }

            // 如果状态正常，则将连接设为占用
            pConn.setBusy(true);
            return pConn;
        }

        return null;
    }

    /**
     * Connection object calls this method when releasing a database connection.
     * 
     * @param conn Close the connection
     */
    public void releaseConnection(SqlSession conn) {
        if (connections == null) {
            logger.warn(" Connect the recovery failed, connection pool was not created.");
            return;
        }

        // The list lock is held while iterating, so structural changes made by borrowers cannot
        // interleave with the search.
        synchronized (connections) {
            Iterator<PooledSession> iter = connections.iterator();
            while (iter.hasNext()) {
                PooledSession pConn = iter.next();
                // Matches by identity, so a session that is not from this pool is silently ignored.
                if (conn != getConnection(pConn)) {
                    continue;
                }

                // 将连接的占用状态置为空闲
                pConn.setBusy(false);
                connections.notifyAll();

                break;
            }
        }
    }

    private static SqlSession getConnection(PooledSession pConn) {
        SqlSession conn = null;
        try {
            conn = pConn.getSqlSession();
        } catch (SQLException e) {
            logger.error("Access to database connections failed.", e);
        }
        return conn;
    }

    /**
     * Check the connection pool for the free connection of the long time.
     */
    private void checkIdleConnection() {
        long curTime = System.currentTimeMillis();
        // At startup connectionIdleCheckTime is -1, so the first borrow always runs the check.
        if (curTime - this.connectionIdleCheckTime < CONNECTION_IDLE_CHECK_PERIOD) {
            return;
        }
        if (connections == null) {
            return;
        }

        Iterator<PooledSession> iter = connections.iterator();
        while (iter.hasNext()) {
            PooledSession session = iter.next();
            if (session.isBusy()) {
                continue;
            }
            // Only non-busy sessions idle longer than CONNECTION_MAX_IDLE_TIME (10 min) are
            // closed. This can shrink the pool below minConnections, even to zero.
            if (curTime - session.getIdleStartTime() > CONNECTION_MAX_IDLE_TIME) {
                closeSession(session);
                iter.remove();
            }
        }
        logger.info("The current size of the SQL session pool is: " + connections.size());
        this.connectionIdleCheckTime = curTime;
    }

    private void closeSession(PooledSession session) {
        try {
            session.close();
        } catch (SQLException e) {
            logger.error(e.getMessage(), e);
        }
    }

    /**
     * Refresh the connection, when there are other programs in the database has changed to the database configuration.
     * 
     * @throws SQLException SQL exception when the operator fails
     * @throws InterruptedException Operation interrupted exception
     */
    public synchronized void refreshConnections() throws SQLException, InterruptedException {
        if (connections == null) {
            logger.warn("Failed to refresh the connection pool, connection pool was not created.");
            return;
        }
        Iterator<PooledSession> iter = connections.iterator();
        while (iter.hasNext()) {
            PooledSession pConn = iter.next();
            if (pConn.isBusy()) {
                // Waits once, for up to 5 s. The session is then closed and replaced whether or
                // not it is still busy.
                wait(WAIT_TIME_FOR_CONNECTION_BUSY);
            }

            pConn.close();
            pConn.setConnection(newConnection());
        }
    }

    /**
     * Close the connection pool.
     * 
     * @throws SQLException SQL exception when the operator fails
     */
    public synchronized void closeConnectionPool() throws SQLException {
        if (connections == null) {
            logger.warn("Close the database connection, connection pool was not created.");
            return;
        }
        Iterator<PooledSession> iter = connections.iterator();
        while (iter.hasNext()) {
            PooledSession pConn = iter.next();
            if (pConn.isBusy()) {
                wait(WAIT_TIME_FOR_CONNECTION_BUSY);
            }

            pConn.close();
        }

        connections.clear();

        // After this the pool reports "not created" everywhere. Nothing here recreates it.
        connections = null;
    }

    /**
     * Time-consuming operation
     * 
     * @param millisecond Connection busy. Threads waiting for a few MILLISECONDS, sleep millisecond level.
     */
    private static void wait(int millisecond) {
        try {
            Thread.sleep(millisecond);
        } catch (InterruptedException e) {
            logger.error(e.getMessage(), e);
        }
    }
}
