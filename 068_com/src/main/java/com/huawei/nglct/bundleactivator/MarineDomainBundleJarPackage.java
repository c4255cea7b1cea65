/*
 * Declares a subclass that adds no members, so it inherits everything from JarPackage unchanged.
 */
package com.huawei.nglct.bundleactivator;

import com.huawei.core.util.common.JarPackage;

public class MarineDomainBundleJarPackage extends JarPackage {
}
