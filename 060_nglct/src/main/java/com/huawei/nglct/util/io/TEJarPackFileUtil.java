/*
 * Derives the PNP bundle's root directory from the weblct plugin bundle root plus the PNP bundle
 * name, joined with the platform separator.
 */
package com.huawei.nglct.util.io;

import com.huawei.core.util.common.TEJarPackageManager;
import com.huawei.nglct.nelist.pnp.TEPNPDataLoadMgr;

import java.io.File;

/**
 * 打包(PNP)文件的位置
 * 
 */
public final class TEJarPackFileUtil {
    /**
     * Private constructor, since the class offers only a static helper.
     */
    private TEJarPackFileUtil() {
    }

    /**
     * PNP Bundle的根目录: weblct插件目录(TEJarPackageManager.getWeblctJarBundleRootPath())下的com.huawei.weblct.pnp
     * 
     * @return 目录路径, 不以分隔符结尾
     */
    public static String getWeblctPnpBundleRootPath() {
        return TEJarPackageManager.getWeblctJarBundleRootPath() + File.separator + TEPNPDataLoadMgr.PNP_BUNDLE_NAME;
    }
}
