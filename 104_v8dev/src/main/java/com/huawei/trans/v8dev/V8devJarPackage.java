package com.huawei.trans.v8dev;

import com.huawei.core.util.common.JarPackage;

/**
 * implements of package info
 */
public class V8devJarPackage extends JarPackage {
}
