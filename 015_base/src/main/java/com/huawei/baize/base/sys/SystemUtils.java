/*
 * Reports the host operating system family.
 */
package com.huawei.baize.base.sys;

import java.util.Locale;

/**
 * 系统信息工具类
 */
public final class SystemUtils {
    private SystemUtils() {
    }

    /**
     * 当前操作系统是否为Windows
     *
     * @return 是否Windows
     */
    public static boolean isOsWin() {
        // A missing os.name yields false, and Locale.ENGLISH keeps the lowercasing independent of
        // the default locale.
        return System.getProperty("os.name", "").toLowerCase(Locale.ENGLISH).startsWith("windows");
    }
}
