/*
 * Provides JDBC connections to a per-process embedded H2 file database. On Spring initialisation
 * it closes any held connection, deletes leftover database files and opens the pool. The pool is
 * static, so it is created once and later calls only take a new connection from it. Each
 * connection is passed to ConnectionWithLock.init, and callers get connections from
 * ConnectionWithLock.getConnection. getConnection retries a failed initialisation with a
 * three-second pause, then clears the files.
 */
package com.huawei.vmf.qat.service.cache.dao.impl;

import com.huawei.bsp.deploy.util.SystemUtil;
import com.huawei.vmf.common.common.DefaultConstants;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.commonutil.GlobalConstants;
import com.huawei.vmf.common.exec.CmdResult;
import com.huawei.vmf.common.exec.RunCommandRunnable;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.service.cache.dao.DBDataSource;

import java.io.File;
import java.sql.Connection;
import java.sql.SQLException;

import org.h2.jdbcx.JdbcConnectionPool;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;

public class DBDataSourceHSQLImpl implements DBDataSource, InitializingBean {

    /**
     * Suffixes of H2's page-store and MVStore files; deleteOldFile removes both kinds.
     */
    private static final String FILETYPE = ".h2.db";
    
    private static final String FILETYPE_MV = ".mv.db";

    private static final String H2_DEFAULT_USER = "dbuser";
    
    /**
     * Stripped from the front of the URL in deleteOldFile to get a filesystem path, so it must
     * match the prefix used in DATABASE_FILE_NAME.
     */
    private static final String H2_FILE = "jdbc:h2:file:";
    
    private static final String DB_ERR_STR = "Get DB connection error.";
    
    private static final String PROC_HANDLE = "procHandle";
    
    /**
     * The procHandle system property gives each process its own database; if it is unset, string
     * concatenation appends the text "null".
     */
    private static final String DATABASE_NAME = "/data/qat/vmf_cache_db_"
            + System.getProperty(PROC_HANDLE);
    
    private static final int CHMOD_TIMEOUT = 3;
    
    /**
     * Pause in milliseconds between getConnection retries.
     */
    private static final int THREE_SECONDS = 3 * 1000;

    /**
     * In independent mode the path gets a "./" prefix, which makes it relative to the working
     * directory, unless the data-root environment variable is set. Otherwise the CBB var path is
     * used as it is.
     */
    private static String DATABASE_FILE_NAME = "jdbc:h2:file:" 
                                        + (VmfCommonContants.isIndependence()
                                                ? (SystemUtil.getenv("U2000_DATA_ROOT") != null ? "" : "./")
                                                : "")
                                        + (VmfCommonContants.isIndependence() ? GlobalConstants.QAT_ROOT_VAR_DIR
                                                : VmfCommonContants.CBB_ROOT_VAR_PATH)
                                        + DATABASE_NAME;

    /**
     * The database file path is the root var dir for the current mode, then the per-process
     * database name and the ".mv.db" suffix.
     */
    private static String DATABASE_PATH_NAME = (VmfCommonContants.isIndependence() ? GlobalConstants.QAT_ROOT_VAR_DIR
            : VmfCommonContants.CBB_ROOT_VAR_PATH)
                    + DATABASE_NAME
                    + FILETYPE_MV;

    /**
     * The lock file path is built the same way, ending in the ".lock.db" suffix.
     */
    private static String DATABASE_LOCK_PATH_NAME = (VmfCommonContants.isIndependence() ? GlobalConstants.QAT_ROOT_VAR_DIR
            : VmfCommonContants.CBB_ROOT_VAR_PATH)
                    + DATABASE_NAME
                    + ".lock"
                    + ".db";

    private static final Logger logger = LoggerFactory.getLogger(DBDataSourceHSQLImpl.class);

    /**
     * Shared by all instances and assigned only when null, so only the first initConnectSQL call
     * builds it.
     */
    private static JdbcConnectionPool jcp;

    /**
     * Null means no connection has been made yet, and getConnection then initialises one;
     * deleteOldFile closes it before removing files.
     */
    private ConnectionWithLock globallConnection;

    /**
     * Counts retries across getConnection calls on this instance and is compared against
     * maxRetryTime.
     */
    private int retryTimes = 0;

    private int maxRetryTime = 3;

    /**
     * Files are deleted before the pool opens, so H2 starts from a fresh file. A failure in either
     * step is only logged, which leaves globallConnection null so that getConnection tries again.
     */
    @Override
    public void afterPropertiesSet() {
        try {
            deleteOldFile();
            initConnectSQL(null, null);
        } catch (Exception e) {
            logger.error("delete old db file failed.", e);
        }
    }

    /**
     * The held connection is closed first so the files are free to delete. Each of the three
     * deletes is attempted independently, and a missing file or a failed delete is only logged.
     */
    private void deleteOldFile() {
        /** 释放2000H2的连接 */
        try {
            if (globallConnection != null) {
                globallConnection.close();
            }
        } catch (SQLException e) {
            logger.error("Error when close the connection! {}", e.getMessage());
        }

        /** 清除2000上数据 */
        String dbURL = getDBURL();
        String dbURLFilePath = dbURL + FILETYPE;
        // Example: jdbc:h2:file:./x/vmf_cache_db_7 becomes ./x/vmf_cache_db_7.h2.db.
        dbURLFilePath = dbURLFilePath.substring(H2_FILE.length());

        File file = FileGenerator.generate(dbURLFilePath);
        File bakFile = FileGenerator.generate(dbURLFilePath + ".bak");
        if (bakFile.exists() && bakFile.delete()) {
            logger.info("delete old bak db file ok");
        } else {
            logger.info("bak db file donot exists,or delete old bak db file failed.");
        }
        if (file.exists() && file.delete()) {
            logger.info("delete old db file ok");
        } else {
            logger.info("db file donot exists,or rename old db file failed.");
        }
        // Swaps the suffix to reach the MVStore file, for example ./x/vmf_cache_db_7.mv.db.
        File fileMV = FileGenerator.generate(dbURLFilePath.replace(FILETYPE, FILETYPE_MV));
        if (fileMV.exists() && fileMV.delete()) {
            logger.info("delete old mv.db file ok");
        } else {
            logger.info("mv.db file donot exists,or rename old db file failed.");
        }
    }

