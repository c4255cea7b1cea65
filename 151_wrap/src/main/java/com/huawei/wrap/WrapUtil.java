/*
 * Adapts platform environment lookups and cipher operations. Environment, path, process and IR
 * getters delegate to DefaultEnvUtil and AppVersionUtil. The cipher methods resolve optional
 * classes by name through getClassByName and getMethodByName and call them reflectively as static
 * methods. When the optional class is absent, the working-key methods fall back to CipherManager
 * with the SHARE key and the common_shared name. The text encode/decode methods fall back to
 * CipherUtil whenever the reflective call throws. getAppDBInfo parses the app config once into the
 * shared volatile appVersion under APP_VERSION_FILE_LOCK and decrypts the stored database password
 * with the working key.
 */
package com.huawei.wrap;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.huawei.bsp.deploy.model.IpPortPair;
import com.huawei.bsp.deploy.util.AppVersionUtil;
import com.huawei.bsp.deploy.util.DefaultEnvUtil;
import com.huawei.bsp.deploy.util.JsonFileUtil;
import com.huawei.bsp.encrypt.cbb.CipherManager;
import com.huawei.bsp.encrypt.cbb.CipherUtil;
import com.huawei.bsp.encrypt.cbb.KeyType;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.security.Key;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.spec.SecretKeySpec;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * All members are static, and appVersion is the only field assigned after class initialization.
 */
public class WrapUtil {

    private static Logger logger = LoggerFactory.getLogger(WrapUtil.class);

    /** 云化SOP环境，平台层返回true，ima环境返回false */
    private static final boolean isCloudSOP = true;

    /** ima环境，平台层返回true，云化环境返回false */
    private static final boolean isImap = false;
    /**
     * app配置文件解析后的JsonNode
     */
    private static volatile JsonNode appVersion = null;

    /**
     * app_version读写锁
     */
    private static final Object APP_VERSION_FILE_LOCK = new Object();

    /**
     * bsp-cbb.jar依赖的配置文件
     */
    private static final String DEFAULT_COMMON_SHARED = "common_shared";

    /**
     * 默认的加密解密的方式
     */
    public static final String ALGORITHM_GCM_PKCS5PADDING = "AES/GCM/PKCS5Padding";
    /**
     * 兼容旧版本的解密方式
     */
    private static final Object ALGORITHM_CBC_NOPADDING = "AES/CBC/NoPadding";
    /**
     * 默认的AESCipher 加密解密 类的路径
     */
    public static final String DEFAULT_AESCIPHER_CLZ_NAME = "com.beldatra.external.cbb.baseutil.AESCipher";
    /**
     * 默认的ExternalUtil 加密.解密类 
     */
    public static final String DEFAULT_EXTERNALUTIL_CLZ_NAME = "com.beldatra.external.dsf.cbb.serverutil.ExternalUtil";

    /**
     * These are the keys of the map built by getAppDBInfo. plain holds the decrypted password.
     * user, type, serverName and serviceName come from the entry's fields of the same name, and
     * serverPort comes from the entry's port field.
     */
    private static final String DB_PLAIN = "plain";
    private static final String DB_USER = "user";
    private static final String TYPE = "type";
    private static final String SERVER_NAME = "serverName";
    private static final String SERVER_PORT = "serverPort";
    private static final String SERVICE_NAME = "serviceName";

    /**
     * get if running on cloud sop
     * 
     * @return boolean
     */
    public static boolean isCloudSOPEnv() {
        // The flag is a compile-time constant, so this always returns true, just as isIMAPEnv
        // always returns false.
        return isCloudSOP;
    }

    /**
     * get if running on Imap
     * 
     * @return boolean
     */
    public static boolean isIMAPEnv() {
        return isImap;
    }

    /**
     * get app root dir
     * 
     * @return String
     */
    public static String getAppRoot() {
        return DefaultEnvUtil.getAppRoot();
    }

