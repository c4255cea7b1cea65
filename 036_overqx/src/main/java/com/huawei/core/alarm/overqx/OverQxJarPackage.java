/*
 * Gives the module's jar package its own class, used for lookup.
 */
package com.huawei.core.alarm.overqx;

import com.huawei.core.util.common.JarPackage;

public class OverQxJarPackage extends JarPackage {}