    /**
     * {@inheritDoc}
     * @see com.huawei.vmf.qat.service.cache.dao.DBDataSource#connectSQL(byte[], byte[])
     */
    @Override
    public void connectSQL(byte[] userName, byte[] password) throws QatOperException {
        initConnectSQL(userName, password);
    }

    /**
     * On a fresh instance with maxRetryTime 3, a failing initialisation is tried four times:
     * retryTimes goes 1, 2, 3, then the files are deleted and control falls through to
     * ConnectionWithLock.getConnection. An interrupted sleep is logged and the retry still
     * happens.
     */
    @Override
    public Connection getConnection() throws QatOperException {
        if (null == this.globallConnection) {
            try {
                initConnectSQL(null, null);
                return ConnectionWithLock.getConnection();
            } catch (Exception e) {
                if (retryTimes < maxRetryTime) {
                    try {
                        Thread.sleep(THREE_SECONDS);
                    } catch (InterruptedException ie) {
                        logger.error("reconnect db InterruptedException. {}", ie);
                    }
                    retryTimes++;
                    logger.error("Init get connection error. retry to connect db, retrytimes: {}", retryTimes);
                    return getConnection();
                } else {
                    try {
                        logger.error("Can't connect db, Backup the old file and recreate it", e);
                        deleteOldFile();
                    } catch (Exception e1) {
                        logger.error("Init get connection error.", e1);
                        throw new QatOperException(DB_ERR_STR, e1);
                    }
                }
            }
        }
        return ConnectionWithLock.getConnection();
    }
    
    /**
     * For one specific application name, appends _<instanceName> from a system property so each
     * instance gets its own file; an unset or empty property keeps the base URL.
     */
    private String getDBURL() {
        String dbFileName = DATABASE_FILE_NAME;
        if ("weblct".equals(DefaultConstants.getAppName())) {
            String instanceName = System.getProperty("instanceName");
            if (null != instanceName && !instanceName.isEmpty()) {
                dbFileName = dbFileName + "_" + instanceName;
            }
        }
        return dbFileName;
    }

    /**
     * The pool always uses the fixed dbuser account and the password from H2DBinfo.getPasswd. Any
     * failure is wrapped in QatOperException and rethrown.
     */
    private void initConnectSQL(final byte[] userName, final byte[] password) throws QatOperException {
        if (!((userName == null) || (password == null))) {
            logger.info("initConnectSQL. name not null, word not null");
        }
        if (jcp == null) {
            try {
                StringBuffer bufferKey = H2DBinfo.getPasswd();
                jcp = JdbcConnectionPool.create(getDBURL(), H2_DEFAULT_USER, bufferKey.toString());
                // Wipes the password characters from the buffer once the pool has been created.
                bufferKey.delete(0, bufferKey.length());
                globallConnection = ConnectionWithLock.init(jcp.getConnection());
                // Runs after the first connection, because H2 creates the database and lock files
                // when it connects.
                chmod(DATABASE_PATH_NAME);
                chmod(DATABASE_LOCK_PATH_NAME);

                logger.error("init h2 connect success.");
            } catch (SQLException e) {
                QatOperException ex = new QatOperException(DB_ERR_STR, e);
                logger.error("initConnectSQL in DBDataSourceHSQLImpl exception, get connection error. {}", e.getMessage());
                throw ex;
            } catch (Exception e) {
                QatOperException ex = new QatOperException(DB_ERR_STR, e);
                logger.error("Init get connection error.", e.getMessage());
                throw ex;
            }
        } else {
            try {
                globallConnection = ConnectionWithLock.init(jcp.getConnection());
            } catch (SQLException e) {
                QatOperException ex = new QatOperException(DB_ERR_STR, e);
                logger.error("initConnectSQL in DBDataSourceHSQLImpl exception, get connection error. {}", e.getMessage());
                throw ex;
            } catch (Exception e) {
                QatOperException ex = new QatOperException(DB_ERR_STR, e);
                logger.error("Init get connection error.", e.getMessage());
                throw ex;
            }
        }
    }
    
    /**
     * Sets owner-only read/write through the shell and is skipped on Windows. A non-zero exit code
     * or an exception is only logged, so a permission failure does not stop initialisation.
     */
    private void chmod(String fileName) {
        if (DefaultConstants.isWindowsOS()) {
            return;
        }

        String chmodCmd = "chmod 600 " + fileName;
        RunCommandRunnable exec = new RunCommandRunnable();
        try {
            CmdResult runCommand = exec.runCommand(chmodCmd, CHMOD_TIMEOUT);
            if (0 != runCommand.getErrorCode()) {
                logger.error("chmod failed, cmd={}, result={}", CommonUtil.getRelativePath(chmodCmd), runCommand);
            }
        } catch (Exception e) {
            logger.error("{} failed", CommonUtil.getRelativePath(chmodCmd), e);
        }
    }
}
