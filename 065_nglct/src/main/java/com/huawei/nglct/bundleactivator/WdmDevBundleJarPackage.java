/*
 * Empty JarPackage subtype that the WDM bundle activator creates and registers with the jar
 * package manager.
 */
package com.huawei.nglct.bundleactivator;

import com.huawei.core.util.common.JarPackage;

public class WdmDevBundleJarPackage extends JarPackage
{

}