    /**
     * RTSP的东西，现支持iMAP和云化SOP。
     * 1.查找{_APP_SHARE_DIR}/conf/xxx.cfg
     * 2.没有则回退到{APP_ROOT}/conf/xxx.cfg
     * 3.没有则回退到{APP_ROOT}/rtsp/iMAP_Common/conf/xxx.cfg
     * 
     * @param strFileName
     *            配置文件名
     * @return 配置文件全路径
     */
    public static String getImapConfigPath(String strFileName) {
        // If _APP_SHARE_DIR is unset, getenv returns null and the path begins with the text
        // null/conf, which normally does not exist, so the lookup moves on to the app root.
        String configPath = System.getenv("_APP_SHARE_DIR") + "/conf" + File.separator + strFileName;
        File configFile = new File(configPath);

        // The isFile check skips a directory that has the requested name. For example, with a.cfg
        // and an app root of /opt/app, the lookup tries the share dir, then /opt/app/conf/a.cfg.
        if (configFile.exists() && configFile.isFile()) {
            return configPath;
        }

        configPath = getAppRoot() + "/conf" + File.separator + strFileName;
        configFile = new File(configPath);
        if (configFile.exists() && configFile.isFile()) {
            return configPath;
        }

        // This last candidate is returned without any existence check, so the returned path may
        // name a missing file.
        return getAppRoot() + "/rtsp/iMAP_Common/conf" + File.separator + strFileName;
    }

    /**
     * get the SSL root dir
     * 
     * @return String
     */
    public static String getSSLRoot() {
        return DefaultEnvUtil.getSslRoot();
    }

    /**
     * get the dir after installation, which is ${APP_ROOT}/rtsp/CBBFrame/etc/oss_cfg
     * 
     * @return String
     */
    public static String getOSSCfgRoot() {
        return getAppRoot() + "/rtsp/CBBFrame/etc/oss_cfg";
    }



    /**
     * get the dir after installation, which is ${APP_ROOT}/rtsp/SptFrame/base_service
     * 
     * @return String
     */
    public static String getBaseServicePath() {
        return getAppRoot() + "/rtsp/SptFrame/base_service";
    }


    /**
     * get dir for log files
     * 
     * @return String
     */
    public static String getAppLogDir() {
        return DefaultEnvUtil.getAppLogDir();
    }

    /**
     * Return whether use MDP, always false here
     * 
     * @return boolean
     */
    public static boolean isUseMDP() {

        return false;
    }

    /**
     * just on iMap, empty here
     * 
     * @param dir
     *            String
     * @throws IOException
     *             IOException
     */
    public static void setDynKeyDir(String dir) throws IOException {
        return;
    }

    /**
     * 仅用于imap平台，此处为空实现
     * 
     * @throws IOException
     *             IOException
     */
    public static void setDynKeyDir() throws IOException {
        return;
    }

    /**
     * Returns the key's raw encoding; Key.getEncoded returns null for keys that do not support
     * encoding.
     */
    public static byte[] encodeKey(Key key) {
        return key.getEncoded();
    }

    /**
     * Wraps the raw bytes as an AES key without checking their length; SecretKeySpec throws
     * IllegalArgumentException for a null or empty array.
     */
    public static Key decodeKey(byte[] key) {
        return new SecretKeySpec(key, "AES");
    }
    
    /**
     * Encrypts with the working key. It uses ExternalUtil.encryptByWorkingKey(char[], String) with
     * GCM if that class loads, otherwise CipherManager. The fallback runs only when the class is
     * missing. If the class loads but the method is absent or the call throws, WrapCipherException
     * is raised. Reading plain.length in the log call makes a null input throw
     * NullPointerException before either path.
     */
    public static char[] encryptByWorkingKey(char[] plain) throws WrapCipherException {
        // encrypt by SHARE key
        logger.warn("plain.length = {},if length is 0 or null ,will error.",plain.length);
        String methodName = "encryptByWorkingKey";
        Class<?> clz = null;
        Method m = null;
        
        try {
            // prefer ExternalUtil, otherwise fall back to bsp.encrypt.cbb
            clz = getClassByName(DEFAULT_EXTERNALUTIL_CLZ_NAME);
        } catch (Exception ex) {
            logger.error("com.beldatra.external.dsf.cbb.serverutil.ExternalUtil init fail: {}, fallback to bsp.encrypt.cbb", ex.getMessage());
        }
        
        if (null != clz) {
            try {
                m = getMethodByName(clz, methodName, new Class<?>[] {char[].class,String.class});
                if (m != null) {
                    // invoke receives the Class object as its receiver, which reflection ignores
                    // only for static methods; an instance method would make invoke throw and end
                    // in WrapCipherException.
                    return (char[]) m.invoke(clz, plain,ALGORITHM_GCM_PKCS5PADDING);
                } else {
                    logger.error("getMethodByName is null");
                    throw new WrapCipherException("getMethodByName is null");
                }
            } catch (Exception e) {
                logger.error("char getMethodByName init fail: {}", e.getMessage());
                throw new WrapCipherException("encryptByWorkingKey Method is null!");
            }
        } else {
            try {
                CipherManager cipher = CipherManager.getInstance();
                // The result comes from CipherManager using the SHARE key type under the
                // common_shared configuration name; any failure is rethrown with its message only.
                return cipher.encrypt(plain, KeyType.SHARE, DEFAULT_COMMON_SHARED);
            } catch (Exception ex) {
                logger.error("char CipherManager init fail: {}", ex.getMessage());
                throw new WrapCipherException(ex.getMessage());
            }
        }
    }
    
