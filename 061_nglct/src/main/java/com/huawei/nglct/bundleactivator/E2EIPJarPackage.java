/*
 * Empty JarPackage subclass that the activator registers as this module's package.
 */
package com.huawei.nglct.bundleactivator;

import com.huawei.core.util.common.JarPackage;

public class E2EIPJarPackage extends JarPackage {
}
