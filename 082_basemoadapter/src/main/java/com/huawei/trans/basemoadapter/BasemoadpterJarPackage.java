package com.huawei.trans.basemoadapter;

import com.huawei.core.util.common.JarPackage;

/**
 * JarPackage.
 */
public class BasemoadpterJarPackage extends JarPackage {

}
