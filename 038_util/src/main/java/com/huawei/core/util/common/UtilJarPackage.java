package com.huawei.core.util.common;

/**
 * util Jar Package.
 */
public class UtilJarPackage extends JarPackage {
}
