/*
 * Declares a subclass with no members of its own, so it behaves exactly like JarPackage.
 */
package com.huawei.nglct.bundleactivator;

import com.huawei.core.util.common.JarPackage;

public class PTNIPJarPackage extends JarPackage {

}
