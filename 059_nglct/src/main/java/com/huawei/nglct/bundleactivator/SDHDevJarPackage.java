/*
 * Empty JarPackage subclass that the SDH activator registers under its jar name.
 */
package com.huawei.nglct.bundleactivator;

import com.huawei.core.util.common.JarPackage;

public class SDHDevJarPackage extends JarPackage {
}