    /**
     * Uses the same class-then-fallback selection as the char[] overload, but for bytes; a null
     * plain is not dereferenced here and is passed on to whichever implementation runs.
     */
    public static byte[] encryptByWorkingKey(byte[] plain) throws WrapCipherException {
        // encrypt by SHARE key
        String methodName = "encryptByWorkingKey";
        Class<?> clz = null;
        Method m = null;
        
        try {
            // prefer ExternalUtil, otherwise fall back to bsp.encrypt.cbb
            clz = getClassByName(DEFAULT_EXTERNALUTIL_CLZ_NAME);
        } catch (Exception ex) {
            logger.error("com.beldatra.external.dsf.cbb.serverutil.ExternalUtil init fail: {}, fallback to bsp.encrypt.cbb", ex.getMessage());
        }
        
        if (null != clz) {
            try {
                m = getMethodByName(clz, methodName, new Class<?>[] {byte[].class,String.class});
                if (m != null) {
                    return (byte[]) m.invoke(clz, plain, ALGORITHM_GCM_PKCS5PADDING);
                } else {
                    logger.error("getMethodByName is null");
                    throw new WrapCipherException("getMethodByName is null");
                }
            } catch (Exception e) {
                logger.error("byte getMethodByName init fail: {}", e.getMessage());
                throw new WrapCipherException("byte encryptByWorkingKey Method is null!");
            }
        } else {
            try {
                CipherManager cipher = CipherManager.getInstance();
                return cipher.encrypt(plain, KeyType.SHARE, DEFAULT_COMMON_SHARED);
            } catch (Exception ex) {
                throw new WrapCipherException(ex.getMessage());
            }
        }
    }
    
    
    /**
     * Decrypts with the working key. With ExternalUtil, it first tries GCM and on any exception
     * retries the same method with AES/CBC/NoPadding; if that retry throws too, the outer handler
     * takes over. Without the class it uses CipherManager. Every failure, including a missing
     * method, surfaces as a WrapCipherException whose cause is the original exception.
     */
    public static char[] decryptByWorkingKey(char[] encrypted) throws WrapCipherException {
        // decrypt by SHARE key

        String methodName = "decryptByWorkingKey";
        Class<?> clz = null;
        Method m = null;
        char[] result = null;

        try {
            clz = getClassByName(DEFAULT_EXTERNALUTIL_CLZ_NAME);
        } catch (Exception ex) {
            logger.error("char decryptByWorkingKey get class name has error: {}, fallback to bsp.encrypt.cbb", ex.getMessage());
        }

        try {
            if (null != clz) {
                m = getMethodByName(clz, methodName, new Class<?>[] {char[].class,String.class});
                if (m != null) {
                    try {
                        // Any exception from the GCM attempt triggers the CBC attempt, including
                        // exceptions unrelated to the algorithm, so errors from the first attempt
                        // are not logged.
                        result = (char[]) m.invoke(clz, encrypted,ALGORITHM_GCM_PKCS5PADDING);
                    } catch (Exception e) {
                        // compatible old version if use aes cbc_no_padding algorithm 
                        result = (char[]) m.invoke(clz, encrypted,ALGORITHM_CBC_NOPADDING);
                    }
                    logger.info(" char decryptByWorkingKey success!");
                    return result;
                } else
                    throw new WrapCipherException("get char[] function:decryptByWorkingKey has error!");
            } else {
                CipherManager cipher = CipherManager.getInstance();
                result = cipher.decrypt(encrypted, KeyType.SHARE, DEFAULT_COMMON_SHARED);
                logger.info(" char decryptByWorkingKey success!");
                return result;
            }
        } catch (Exception ex) {
            logger.error(" char decryptByWorkingKey fail: {}", ex.getMessage());
          throw new WrapCipherException(ex);
        }
    }

