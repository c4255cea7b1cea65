/*
 * Jar package that identifies this PTN device bundle during registration.
 */
package com.huawei.nglct.nemgr.device.ptn.bundleactivator;

import com.huawei.core.util.common.JarPackage;

/**
 * ptn设备jar包
 */
public class PTNDevJarPackage extends JarPackage {

    public PTNDevJarPackage() {
        super();
    }

}
