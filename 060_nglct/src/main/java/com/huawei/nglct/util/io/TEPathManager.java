/*
 * Holds relative directory prefixes, each ending in the platform separator, that other code
 * concatenates with file names. It also reads the shared application directory.
 */
package com.huawei.nglct.util.io;

import java.io.File;

/**
 * 用于统一维护路径
 * 
 */

public class TEPathManager {
    
    /**
     * 网元配置文件xml路径
     */
    public static final String CONFIG_PROFILE_PATH = "conf" + File.separator;
    
    /**
     * 图片文件路径
     */
    public static final String ICON_PROFILE_PATH = "images" + File.separator;
    
    /**
     * 资源文件路径
     */
    public static final String RESOURCE_PROFILE_PATH = "res" + File.separator;

    /**
     * 软件包路径
     */
    public static final String PACKAGE_PATH = "nemgr" + File.separator;
    
    /**
     * 页面资源文件路径
     */
    public static final String PAGE_PROFILE_PATH = "page" + File.separator;
    
    /**
     * 组件文件路径
     */
    public static final String CORE_PROFILE_PATH = "core" + File.separator;    
   
    /**
     * E2E拓扑文件路径
     */
    public static final String E2EIP_PROFILE_PATH = "ip" + File.separator + "e2e" + File.separator;

    /**
     * 获取应用共享目录（_APP_SHARE_DIR）的根路径，以分隔符结尾
     */
    public static String getAppShareDirRootPath() {
        // The environment variable is read on each call. If it is unset, getenv returns null and
        // the concatenation yields the text "null" followed by the separator.
        return System.getenv("_APP_SHARE_DIR") + File.separator;
    }
}
