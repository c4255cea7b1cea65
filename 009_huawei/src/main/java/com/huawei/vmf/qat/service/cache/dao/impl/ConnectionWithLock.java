/*
 * Serializes database access in the process by pairing one shared JDBC connection with one static
 * reentrant lock. Callers register the connection through init, then take the lock and the
 * connection together through getConnection, and give the lock back through release from the same
 * thread once done. The lock, hold count, owner name, connection and singleton wrapper are all
 * static, so every caller in the JVM contends for the same lock. The wrapper instance implements
 * Connection by forwarding each call to whatever connection init last received, and its close both
 * unlocks once and closes that connection.
 */
package com.huawei.vmf.qat.service.cache.dao.impl;

import com.huawei.vmf.qat.common.rsp.QatOperException;

import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Struct;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import lombok.SneakyThrows;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * par <p> 带db锁的Connection封装，只有获取了db锁的操作才可以操作db </p>
 * par <p> 每次使用必须加锁，使用完了释放锁</p>
 * 
 */
public final class ConnectionWithLock implements Connection {

    private static final Logger LOGGER = LoggerFactory.getLogger(ConnectionWithLock.class);

    private static final int ONT_MINITES = 60;

    private static final int THREE = 3;

    /**
     * Static and reentrant, so a thread already holding it can acquire again; each acquisition
     * needs its own unlock, and unlock from a thread that does not hold it throws
     * IllegalMonitorStateException.
     */
    private static Lock lock = new ReentrantLock();

    /**
     * Name of the thread that most recently acquired the lock; it is used only in log messages and
     * is cleared when the hold count reaches zero.
     */
    private static String ownLockThreadName;

    /**
     * Total outstanding acquisitions, raised in getConnection and lowered in release; close
     * unlocks without changing it.
     */
    private static AtomicInteger lockCount = new AtomicInteger(0);

    /**
     * Shared target of every forwarding method below; each init call overwrites it.
     */
    private static Connection wrapConnection;

    /**
     * Created on the first init and returned by every later call.
     */
    private static ConnectionWithLock instance;

    /**
     * 单例模式获取对象
     * @param conn 被封装的Connection 对象
     * @return 封装后的对象
     */
    public static synchronized ConnectionWithLock init(Connection conn) {

        // The connection is replaced on every call even when the instance already exists, so the
        // single wrapper then forwards to the latest connection; synchronized keeps two concurrent
        // first calls from creating two instances.
        wrapConnection = conn;
        if (instance == null) {
            instance = new ConnectionWithLock();
        }

        return instance;
    }

    /**
     * 获取连接并且加锁
     * @return 连接
     * @throws QatOperException 异常
     */
    public static Connection getConnection() throws QatOperException {

        try {
            LOGGER.info("try get Connection begin. db lock is own by {}", ownLockThreadName);
            // Waits up to 60 seconds for the lock; a thread that already holds it gets it back at
            // once and deepens its hold.
            if (lock.tryLock(ONT_MINITES, TimeUnit.SECONDS)) {

                // Overwritten on every acquisition, so with nested holds it names the latest
                // acquirer; for example, one thread calling twice leaves the count at 2 and needs
                // two releases.
                ownLockThreadName = Thread.currentThread().getName();
                LOGGER.info("try get Connection end. db lock is own by {}, count is {} ",
                        ownLockThreadName, lockCount.incrementAndGet());

                // Hands back the plain connection given to init rather than this wrapper, so calls
                // on it go straight to the driver without passing through the wrapper's close.
                return wrapConnection;
            }
            // Timeout path: the lock is not held here, so the caller must not call release after
            // this exception.
            LOGGER.error("get Connection failed. db lock is own by {}", ownLockThreadName);
            throw new QatOperException("get Connection failed.");
        } catch (InterruptedException e) {
            LOGGER.error("get db connection wait was interrupted, ", e);
            // Interruption while waiting also leaves the lock unacquired; the cause is kept on the
            // thrown exception.
            throw new QatOperException("get Connection failed.", e);
        }
    }

