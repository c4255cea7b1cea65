package com.huawei.nglct.jarpackage;

import com.huawei.core.util.common.JarPackage;
import com.huawei.nglct.util.io.TEJarPackFileUtil;

import java.io.File;

/**
 * The PNP bundle (com.huawei.weblct.pnp): its files lie unpacked under the weblct plug-in directory.
 */
public class PnpPackage extends JarPackage {

    /**
     * @param path path inside the PNP bundle
     * @return the path of that file on disk
     */
    public String getRealPath(String path) {
        // path is appended as given, so it must be relative: "conf/a.xml" gives root, separator,
        // "conf/a.xml".
        return TEJarPackFileUtil.getWeblctPnpBundleRootPath() + File.separator + path;
    }
}
