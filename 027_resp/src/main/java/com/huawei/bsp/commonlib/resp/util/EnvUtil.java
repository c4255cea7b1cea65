/*
 * Reads deployment settings once, at class load, and serves them through static getters. These
 * cover five identity and socket-root environment variables, the protocol mode and cipher path,
 * the keystore and truststore paths under the SSL root, and whether the OS is Windows. isEnvOk
 * reports whether SLOT_ID, PROJECT_ID, NODE_ID, APP_ID and UDS_ROOT are all set. The fields are
 * final, so changes to the environment made after loading are not seen.
 */
package com.huawei.bsp.commonlib.resp.util;

import com.huawei.bsp.deploy.util.SystemEnvVariablesImpl;
import com.huawei.bsp.deploy.util.SystemUtil;

import java.io.File;
import java.util.Locale;

import org.apache.logging.log4j.util.Strings;

/**
 * 定义环境变量，证书路径
 *
 */
public class EnvUtil {
    /**
     * UDS_ROOT
     */
    private static final String UDS_ROOT = System.getenv("UDS_ROOT");

    /**
     * PROJECT_ID
     */
    private static final String PROJECT_ID = System.getenv("PROJECT_ID");

    /**
     * APP_ID
     */
    private static final String APP_ID = System.getenv("APP_ID");

    /**
     * SLOT_ID
     */
    private static final String SLOT_ID = System.getenv("SLOT_ID");

    /**
     * NODE_ID
     */
    private static final String NODE_ID = System.getenv("NODE_ID");

    /**
     * IS_WIN
     */
    private static final boolean IS_WIN = SystemUtil.getProperty("os.name")
            .toUpperCase(Locale.ENGLISH).contains("WINDOWS");

    /**
     * IS_ENV_OK
     */
    private static final boolean IS_ENV_OK = Strings.isNotEmpty(getSlotId()) && Strings.isNotEmpty(getProjectId())
            && Strings.isNotEmpty(getNodeId()) && Strings.isNotEmpty(getAppId()) && Strings.isNotEmpty(getUdsRoot());
    /**
     * Resolves to <sslRoot>/internal/server.p12; the truststore below is trust.jks in the same
     * directory.
     */
    private static final String KEYSTORE_PATH = new SystemEnvVariablesImpl().getSslRoot() 
                + File.separator + Constants.INTERNAL + File.separator + "server.p12";
    private static final String TRUST_KEYSTORE_PATH = new SystemEnvVariablesImpl().getSslRoot() 
                + File.separator + Constants.INTERNAL + File.separator + "trust.jks";
    private static final String CIPHER_PATH = System.getenv("CIPHER_PATH");
    private static final String PROTOCOL_MODE = System.getenv("PROTOCOL_MODE");

    /**
     * 获取密钥仓路径
     *
     * @return String
     */
    public static String getKeystorePath() {
        return KEYSTORE_PATH;
    }

    /**
     * 获取信任仓路径
     *
     * @return String
     */
    public static String getTrustKeystorePath() {
        return TRUST_KEYSTORE_PATH;
    }

    /**
     * 获取环境变量CIPHER_PATH的值
     *
     * @return String
     */
    public static String getCipherPath() {
        return CIPHER_PATH;
    }

    /**
     * 是否使用TCP传输
     *
     * @return boolean
     */
    public static boolean isTcpTransfer() {
        // True only for exactly "tcp"; an unset or empty value, or a differently cased one such as
        // "TCP", gives false.
        if (Strings.isEmpty(PROTOCOL_MODE) || !Constants.PROTOCOL_TCP.equals(PROTOCOL_MODE)) {
            return false;
        }

        return true;
    }

    /**
     * 获取slotId信息
     *
     * @return String
     */
    public static String getSlotId() {
        return SLOT_ID;
    }

    /**
     * getProjectId
     *
     * @return String
     */
    public static String getProjectId() {
        return PROJECT_ID;
    }

    /**
     * getNodeId
     *
     * @return String
     */
    public static String getNodeId() {
        return NODE_ID;
    }

    /**
     * getAppId
     *
     * @return String
     */
    public static String getAppId() {
        return APP_ID;
    }

    /**
     * UDS_ROOT
     *
     * @return String
     */
    public static String getUdsRoot() {
        return UDS_ROOT;
    }

    /**
     * 判断当前操作系统是否为windows
     *
     * @return boolean
     */
    public static boolean isWindows() {
        // The check upper-cases os.name with Locale.ENGLISH before comparing, so a value such as
        // "Windows 10" matches under any default locale.
        return IS_WIN;
    }

    /**
     * 判断环境变量设置是否合理
     *
     * @return boolean
     */
    public static boolean isEnvOk() {
        // The value is fixed when the class loads. It is true only when each of the five variables
        // is non-null and non-empty. The getters it calls read fields declared above it, which
        // static initialization has already set.
        return IS_ENV_OK;
    }
}
