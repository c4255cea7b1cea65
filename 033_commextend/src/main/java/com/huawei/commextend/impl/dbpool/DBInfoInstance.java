/*
 * Loads database connection settings from a properties file, URL or Properties object, keeps the
 * password only in encrypted form, and builds driver-specific URL suffixes that name the running
 * application and its OS process. Loading runs from initDBConf(String) to getURL, then load, then
 * initDBConf(Properties), which fills the fields the getters return. initProcInfo supplies
 * fallbacks that getExtendURLByDBType uses when the procname system properties or the JVM process
 * ID are unavailable. The process ID is looked up during class initialization and shared by all
 * instances.
 */
package com.huawei.commextend.impl.dbpool;

import com.huawei.wrap.WrapCipherException;
import com.huawei.wrap.WrapUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.management.ManagementFactory;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * db信息解析和存储。
 */
public class DBInfoInstance
{
    private static Logger logger = LoggerFactory.getLogger(DBInfoInstance.class);
    
    /**数据库类型属性*/
    public static final String DB_TYPE = "DatabaseType";
    
    /**数据库ip属性*/
    public static final String DB_IP = "DatabaseIP";
    
    /**端口属性*/
    public static final String DB_PORT = "DatabasePort";
    
    /**用户名属性*/
    public static final String USER_NAME = "UserName";
    
    /**密码属性*/
    public static final String PASSWORD = "Password";
    
    /**服务名属性*/
    public static final String SERVICE_NAME = "ServiceName";
    
    /**sybase数据库类型*/
    public static final int SYBASE_DB = 0;
    
    /**msSQL数据库类型*/
    public static final int SQLSERVER_DB = 1;
    
    /**mySQl数据库类型*/
    public static final int MYSQL_DB = 2;
    
    /**zenith数据库类型*/
    public static final int ZENITH_DB = 3;
    
    /**数据库ip*/
    private String dbIPAdd;
    
    /**数据库端口*/
    private int dbPort;
    
    /**数据库类型*/
    private int dbType;
    
    /**用户名*/
    private String userName;
    
    /**密码*/
    private  char[] password;
    
    /**数据库服务名*/
    private String serviceName;

    //上下文件设置
    private int procID;
    
    /**应用名*/
    private String appName = "FRAME_APP";

    /**
     * Becomes true only when initDBConf(Properties) reaches its end with every step succeeding.
     */
    private boolean isDbInited = false;

    private static final String VM_ARGS_PROCNAME_0 = "procname";

    private static final String VM_ARGS_PROCNAME_1 = "Procname";

    private static final String MARK_AT = "@";

    /**
     * Computed during class initialization; at that moment this field is still null, so
     * getJVMProcessID does the lookup instead of returning the cache.
     */
    private static final String JVM_OS_PROCID = getJVMProcessID();

    /**
     * Runs after the static fields above are initialized; a failure is only logged, so class
     * loading still completes.
     */
    static
    {
        try
        {
            WrapUtil.setDynKeyDir();
        }
        catch (Exception e)
        {
            logger.info("setDynKeyDir fail.", e);
        }
    }

    private String lastError = "";
    
    /**
     * 初始化db配置信息类性
     * 
     * @param configFilename properties文件名
     */
    public void initDBConf(String configFilename)
    {
        // getURL resolves relative paths against the working directory; a bad path or an
        // unreadable file surfaces as IllegalArgumentException.
        initDBConf(getURL(configFilename));        
    }
    
    /**
     * 初始化db配置信息类性
     * 
     * @param configURL properties文件的URL
     */
    public void initDBConf(URL configURL)
    {
        Properties properties;
        properties = load(configURL);
        
        initDBConf(properties);
    }  

