/*
 * Holds this process's database connection settings as a lazily created singleton. A Properties
 * source, given as a file name, URL or object, supplies the type, address, port, user, password
 * and service name. The password is kept encrypted with the working key and is decrypted only in
 * getPassword. tableName and getExtendURL build name and URL fragments from the stored type, and
 * tableName first retries loading through DBInfoQuery when the type was never set. The process
 * name and OS process ID come from JVM system properties and the runtime MXBean, falling back to
 * values passed to initProcInfo.
 */
package com.huawei.commextend.dbpool;

import com.huawei.commextend.frameutil.DBInfoQuery;
import com.huawei.wrap.WrapCipherException;
import com.huawei.wrap.WrapUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.management.ManagementFactory;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Properties;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DBConfiguration
{
    public static final String DB_TYPE = "DatabaseType";
    
    public static final String DB_IP = "DatabaseIP";
    
    public static final String DB_PORT = "DatabasePort";
    
    public static final String USER_NAME = "UserName";
    
    public static final String PASSWORD = "Password";
    
    public static final String SERVICE_NAME = "ServiceName";
    
    /**
     * Type codes read from the DatabaseType property; MYSQL_DB and ZENITH_DB join names with one
     * dot in tableName, every other code with two.
     */
    public static final int SYBASE_DB = 0;
    
    public static final int SQLSERVER_DB = 1;
    
    public static final int MYSQL_DB = 2;
    
    public static final int ZENITH_DB = 3; // 高斯数据库的数据库类型为3
    
    /**
     * Number of one-second attempts tableName makes to load the type before it goes on anyway.
     */
    public static final int RETRY_TIME = 10;
    
    private static DBConfiguration instance;
    
    private static final Logger LOGGER = LoggerFactory.getLogger(DBConfiguration.class);
    
    private static final String VM_ARGS_PROCNAME_0 = "procname";
    
    private static final String VM_ARGS_PROCNAME_1 = "Procname";
    
    private static final String MARK_AT = "@";
    
    /**
     * Computed once at class initialization; getJVMProcessID runs while this field is still null,
     * so it falls through to reading the MXBean.
     */
    private static final String JVM_OS_PROCID = getJVMProcessID();
    
    /**
     * Set as soon as initDBConf has parsed DatabaseType, even if a later step of that call fails;
     * isDbInited becomes true only when every step succeeds.
     */
    private AtomicBoolean isDBTypeInit = new AtomicBoolean(false);
    
    /**
     * A failure here is logged and ignored, so class loading proceeds.
     */
    static
    {
        try
        {
            WrapUtil.setDynKeyDir();
        }
        catch (Exception e)
        {
            LOGGER.info("setDynKeyDir fail.", e);
        }
    }
    
    private DBConfiguration()
    {
    }
    
    public static synchronized DBConfiguration getInstance()
    {
        if (instance == null)
        {
            instance = new DBConfiguration();
        }
        return instance;
    }
    
    /** 数据库IP */
    private String dbIPAdd;
    
    /** 数据库端口 */
    private int dbPort;
    
    /** 数据库类型 */
    private int dbType;
    
    /** 用户名 */
    private String userName;
    
    /** 密码 */
    private String password;
    
    /** 服务名 */
    private String serviceName;
    
    /** 进程ID */
    private int procID;
    
    /** 进程名称 */
    private String appName = "FRAME_APP";
    
    private boolean isDbInited = false;
    
    public void initDBConf(String configFilename)
    {
        initDBConf(getURL(configFilename));
    }
    
    public void initDBConf(URL configURL)
    {
        initDBConf(load(configURL));
    }
    
    /**
     * Applies the properties step by step, storing and marking the type before the rest. An
     * encryption failure or a missing DatabasePort therefore returns early with the type and some
     * fields set but isDbInited still false. A non-numeric type or port throws
     * NumberFormatException out of the method.
     */
    public void initDBConf(Properties properties)
    {
        if (properties == null || properties.getProperty(DB_TYPE) == null)
        {
            LOGGER.error("initDBConf input para is null. OR get dbType properties error");
            return;
        }
        
        String dbTypeTemp = properties.getProperty(DB_TYPE);
        this.dbType = Integer.parseInt(dbTypeTemp);
        isDBTypeInit.set(true);
        LOGGER.info("db type init finished. dbtype = {}", dbType);
        
        this.dbIPAdd = properties.getProperty(DB_IP);
        this.userName = properties.getProperty(USER_NAME);
        try
        {
            // Stored encrypted by the working key; getPassword reverses this on each call.
            this.password = new String(WrapUtil.encryptByWorkingKey(properties.getProperty(PASSWORD).toCharArray()));
        }
        catch (WrapCipherException e)
        {
            LOGGER.error("initDBConf exception ", e);
            return;
        }
        String dbPortTemp = properties.getProperty(DB_PORT);
        if (null == dbPortTemp)
        {
            LOGGER.error("get dbPort properties error");
            return;
        }
        this.dbPort = Integer.parseInt(dbPortTemp);
        this.serviceName = properties.getProperty(SERVICE_NAME);
        this.isDbInited = true;
    }
    
    public void initProcInfo(int procIdValue, String appNameValue)
    {
        this.procID = procIdValue;
        this.appName = appNameValue;
    }
    
    /**
     * Turns a path into a file URL; the file's existence is not checked here, so a missing file
     * first fails in load.
     */
    private URL getURL(String configFilename)
    {
        File file = new File(configFilename);
        try
        {
            return file.toURI().toURL();
        }
        catch (MalformedURLException ex)
        {
            LOGGER.error("config failed, configFilename = {}", configFilename, ex);
            throw new IllegalArgumentException(ex);
        }
    }
    
    /**
     * Reads the whole stream into Properties, closing it by try-with-resources; a null URL or any
     * read error becomes an IllegalArgumentException.
     */
    private Properties load(URL configURL)
    {
        if (null == configURL)
        {
            throw new IllegalArgumentException();
        }
        
        Properties properties = new Properties();
        
        try (InputStream in = configURL.openStream())
        {
            properties.load(in);
        }
        catch (IOException ex)
        {
            LOGGER.error("config failed, configURL = {}", configURL);
            throw new IllegalArgumentException(ex);
        }
        
        return properties;
    }
    
    /**
     * Decrypts the stored password on each call; returns null when none is stored or decryption
     * fails.
     */
    public char[] getPassword()
    {
        if (null == this.password)
        {
            LOGGER.error("getPassword the password is null.");
            return null;
        }
        char[] passWordTemp = null;
        try
        {
            passWordTemp =
                WrapUtil.decryptByWorkingKey(this.password.toCharArray());
        }
        catch (WrapCipherException e)
        {
            LOGGER.error("getPassword exception ", e);
        }
        
        return passWordTemp;
    }
    
    /**
     * 组合库名
     */
    public String tableName(String dbName, String tableName)
    {
        // While the type is unset, reloads the configuration for dbName from DBInfoQuery and
        // sleeps one second, at most RETRY_TIME (10) times; if it still fails, the default type 0
        // applies. Example: dbName "MCDB" and table "T" give "MCDB.T" for types 2 and 3 and
        // "MCDB..T" otherwise.
        int retryTimes = 0;
        while (!isDBTypeInit.get() && retryTimes < RETRY_TIME)
        {
            LOGGER.info("dbpool init,DBConfiguration is empty ,now init DBConfiguration first");
            DBConfiguration.getInstance().initDBConf(DBInfoQuery.getDBProperties(dbName));
            try
            {
                TimeUnit.SECONDS.sleep(1);
            }
            catch (InterruptedException e)
            {
                LOGGER.error("sleep failed.", e);
            }
            retryTimes++;
        }
        
        LOGGER.info("db type init wait end.");
        StringBuilder buffer = new StringBuilder();
        buffer.append(dbName);
        
        if (dbType == MYSQL_DB || dbType == ZENITH_DB)
        {
            buffer.append('.');
        }
        else
        {
            buffer.append("..");
        }
        
        buffer.append(tableName);
        
        return buffer.toString();
    }
    
    /**
     * 返回是否dbinfo完成初始化标志
     */
    public boolean isDbInited()
    {
        return isDbInited;
    }
    
    /**
     * 返回数据库拓展URL
     * 
     * @return String
     */
    public String getExtendURL()
    {
        return getExtendURLByDBType(this.dbType);
    }
    
    /**
     * Builds the suffix appended to the JDBC URL: "?APPLICATIONNAME=<name>&HOSTPROC=<pid>" for
     * SYBASE_DB, ";applicationName=<name>" for SQLSERVER_DB, and an empty string for any other
     * type. The name falls back from the procname properties to appName, and the pid from the
     * JVM's OS ID to procID.
     */
    public String getExtendURLByDBType(int dbInfoType)
    {
        StringBuilder buffer = new StringBuilder();
        String realAppName = getRealAppName();
        if (realAppName == null || "".equals(realAppName.trim()))
        {
            realAppName = appName;
        }
        String jvmOSPid = JVM_OS_PROCID;
        if (jvmOSPid == null || "".equals(jvmOSPid.trim()))
        {
            jvmOSPid = String.valueOf(this.procID);
        }
        if (SYBASE_DB == dbInfoType)
        {
            buffer.append("?APPLICATIONNAME=").append(realAppName).append("&HOSTPROC=")
                .append(jvmOSPid);
        }
        else if (SQLSERVER_DB == dbInfoType)
        {
            buffer.append(";applicationName=").append(realAppName);
        }
        
        return buffer.toString();
    }
    
    /**
     * Reads the system property procname, falling back to Procname when the first is null or
     * blank; the result may still be null.
     */
    public static String getRealAppName()
    {
        String realAppName = System.getProperty(VM_ARGS_PROCNAME_0);
        if (realAppName == null || "".equals(realAppName.trim()))
        {
            realAppName = System.getProperty(VM_ARGS_PROCNAME_1);
        }
        return realAppName;
    }
    
    /**
     * Takes the part before '@' of the runtime MXBean name, so "1234@host" gives "1234"; a name
     * without '@' yields null.
     */
    public static synchronized String getJVMProcessID()
    {
        if (JVM_OS_PROCID != null && !"".equals(JVM_OS_PROCID.trim()))
        {
            return JVM_OS_PROCID;
        }
        String jvmPid = null;
        String rtMXBeanName = ManagementFactory.getRuntimeMXBean().getName();
        if (rtMXBeanName != null && rtMXBeanName.contains(MARK_AT))
        {
            jvmPid = rtMXBeanName.split(MARK_AT)[0];
        }
        return jvmPid;
    }
    
    public boolean getIsDBTypeInit()
    {
        return this.isDBTypeInit.get();
    }
    
    public String getDbIPAdd()
    {
        return dbIPAdd;
    }
    
    public int getDbPort()
    {
        return dbPort;
    }
    
    public int getDbType()
    {
        return dbType;
    }
    
    public String getUserName()
    {
        return userName;
    }
    
    public String getServiceName()
    {
        return serviceName;
    }
    
}