    /**
     * Mirrors the char[] overload for byte arrays, with the same GCM-then-CBC retry, the same
     * CipherManager fallback when the class is absent, and the same wrapping of every failure.
     */
    public static byte[] decryptByWorkingKey(byte[] encrypted) throws WrapCipherException {
        // decrypt by SHARE key
        String methodName = "decryptByWorkingKey";
        Class<?> clz = null;
        Method m = null;
        byte[] result = null;

        try {
            clz = getClassByName(DEFAULT_EXTERNALUTIL_CLZ_NAME);
        } catch (Exception e) {
            logger.error(" byte decryptByWorkingKey get class name has error: {}, fallback to bsp.encrypt.cbb", e.getMessage());
        }

        try {
            if (null != clz) {
                m = getMethodByName(clz, methodName, new Class<?>[] {byte[].class,String.class});
                if (m != null) {
                    try {
                        result = (byte[])  m.invoke(clz, encrypted,ALGORITHM_GCM_PKCS5PADDING);
                    } catch (Exception e) {
                        // compatible old version if use aes cbc_no_padding algorithm
                        result = (byte[]) m.invoke(clz, encrypted, ALGORITHM_CBC_NOPADDING);
                    }
                    logger.info(" byte decryptByWorkingKey success!");
                    return result;
                }
                else
                    throw new WrapCipherException("get byte[] function:decryptByWorkingKey has error!");
            }else{
                CipherManager cipher = CipherManager.getInstance();
                result = cipher.decrypt(encrypted, KeyType.SHARE, DEFAULT_COMMON_SHARED);
                logger.info(" byte decryptByWorkingKey success!");
                return result;
            }
        } catch (Exception ex) {
            logger.error("byte decryptByWorkingKey has error: {}", ex.getMessage());
          throw new WrapCipherException(ex);
        }
    }

    /**
     * Returns null when the method is not found, because that case does not throw; an absent
     * CipherCommonImpl is raised as ClassNotFoundException. The CipherUtil fallback runs only when
     * reflection or the invocation throws, and if that also fails the result stays null.
     */
    public static char[] encodeEncryptedText(byte[] encrypted) {
        char[] result = null;
        String clzName = "com.beldatra.baseutil.CipherCommonImpl";
        String methodName = "encodeEncryptedText";
        Class<?> cls = null;
        Method m = null;

        try {
            cls = getClassByName(clzName);
            // getMethodByName accepts a null cls and returns null, so a missing class reaches the
            // explicit ClassNotFoundException and takes the fallback.
            m = getMethodByName(cls, methodName, new Class<?>[] {byte[].class});
            if (cls != null && m != null)
                result = (char[]) m.invoke(cls, new Object[] {encrypted});
            else if (cls == null)
                throw new ClassNotFoundException(clzName);
        } catch (Exception e) {
            logger.error("encodeEncryptedText has error: {}, fallback to bsp.encrypt.cbb", e.getMessage());
            // If CipherUtil also throws, the error is only logged and null is returned.
            try {
                //fallback cipherutil to encrypt
                result = CipherUtil.encodeEncryptedText(encrypted);
            } catch (Exception ex) {
                logger.error(
                        "CipherUtil's encodeEncryptedText has error:" + ex.getMessage());
            }
            
        }

        return result;
    }

