/*
 * Gathers fixed values for system management: deployment modes, log, language, connection and
 * gateway codes, and connection-mode flags, plus two small checks built on them. The class cannot
 * be instantiated. isIntegrationLCT reads the current mode from TESysManagerBean, while
 * isSerialPort only compares its argument.
 */
package com.huawei.nglct.sysmanager;

import com.huawei.core.util.appmanager.DeploymentMode;

public class TESysManagerConstants {

    public final static DeploymentMode SYS_SINGLE_STATUS = DeploymentMode.independent;

    public final static DeploymentMode SYS_INTEGRATION_STATUS = DeploymentMode.integrated;

    public final static int SYS_IS_M2000 = 1;

    public final static int SYS_WNEMGR_STATUS = 2;

    /**
     * This holds the same value as SYS_SINGLE_STATUS, and SOLARIS_STATUS shares
     * DeploymentMode.integrated with SYS_INTEGRATION_STATUS, so comparing against either name in a
     * pair gives the same result.
     */
    public final static DeploymentMode PC_STATUS = DeploymentMode.independent;

    public final static DeploymentMode SOLARIS_STATUS = DeploymentMode.integrated;

    public final static int SAVE_LOG_CIRCLE = 0;

    public final static int SAVE_LOG_INCREMENT = 1;

    public final static int DEFAULT_LOG_SIZE = 1;

    public final static String CHINESE_LANGUAGE = "zh";

    public final static String ENGLISH_LANGUAGE = "en";

    public final static String NMS_CHINESE_LANGUAGE = "zh_CN";

    public final static String NMS_ENGLISH_LANGUAGE = "en_US";

    public final static int NE_CONNECTION_TL1 = 1;

    public final static int NE_CONNECTION_QX = 0;

    public final static int GATEWAY_TYPE_IP = 1;

    public final static int GATEWAY_TYPE_OSI = 2;

    public final static int GATEWAY_TYPE_SERIAL = 3;

    public final static int GATEWAY_TYPE_SSL = 4;

    public final static int GATEWAY_TYPE_USBSERIAL = 5;

    public final static int HUIWEI_MODE = 0;

    public final static int LANGXUN_MODE = 1;

    public final static int LOG_ZIP_ENABLE = 1;

    public final static int LOG_ZIP_DISABLE = 0;

    public final static int JS_LOG_ENABLE = 1;

    public final static int JS_LOG_DISABLE = 0;

    public final static int QX_MSG_ENABLE = 1;

    public final static int QX_MSG_DISABLE = 0;

    public final static int GRADE_DISABLE = 0;

    public final static int GRADE_ENABLE = 1;

    /**
     * Provide common or ssl plans
     */
    public static final int CONN_MODE_FLAG_COMMON = 0;

    /**
     * Only providing ssl plan
     */
    public static final int CONN_MODE_FLAG_SSL = 0x02;

    /**
     * Ssl takes precedence
     */
    public static final int CONN_MODE_FLAG_BOTH = 0x01;

    private TESysManagerConstants() {

    }

    /**
     * True only when the bean's current status is the very DeploymentMode.integrated object;
     * independent or any other status gives false.
     */
    public static final boolean isIntegrationLCT() {
        return (TESysManagerConstants.SYS_INTEGRATION_STATUS == TESysManagerBean.getInstance().getSysStauts());
    }

    /**
     * Gateway types 3 and 5 (GATEWAY_TYPE_SERIAL and GATEWAY_TYPE_USBSERIAL) count as serial; IP,
     * OSI, SSL and any unknown code give false.
     */
    public static final boolean isSerialPort(int neGWType) {
        return ((neGWType == TESysManagerConstants.GATEWAY_TYPE_SERIAL) || (neGWType == TESysManagerConstants.GATEWAY_TYPE_USBSERIAL));
    }
}
