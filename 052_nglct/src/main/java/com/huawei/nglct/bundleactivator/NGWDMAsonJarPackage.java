/*
 * Declares an empty subclass that adds nothing to JarPackage's inherited behavior.
 */
package com.huawei.nglct.bundleactivator;

import com.huawei.core.util.common.JarPackage;

public class NGWDMAsonJarPackage extends JarPackage {

}
