/*
 * Empty JarPackage subclass that QLayerActivator.start() registers with TEJarPackageManager.
 */
package com.huawei.nglct.nemgr.otn;

import com.huawei.core.util.common.JarPackage;

public class OtnQlayerJarPackage extends JarPackage {

    public OtnQlayerJarPackage() {
        super();
    }

}
