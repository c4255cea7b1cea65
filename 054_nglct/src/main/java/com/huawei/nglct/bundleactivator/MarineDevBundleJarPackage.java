/*
 * Declares an empty subclass of JarPackage that adds nothing and inherits all its behavior
 * unchanged.
 */
package com.huawei.nglct.bundleactivator;

import com.huawei.core.util.common.JarPackage;

public class MarineDevBundleJarPackage extends JarPackage {

}