    /**
     * Decodes encrypted text to bytes through CipherCommonImpl.decodeEncryptedText(char[]). A
     * missing class or any reflective exception falls back to CipherUtil. A loaded class without
     * that public method yields null with no fallback, and a failing fallback yields null after
     * logging.
     */
    public static byte[] decodeEncryptedText(char[] encrypted) {
        byte[] result = null;
        String clzName = "com.beldatra.baseutil.CipherCommonImpl";
        String methodName = "decodeEncryptedText";
        Class<?> cls = null;
        Method m = null;

        try {
            cls = getClassByName(clzName);
            m = getMethodByName(cls, methodName, new Class<?>[] {char[].class});
            if (cls != null && m != null)
                result = (byte[]) m.invoke(cls, new Object[] {encrypted});
            else if (cls == null)
                throw new ClassNotFoundException(clzName);
        } catch (Exception e) {
            logger.error("decodeEncryptedText has error: {}, fallback to bsp.encrypt.cbb", e.getMessage());
            try {
                //fallback cipherutil to decrypt 
                result = CipherUtil.decodeEncryptedText(encrypted);
            } catch (Exception ex) {
                logger.error(
                        "CipherUtil's decodeEncryptedText has error:" + ex.getMessage());
            }
            
        }
        return result;
    }

    /**
     * Decodes bytes as UTF-8 into a char array trimmed of trailing NULs, then wipes the
     * intermediate copies and the caller's source array.
     */
    private static char[] converToUTF8Chars(byte[] source) {
        // byte[]类型的plain转为UTF-8格式的字符数组

        Charset charset = Charset.forName("UTF-8");
        ByteBuffer byteBuffer = ByteBuffer.allocate(source.length);
        byteBuffer.put(source);
        byteBuffer.flip();
        CharBuffer charBuffer = charset.decode(byteBuffer);
        // array() returns the whole backing array, whose capacity can exceed the decoded length.
        // The UTF-8 decoder sizes it at one char per input byte, so 6 bytes holding two 3-byte
        // characters give a 6-char array with 4 trailing NULs.
        char[] cbarr = charBuffer.array();

        // calulate vailddata Length
        int vailddataLen = cbarr.length;
        // Counts back over trailing NULs; in the example the length drops from 6 to 2. A genuine
        // trailing NUL in the data is dropped as well, and an all-zero input gives an empty array.
        for (int i = cbarr.length - 1; i >= 0; i--) {
            if (cbarr[i] == '\0') {
                vailddataLen--;
            } else {
                break;
            }
        }

        // copy vailddata to new vaildDataCharArr
        char[] vaildDataCharArr = new char[vailddataLen];
        System.arraycopy(cbarr, 0, vaildDataCharArr, 0, vailddataLen);

        // Wipes the decoded array and the caller's source after copying. The buffer holds its own
        // copy of the input, so it is overwritten with zeros separately.
        Arrays.fill(cbarr, '\0');
        byte[] newbytes = new byte[source.length];
        Arrays.fill(source, (byte) 0);
        byteBuffer.clear();
        byteBuffer.put(newbytes);

        return vaildDataCharArr;
    }

    /**
     * When the external CipherCommon call throws, the fallback converts bytes to chars for
     * CipherUtil and converts its result back to chars. Both conversions zero their input byte
     * arrays, including the caller's plain array. A missing class also takes the fallback path.
     */
    public static char[] encodePlainText(byte[] plain) {
        char[] result = null;
        String clzName = "com.beldatra.external.cbb.baseutil.CipherCommon";
        String methodName = "encodePlainText";
        Class<?> cls = null;
        Method m = null;
        try {
            cls = getClassByName(clzName);
            m = getMethodByName(cls, methodName, new Class<?>[] {byte[].class});
            // When the class loads but has no public encodePlainText(byte[]), neither branch runs
            // and null is returned without trying the fallback.
            if (cls != null && m != null)
                result = (char[]) m.invoke(cls, new Object[] {plain});
            else if (cls == null)
                throw new ClassNotFoundException(clzName);
        } catch (Exception e) {
            logger.error("encodePlainText has error: {}, fallback to bsp.encrypt.cbb", e.getMessage());
            // The plain bytes become chars, which also zeroes plain; CipherUtil encodes those
            // chars, and its byte result is turned back into chars. Unchecked exceptions from this
            // path are not caught and reach the caller.
            result = converToUTF8Chars(CipherUtil.encodePlainText(converToUTF8Chars(plain)));
        }
        return result; 
     }

