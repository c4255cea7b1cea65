/*
 * Adds nothing to JarPackage; Activator registers an instance under its symbolic name.
 */
package com.huawei.trans.security;

import com.huawei.core.util.common.JarPackage;

public class SecurityJarPackage extends JarPackage {
    // 由于super已经实现所需功能,此处直接继承
}