    /**
     * Undoes one getConnection; it must run on the acquiring thread, because unlock from another
     * thread throws IllegalMonitorStateException before the count changes.
     */
    public static void release(final Connection conn) {
        // A null conn is read as no connection having been obtained, so nothing is unlocked or
        // counted.
        if (conn == null) {
            LOGGER.info("conn is null, no need to unlock");
            return;
        }

        lock.unlock();
        // Tracing two nested holds: the first release leaves count 1 and keeps the owner name, the
        // second drops it to 0 and clears the name.
        int count = lockCount.decrementAndGet();
        if (count == 0) {
            ownLockThreadName = null;
        }
        LOGGER.info("release db connection, release Thread {}, own Thread {}, lock count {}",
                Thread.currentThread().getName(), ownLockThreadName, count);
    }

    /**
     * Each Connection method from here on forwards directly to the shared connection and does not
     * touch the lock; holding the lock is left to the caller through getConnection and release.
     */
    @Override
    public Statement createStatement() throws SQLException {
        return wrapConnection.createStatement();
    }

    @Override
    public Statement createStatement(int resultSetType, int resultSetConcurrency) throws SQLException {
        return wrapConnection.createStatement(resultSetType, resultSetConcurrency);
    }

    @Override
    public Statement createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability)
            throws SQLException {
        return wrapConnection.createStatement(resultSetType, resultSetConcurrency, resultSetHoldability);
    }

    @Override
    public PreparedStatement prepareStatement(String sql) throws SQLException {
        return wrapConnection.prepareStatement(sql);
    }

    @Override
    public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency)
            throws SQLException {
        return wrapConnection.prepareStatement(sql, resultSetType, resultSetConcurrency);
    }

    @Override
    public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency,
                                              int resultSetHoldability) throws SQLException {
        return wrapConnection.prepareStatement(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
    }

    @Override
    public PreparedStatement prepareStatement(String sql, int autoGeneratedKeys) throws SQLException {
        return wrapConnection.prepareStatement(sql, autoGeneratedKeys);
    }

    @Override
    public PreparedStatement prepareStatement(String sql, int[] columnIndexes) throws SQLException {
        return wrapConnection.prepareStatement(sql, columnIndexes);
    }

    @Override
    public PreparedStatement prepareStatement(String sql, String[] columnNames) throws SQLException {
        return wrapConnection.prepareStatement(sql, columnNames);
    }

    @Override
    public CallableStatement prepareCall(String sql) throws SQLException {
        return wrapConnection.prepareCall(sql);
    }

    @Override
    public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
        return wrapConnection.prepareCall(sql, resultSetType, resultSetConcurrency);
    }

    @Override
    public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency,
                                         int resultSetHoldability) throws SQLException {
        return wrapConnection.prepareCall(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
    }

    @Override
    public String nativeSQL(String sql) throws SQLException {
        return wrapConnection.nativeSQL(sql);
    }

    @Override
    public void setAutoCommit(boolean autoCommit) throws SQLException {
        wrapConnection.setAutoCommit(autoCommit);
    }

    @Override
    public boolean getAutoCommit() throws SQLException {
        return wrapConnection.getAutoCommit();
    }

    @Override
    public void commit() throws SQLException {
        // Commits whatever the shared connection has pending, which includes work issued through
        // the plain connection from getConnection, since both are the same object.
        wrapConnection.commit();
    }

    @Override
    public void close() throws SQLException {

        LOGGER.info("close db connection, release Thread {}, own Thread {}", Thread.currentThread().getName(),
                ownLockThreadName);
        // Releases one hold of the shared lock before closing; if the calling thread holds none,
        // unlock throws and the underlying connection stays open.
        lock.unlock();
        
        // Closing here closes the connection every caller forwards to, and it stays closed for all
        // of them until init supplies another.
        if (wrapConnection != null) {
            wrapConnection.close();
        }
    }

    @Override
    public boolean isClosed() throws SQLException {
        return wrapConnection.isClosed();
    }

    @Override
    public DatabaseMetaData getMetaData() throws SQLException {
        return wrapConnection.getMetaData();
    }

    @Override
    public void setReadOnly(boolean readOnly) throws SQLException {
        wrapConnection.setReadOnly(readOnly);
    }

    @Override
    public boolean isReadOnly() throws SQLException {
        return wrapConnection.isReadOnly();
    }

    @Override
    public void setCatalog(String catalog) throws SQLException {
        wrapConnection.setCatalog(catalog);
    }

    @Override
    public String getCatalog() throws SQLException {
        return wrapConnection.getCatalog();
    }

    @Override
    public void setTransactionIsolation(int level) throws SQLException {
        wrapConnection.setTransactionIsolation(level);
    }

    @Override
    public int getTransactionIsolation() throws SQLException {
        return wrapConnection.getTransactionIsolation();
    }

    @Override
    public SQLWarning getWarnings() throws SQLException {
        return wrapConnection.getWarnings();
    }

    @Override
    public void clearWarnings() throws SQLException {
        wrapConnection.clearWarnings();
    }

    @Override
    public Map<String, Class<?>> getTypeMap() throws SQLException {
        return wrapConnection.getTypeMap();
    }

    @Override
    public void setTypeMap(Map<String, Class<?>> map) throws SQLException {
        wrapConnection.setTypeMap(map);
    }

    @Override
    public void setHoldability(int holdability) throws SQLException {
        wrapConnection.setHoldability(holdability);
    }

    @Override
    public int getHoldability() throws SQLException {
        return wrapConnection.getHoldability();
    }

    @Override
    public Savepoint setSavepoint() throws SQLException {
        return wrapConnection.setSavepoint();
    }

    @Override
    public Savepoint setSavepoint(String name) throws SQLException {
        return wrapConnection.setSavepoint(name);
    }

    @Override
    public void rollback(Savepoint savepoint) throws SQLException {
        wrapConnection.rollback(savepoint);
    }

    @Override
    public void rollback() throws SQLException {
        // Like commit, this undoes all uncommitted work on the one shared connection, not only
        // work issued through this wrapper.
        wrapConnection.rollback();
    }

    @Override
    public void releaseSavepoint(Savepoint savepoint) throws SQLException {
        wrapConnection.releaseSavepoint(savepoint);
    }

    @Override
    public Clob createClob() throws SQLException {
        return wrapConnection.createClob();
    }

    @Override
    public Blob createBlob() throws SQLException {
        return wrapConnection.createBlob();
    }

    @Override
    public NClob createNClob() throws SQLException {
        return wrapConnection.createNClob();
    }

    @Override
    public SQLXML createSQLXML() throws SQLException {
        return wrapConnection.createSQLXML();
    }

    /**
     * Lombok's SneakyThrows lets the delegate's SQLException propagate unchanged although this
     * override declares no throws clause.
     */
    @SneakyThrows
    @Override
    public boolean isValid(final int timeout) {
        return wrapConnection.isValid(timeout);
    }

    @Override
    public void setClientInfo(String name, String value) throws SQLClientInfoException {
        wrapConnection.setClientInfo(name, value);
    }

    @Override
    public void setClientInfo(Properties properties) throws SQLClientInfoException {
        wrapConnection.setClientInfo(properties);
    }

    @Override
    public String getClientInfo(String name) throws SQLException {
        return wrapConnection.getClientInfo(name);
    }

    @Override
    public Properties getClientInfo() throws SQLException {
        return wrapConnection.getClientInfo();
    }

    @Override
    public Array createArrayOf(String typeName, Object[] elements) throws SQLException {
        return wrapConnection.createArrayOf(typeName, elements);
    }

    @Override
    public Struct createStruct(String typeName, Object[] attributes) throws SQLException {
        return wrapConnection.createStruct(typeName, attributes);
    }

    @Override
    public void setSchema(String schema) throws SQLException {
        wrapConnection.setSchema(schema);
    }

    @Override
    public String getSchema() throws SQLException {
        return wrapConnection.getSchema();
    }

    /**
     * Same SneakyThrows pattern: an SQLException from the driver's abort reaches the caller
     * unwrapped.
     */
    @SneakyThrows
    @Override
    public void abort(final Executor executor) {
        wrapConnection.abort(executor);
    }

    /**
     * Changes the timeout on the shared connection, so it applies to every later holder of the
     * lock.
     */
    @SneakyThrows
    @Override
    public void setNetworkTimeout(final Executor executor, final int milliseconds) {
        wrapConnection.setNetworkTimeout(executor, milliseconds);
    }

    /**
     * Any SQLException from the driver is rethrown unchecked through SneakyThrows rather than
     * wrapped.
     */
    @SneakyThrows
    @Override
    public int getNetworkTimeout() {
        return wrapConnection.getNetworkTimeout();
    }

    @Override
    public <T> T unwrap(Class<T> iface) throws SQLException {
        // Delegates entirely, so unwrap and isWrapperFor answer for the underlying connection
        // rather than for this class.
        return wrapConnection.unwrap(iface);
    }

    @Override
    public boolean isWrapperFor(Class<?> iface) throws SQLException {
        return wrapConnection.isWrapperFor(iface);
    }

}