    /**
     * Encodes chars as UTF-8 bytes trimmed of trailing zero bytes. The encoder sizes its array at
     * 1.1 bytes per char, so 10 ASCII chars give an 11-byte array with 10 bytes used, and the one
     * trailing zero is trimmed. Genuine trailing zero bytes are dropped too.
     */
    private static byte[] convertToUTF8Bytes(char[] target) {
        Charset charset = Charset.forName("UTF-8");
        CharBuffer charBuffer = CharBuffer.allocate(target.length);
        charBuffer.put(target);
        charBuffer.flip();
        ByteBuffer byteBuffer = charset.encode(charBuffer);
        byte[] bytearr = byteBuffer.array();

        // calulate vailddata Length（确保不加其他示例的数据即只加有效的数据）
        int vailddataLen = bytearr.length;
        for (int i = bytearr.length - 1; i >= 0; i--) {
            if (bytearr[i] == 0) {
                vailddataLen--;
            } else {
                break;
            }
        }

        // copy vailddata to new vaildDataByteArr
        byte[] vaildDataByteArr = new byte[vailddataLen];
        System.arraycopy(bytearr, 0, vaildDataByteArr, 0, vailddataLen);

        // remove char password in memory
        Arrays.fill(bytearr, (byte) 0);
        // Writing zeros overwrites charBuffer, which holds a copy of target; the caller's target
        // array itself is left unchanged.
        char[] newchar = new char[target.length];
        Arrays.fill(newchar, '\0');
        charBuffer.clear();
        charBuffer.put(newchar);

        return vaildDataByteArr;
    }
    /**
     * Fallback path: the chars are encoded to bytes for CipherUtil, and its char result is encoded
     * back to bytes. A missing class also takes the fallback path.
     */
    public static byte[] decodePlainText(char[] plain) {
        byte[] result = null;
        String clzName = "com.beldatra.external.cbb.baseutil.CipherCommon";
        String methodName = "decodePlainText";
        Class<?> cls = null;
        Method m = null;
        try {
            cls = getClassByName(clzName);
            m = getMethodByName(cls, methodName, new Class<?>[] {char[].class});
            // As in encodePlainText, a loaded class without a public decodePlainText(char[])
            // returns null without falling back.
            if (cls != null && m != null)
                result = (byte[]) m.invoke(cls, new Object[] {plain});
            else if (cls == null)
                throw new ClassNotFoundException(clzName);
        } catch (Exception e) {
            logger.error("decodePlainText has error:{}, fallback to bsp.encrypt.cbb", e.getMessage());
            // The chars become bytes, CipherUtil decodes them to chars, and those chars are
            // encoded back to bytes; the caller's char array is not zeroed on this path.
            result = convertToUTF8Bytes(CipherUtil.decodePlainText(convertToUTF8Bytes(plain)));
        }
        return result; 
     }
    
    /**
     * get app version
     * 
     * @return String
     */
    public static String getAppVersion() {
        return DefaultEnvUtil.getAppVersion();
    }
    
    /**
     * 返回本进程的IR地址
     */

    public static String getIRAddress() {
        // Looks up this process's IR endpoint by its process name; returns null when no pair is
        // configured.
        IpPortPair ir = AppVersionUtil.getInstance().getProcessIRAddress(AppVersionUtil.getProcessName());
        if (null != ir) {
            return ir.getIp();
        } else {
            return null;
        }
    }
    
    /**
     * 返回本进程的IR端口
     */

    public static int getIRPort() {
        IpPortPair ir = AppVersionUtil.getInstance().getProcessIRAddress(AppVersionUtil.getProcessName());
        if (null != ir) {
            // The port is stored as text, so a non-numeric value throws NumberFormatException; -1
            // marks a missing IR entry.
            return Integer.parseInt(ir.getPort());
        } else {
            return -1;
        }
    }
    
    /**
     * 返回IR访问的前缀 前缀为https
     */

    public static String getIRBaseURL() { 
        return "https://" + getIRAddress() + ":" + getIRPort();

    }
    
    /**
     * 返回本节点的IP，针对cloudSOP
     * 
     * @return String
     */
    public static String getLocalNodeIP() {
        
        return DefaultEnvUtil.getLocalHostFloatServerName();
    }
    
    /**
     * 返回后台应用监听的端口 自身的业务端口
     */
    
    public static int getProcessLocalPort() {
        // Parses the configured port string, so a null or non-numeric value makes parseInt throw
        // NumberFormatException.
        return Integer.parseInt(AppVersionUtil.getInstance().getProcessLocalPort(AppVersionUtil.getProcessName()));
        
    }

