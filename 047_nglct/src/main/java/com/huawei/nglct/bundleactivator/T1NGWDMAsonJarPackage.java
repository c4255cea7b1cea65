/*
 * Jar package type for this bundle, used by its activator.
 */
package com.huawei.nglct.bundleactivator;

import com.huawei.core.util.common.JarPackage;

public class T1NGWDMAsonJarPackage extends JarPackage {
}