    /**
     * 初始化db配置信息类性
     * 
     * @param properties 属性
     */
    public void initDBConf(Properties properties)
    {
        // Each early return below keeps whatever was set before it: a missing port, for example,
        // still leaves type, IP, user and password populated while isDbInited stays false.
        if ( null == properties )
        {
            logger.error("initDBConf input para is null.");
            return;
        }    
        
        String dbTypeTemp = properties.getProperty(DB_TYPE);
        if ( null == dbTypeTemp )
        {
            logger.error("get dbType properties error");
            return;
        }
        
        // A non-numeric value throws NumberFormatException, which is not caught here and reaches
        // the caller.
        this.dbType = Integer.parseInt(dbTypeTemp);
        logger.info("db type init finished. dbtype = {}", this.dbType);

        this.dbIPAdd = properties.getProperty(DB_IP);
        this.userName = properties.getProperty(USER_NAME);
        try
        {
            // Only the encrypted form is kept; a missing Password key makes toCharArray throw, and
            // the generic handler logs it and returns.
            this.password = WrapUtil.encryptByWorkingKey(properties.getProperty(PASSWORD).toCharArray());
        }
        catch (WrapCipherException e)
        {
            logger.error("initDBConf exception " + e);
            return;
        }
        catch (Exception e)
        {
            logger.error("get password properties error " + e);
            return;
        }

        String dbPortTemp = properties.getProperty(DB_PORT);
        if ( null == dbPortTemp )
        {
            logger.error("get dbPort properties error");
            return;
        }
        
        // As with the type, a non-numeric port lets NumberFormatException reach the caller.
        this.dbPort = Integer.parseInt(dbPortTemp);
        this.serviceName = properties.getProperty(SERVICE_NAME);
        this.isDbInited = true;
    }
    
    /**
     * 初始化proc属性
     * 
     * @param procID proc ID
     * @param appName 应用名
     */
    public void initProcInfo(int procID, String appName)
    {
        // These values are only fallbacks for getExtendURLByDBType: procID replaces a missing JVM
        // process ID, and appName replaces a missing procname property.
        this.procID = procID;
        this.appName = appName;
    }

    /**
     * 将配置文件路径转换成URL对象
     * 
     * @param configFilename 配置文件路径
     * @return 转换后的URL对象
     */
    private URL getURL(String configFilename)
    {
        File file = new File(configFilename);
        try
        {
            // File.toURI makes the path absolute first, so "db.properties" becomes a file: URL
            // under the current directory.
            return file.toURI().toURL();
        }
        catch (MalformedURLException ex)
        {
            logger.error("config failed, configFilename = " + configFilename, ex);
            throw new IllegalArgumentException(ex); 
        }
    }  
  
    /**
     * 读取配置信息
     * 
     * @param configURL 配置文件的URL
     * @return 读取配置信息成功的结果
     */
    private Properties load(URL configURL)
    {
        if (null == configURL)
        {
            throw new IllegalArgumentException();
        }
      
        InputStream in = null;
        Properties properties = new Properties();
        try
        {
            in = configURL.openStream();
            properties.load(in);
        }
        catch (IOException ex)
        {
            logger.error("config failed, configURL = {}", configURL);
            throw new IllegalArgumentException(ex);
        }
        finally
        {
            // The stream is closed whether or not loading succeeded; a close failure is only
            // logged and does not replace the result.
            if (null != in)
            {
                try
                {
                    in.close();
                }
                catch (IOException ex)
                {
                    logger.error("close stream failed", ex);
                }
            }
        }
        return properties;
    }  

    /**
     * 获取密码
     * 
     * @return 密码
     */
    public char[] getPassword()
    {
        
        // Returns null in two cases: no password was stored because initDBConf stopped before that
        // step, or decryption fails. Callers must check for null.
        char[] passWordTemp = null;
        
        if ( null== password)
        {
            logger.error("getPassword the password is null.");
            return passWordTemp;
        }
        
        try
        {
            passWordTemp = WrapUtil.decryptByWorkingKey(password);
        }
        catch (WrapCipherException e)
        {
            logger.error("getPassword exception " + e);
        }

        return passWordTemp;        
    }

    /**
     * 根据数据库类型生产不同的URL信息串
     * 
     * @return URL信息串
     */
    public String getExtendURL()
    {
        return getExtendURLByDBType(this.dbType);
    }
    
