/*
 * Holds deployment-wide names and paths resolved once at class initialisation from system
 * properties and environment variables. The deploymentMode property controls where APP_PATH and
 * CONF_PATH point. It is read two ways: isIndependence needs the exact value "independent", while
 * isDeploymentIndependent holds whenever the mode is not "integrated". So with the property unset,
 * the first is false and the second true. CBB_APP_PATH depends on the application name reported by
 * DefaultConstants.
 */
package com.huawei.vmf.common.common;

import com.huawei.bsp.deploy.util.DefaultEnvUtil;
import com.huawei.bsp.deploy.util.SystemUtil;
import com.huawei.vmf.common.tool.StringUtil;

import java.io.File;

/**
 * VmfCommon常量管理类.
 * 
 */
public abstract class VmfCommonContants {

    public static final String APP_NAME = SystemUtil.getProperty("appName");
    // CBB组件名称
    public static final String CBB_APP_NAME = "v8common";

    /**
     * In independent mode user.dir and AppPath are joined with no separator between them.
     * isIndependence can run this early because its two strings are compile-time constants.
     */
    public static final String APP_PATH = (isIndependence() ?
        SystemUtil.getProperty("user.dir") + SystemUtil.getProperty("AppPath") : (DefaultEnvUtil.getAppRoot() + File.separator
            + "nemgr" + File.separator + APP_NAME));

    public static final String CONF_PATH = (isIndependence() ?
        System.getProperty("user.dir") + System.getProperty("AppPath") : SystemUtil.getenv("IMAP_ROOT") + File.separator
            + "nemgr" + File.separator + APP_NAME + File.separator + "conf");

    public static final String PLUGINS_RES_NAME = "plugins" + File.separator + "com.huawei.vmf.res";

    /**
     * Three named applications take their path from DefaultConstants.getExtAppPath(). All others
     * use APP_ROOT/rtsp/CBBIPV8Common/cbb/nemgr/v8common, whose middle part is written with "/".
     */
    public static final String CBB_APP_PATH =
        (!"weblct".equals(DefaultConstants.getAppName()) && !"nemgr_v8trans".equals(DefaultConstants.getAppName()) &&
            !"nemgr_webtrans".equals(DefaultConstants.getAppName())) ? (SystemUtil.getenv("APP_ROOT") + File.separator
            + "rtsp/CBBIPV8Common/cbb" + File.separator + "nemgr" + File.separator + "v8common") :
            (DefaultConstants.getExtAppPath());

    public static final String CBB_ROOT_ETC_PATH =
        SystemUtil.getenv("APP_ROOT") + File.separator + "etc" + File.separator + "oss_cfg" + File.separator + "nemgr"
            + File.separator + CBB_APP_NAME;

    // 获取cbb运行期资源存放目录 {_APP_SHARE_DIR}/etc/oss_cfg/nemgr/v8common
    public static final String CBB_ROOT_SHARE_PATH =
        SystemUtil.getenv("_APP_SHARE_DIR") + File.separator + "etc" + File.separator + "oss_cfg" + File.separator
            + "nemgr" + File.separator + CBB_APP_NAME;

    // 获取cbb数据库运行态配置目录 {APP_ROOT}/etc/oss_cfg/nemgr/appName
    public static final String JDBC_ETC_PATH =
        SystemUtil.getenv("APP_ROOT") + File.separator + "etc" + File.separator + "oss_cfg" + File.separator + "nemgr"
            + File.separator + APP_NAME;

    // cbb运行期临时目录 {APP_ROOT}/var/oss_tmp/nemgr/appName
    public static final String CBB_ROOT_VAR_PATH =
        DefaultEnvUtil.getAppRoot() + File.separator + "var" + File.separator + "oss_tmp" + File.separator + "nemgr"
            + File.separator + APP_NAME;

    public static final String DB_NAME = System.getProperty("dbName");

    public static final String INSTANCE_NAME = System.getProperty("instanceName");

    public static final String SUB_SYSTEM_NAME = System.getProperty("subSystemName");

    /**
     * An absent procHandle gives 0. A non-numeric value makes Integer.valueOf throw while the
     * class initialises.
     */
    public static final Integer PROC_HANDLE =
        Integer.valueOf(System.getProperty("procHandle") != null ? System.getProperty("procHandle") : "0");

    public static final String VMF_COMMON_EXEC_TEMPLATE_FILE_PATH =
        CBB_APP_PATH + File.separator + "conf" + File.separator + "exec" + File.separator + "vmf_common.cfg";

    public static final String IP_BASE_TDT_NAME = "IP_BASE";

    public static final String TASK_PATH =
        DefaultEnvUtil.getAppRoot() + File.separator + "nemgr" + File.separator + APP_NAME + File.separator + "conf"
            + File.separator + "taskmgr.xml";

    public static final String VMF_APP = "nemgr_vmf";
    
    /** LRUMAP最大容量. */
    public static final int LRUMAP_MAX_SIZE = getLruMapSize();

    private static final String DEPLOYMENT_MODE = "deploymentMode";

    private static final String DEPLOYMENT_INDEPENDENT = "independent";
    
    private static final String DEPLOYMENT_INTEGRATED = "integrated";
    
    
    /**
     * Trims and ignores case, so " Integrated " counts as integrated deployment.
     */
    private static final boolean IS_INTEGRATED_DEPLOYMENT =
    		null != System.getProperty(DEPLOYMENT_MODE) && DEPLOYMENT_INTEGRATED.equalsIgnoreCase(System.getProperty(DEPLOYMENT_MODE).trim());

    /** LRUMAP缺省大小. */
    private static final int LRUMAP_DEFAULT_SIZE = 80;

    private static int getLruMapSize() {
        String value = System.getProperty("LRUMapMaxSize");
        // Empty or unparseable values fall back to 80, and padded digits parse: " 120 " gives 120.
        // Negative numbers are accepted as given.
        if (StringUtil.isEmpty(value)) {
            return LRUMAP_DEFAULT_SIZE;
        }

        try {
            return Integer.parseInt(value.trim());
        }
        catch (NumberFormatException e) {
            return LRUMAP_DEFAULT_SIZE;
        }
    }

    /**
     * 是否独立部署.
     * 
     * @return boolean
     */
    public static boolean isIndependence() {
        return DEPLOYMENT_INDEPENDENT.equals(System.getProperty(DEPLOYMENT_MODE));
    }
    
    public static boolean isDeploymentIndependent() {
    	return !IS_INTEGRATED_DEPLOYMENT;
    }
}
