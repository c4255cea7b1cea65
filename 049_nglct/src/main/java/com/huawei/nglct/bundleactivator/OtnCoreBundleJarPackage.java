/*
 * Marker JarPackage subclass that identifies this jar when registered and looked up.
 */
package com.huawei.nglct.bundleactivator;

import com.huawei.core.util.common.JarPackage;

public class OtnCoreBundleJarPackage extends JarPackage {
}
