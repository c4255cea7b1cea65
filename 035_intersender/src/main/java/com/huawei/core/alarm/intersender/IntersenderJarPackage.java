/*
 * A plain JarPackage subclass; Activator uses its symbolic name as this bundle's registration key.
 */
package com.huawei.core.alarm.intersender;

import com.huawei.core.util.common.JarPackage;

public class IntersenderJarPackage extends JarPackage {

}