    /**
     * 返回当前进程的名称
     */
    public static String getProcessName() {
        return AppVersionUtil.getProcessName();
    }
    /**
     * 读取app配置文件中指定数据库的信息
     * 
     * @param dbName
     *            the name of the database
     * 
     * @return Map<String, String>
     */
    public static Map<String, String> getAppDBInfo(String dbName) {

        // A null dbName returns null before any file is read.
        if (null == dbName) {
            return null;
        }
        ObjectMapper mapper = new ObjectMapper();

        try {

            // Uses double-checked locking. appVersion is volatile, so other threads see a fully
            // parsed tree, and the inner check stops threads that waited on the lock from parsing
            // again. If parsing throws IOException, appVersion stays null and the next call
            // retries.
            if (null == appVersion) {
                synchronized (APP_VERSION_FILE_LOCK) {
                    if (null == appVersion) {
                        //加锁修改appVersion
                        appVersion = mapper.readTree(JsonFileUtil.getJsonString(DefaultEnvUtil.getAppConfFile()));
                    }
                }
            }

            if (null != appVersion) {
                // The expected shape is databases mapping each name to an array of entries. A
                // missing databases node or an unknown name returns null.
                JsonNode dbs = appVersion.get("databases");
                if (null != dbs) {
                    JsonNode dba = dbs.get(dbName);
                    if (dba == null) {
                        return null;
                    }
                    Map<String, String> dbMap = new HashMap<>();
                    // 数据库信息需要从配置文件中读取到
                    for (int index = 0; index < dba.size(); index++) {

                        JsonNode db = dba.get(index);

                        if (null != db && dbName.equals(db.get("dbName").textValue())) {

                            // Missing fields map to empty strings, so a matched entry always
                            // yields every key except possibly plain.
                            dbMap.put(SERVER_NAME, db.has(SERVER_NAME) ? db.get(SERVER_NAME).textValue() : "");
                            dbMap.put(SERVER_PORT,
                                    db.has("port") ? String.valueOf(db.get("port").intValue()) : "");
                            dbMap.put(SERVICE_NAME, db.has(SERVICE_NAME) ? db.get(SERVICE_NAME).textValue() : "");
                            dbMap.put(TYPE, db.has(TYPE) ? db.get(TYPE).textValue() : "");
                            dbMap.put(DB_USER, db.has(DB_USER) ? db.get(DB_USER).textValue() : "");

                            try {
                                // The stored passwd is decrypted with the working key. A
                                // WrapCipherException or a null result leaves plain out of the
                                // returned map.
                                char[] plain = decryptByWorkingKey(db.get("passwd").textValue().toCharArray());
                                if (null == plain) {
                                    return dbMap;
                                }

                                dbMap.put(DB_PLAIN, String.valueOf(plain));

                            } catch (WrapCipherException e) {
                                logger.error("getAppDBInfo's decryptByWorkingKey fail {}",e.getMessage());
                            }
                            return dbMap;
                        }
                    }

                    return dbMap;

                }
            }

        } catch (IOException e) {
            // A parse or read failure is only logged, and the method returns null.
            logger.error("parese json failed! dbName:{}", dbName);
        }
        return null;

    }
    
    /**
     * Returns null for a blank name or for a class that is not on the classpath, logging only a
     * warning; Class.forName also initializes a class it finds.
     */
    private static Class<?> getClassByName(String clzName) throws Exception {

        Class<?> cls = null;

        if (null == clzName || "".equals(clzName.trim())) {
            return cls;
        }
        try {
            cls = Class.forName(clzName);
        } catch (ClassNotFoundException e) {
            logger.warn(clzName + ": init");
        }
        return cls;
    }

    /**
     * Returns null for a null class, a blank name, or when getMethod throws. getMethod finds only
     * public methods, including inherited ones, whose parameter types exactly match clzArgs.
     */
    private static Method getMethodByName(Class<?> clz, String methodName, Class<?>... clzArgs) {

        Method method = null;
        if (null == clz) {

            return method;
        }

        if (null == methodName || "".equals(methodName.trim())) {
            return method;
        }
        try {
            method = clz.getMethod(methodName, clzArgs);
        } catch (Exception ex) {
            logger.error("get {} fail : {}", methodName,ex.getMessage());
        }
        return method;
    }
    
    

}
