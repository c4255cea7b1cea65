/*
 * Empty `JarPackage` subtype that the RTN bundle activator registers under its jar name.
 */
package com.huawei.nglct.bundleactivator;

import com.huawei.core.util.common.JarPackage;

public class RTNDevJarPackage extends JarPackage
{
}