    /**
     * 根据数据库类型生产不同的URL信息串
     * 
     * @param dbInfoType 数据库名称类型【0-sybase 1-sqlserver 2-mySQl】
     * @return URL信息串
     */
    public String getExtendURLByDBType(int dbInfoType)
    {
        StringBuffer buffer = new StringBuffer();

        // Name fallback order: procname, then Procname, then the appName from initProcInfo
        // (default FRAME_APP) when both properties are blank.
        String realAppName = getRealAppName();
        if (realAppName == null || "".equals(realAppName.trim()))
        {
            realAppName = this.appName;
        }

        // The cached OS process ID comes first; if it could not be determined, procID from
        // initProcInfo is used instead (0 until set).
        String jvmOSPid = JVM_OS_PROCID;
        if (jvmOSPid == null || "".equals(jvmOSPid.trim()))
        {
            jvmOSPid = String.valueOf(this.procID);
        }

        // Example with procname=vmman and process 4321: Sybase yields
        // ?APPLICATIONNAME=vmman&HOSTPROC=4321, and SQL Server yields
        // ;appName=vmman;processId=4321.
        if (SYBASE_DB == dbInfoType)
        {
            buffer.append("?APPLICATIONNAME=").append(realAppName).append("&HOSTPROC=").append(jvmOSPid);
        }
        else
            if (SQLSERVER_DB == dbInfoType)
            {
                buffer.append(";appName=").append(realAppName).append(";processId=").append(jvmOSPid);
            }
        // Any other type, including MYSQL_DB and ZENITH_DB, appends nothing and returns an empty
        // string.
        return buffer.toString();
    }

    /**
     * 获取启动程序配置参数
     * 
     * 通过 -Dprocname 或 -Dprocname 的大写形式 -DProcname 获取
     * if -Dprocname=vmman 则返回vmman
     * else return null;
     * 
     * @return 进程名
     */
    public static String getRealAppName()
    {
        String realAppName = System.getProperty(VM_ARGS_PROCNAME_0);
        if (realAppName == null || "".equals(realAppName.trim()))
        {
            // The capitalised key is read only when the lowercase one is unset or blank, and its
            // value is returned as is, which may be null or blank.
            realAppName = System.getProperty(VM_ARGS_PROCNAME_1);
        }
        return realAppName;
    }
    
    /**
     * 根据当前应用程序JVM进程，返回对应的OS进程ID
     * 
     * @return OS进程ID，获取失败返回null
     */
    public synchronized static String getJVMProcessID()
    {
        // After class initialization this returns the cached value; the MXBean is queried again on
        // later calls only if the first lookup found nothing.
        if (JVM_OS_PROCID != null && !"".equals(JVM_OS_PROCID.trim()))
        {
            return JVM_OS_PROCID;
        }
        String jvmPid = null;
        try
        {
            String rtMXBeanName = ManagementFactory.getRuntimeMXBean().getName();
            if (rtMXBeanName != null && rtMXBeanName.contains(MARK_AT))
            {
                // The runtime name commonly has the form pid@hostname, so the segment before the
                // first @ is taken; 4321@host gives 4321. A name without @ leaves the result null.
                jvmPid = rtMXBeanName.split(MARK_AT)[0];
            }
        }
        catch (Exception ex)
        {
            logger.error("Failed to get OS process id of JVM:", ex);
        }
        return jvmPid;
    }
    
    /**
     * 获取数据库IP
     * @return dbIPAdd [数据库ip]
     */
    public String getDbIPAdd()
    {
        return dbIPAdd;
    }

    /**
     * 获取数据库端口
     * @return dbPort [数据库端口号]
     */
    public int getDbPort()
    {
        return dbPort;
    }

    /**
     * 获取数据库类型
     * @return dbType [数据库类型]
     */
    public int getDbType()
    {
        return dbType;
    }

    /**
     * 获取用户名
     * @return userName [用户名]
     */
    public String getUserName()
    {
        return userName;
    }

    /**
     * 获取数据库service
     * @return serviceName [服务名]
     */
    public String getServiceName()
    {
        return serviceName;
    }
    
}
