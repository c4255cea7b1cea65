/*
 * Static helpers that build the conf path from WrapUtil.getAppRoot(), derive a root path from the
 * JVM working directory, and read the language from an environment variable chosen by platform.
 */
package com.huawei.uflight.platformadapter;

import com.huawei.wrap.WrapUtil;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SystemUtil {

    private static final Logger LOGGER = LoggerFactory.getLogger(SystemUtil.class);

    private SystemUtil() {
    }

    /**
     * 取得配置文件路径
     *  
     * @return String 配置文件路径
     */
    public static String getU2kConfPath() {
        return WrapUtil.getAppRoot() + File.separator + "conf";
    }

    /**
     * @return parent folder of the working directory, ending with a separator
     */
    public static String getUflightRootPath() {
        String userDir = System.getProperty("user.dir");
        return getParentPath(userDir);
    }

    /**
     * @return language setting
     */
    public static String getLanguage() {
        // System.getenv returns null when the chosen variable is unset, so callers may receive
        // null.
        if (WrapUtil.isCloudSOPEnv()) {
            return System.getenv("OSS_LANG");
        } else {
            return System.getenv("IMAP_LANG");
        }
    }

    /**
     * Keeps everything up to and including the last separator; with "/" as separator, "a/b/c"
     * gives "a/b/". With no separator, lastIndexOf gives -1 and the result is empty. A null or
     * empty input also returns empty after a debug log.
     */
    private static String getParentPath(String userDir) {
        String path = "";
        if (null == userDir || userDir.isEmpty()) {
            LOGGER.debug("Get user's working derectory fail!userDir=" + userDir);
            return path;
        }

        int index = userDir.lastIndexOf(File.separator);
        path = userDir.substring(0, index + 1);
        return path;

    }


}
