package com.huawei.nglct.bundleactivator;

import com.huawei.core.util.common.JarPackage;

/**
 * Jar package of this bundle
 *
 */
public class Tl1NecommonBundleJarPackage extends JarPackage {
}
