/*
 * Jar package type that Activator registers under its symbolic name.
 */
package com.huawei.trans.ptn.qos;

import com.huawei.core.util.common.JarPackage;

public class QosJarPackage extends JarPackage{
}
