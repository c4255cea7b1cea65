package com.huawei.nglct.bundleactivator;

import com.huawei.core.util.common.JarPackage;

/**
 * NARTN设备模块 JarPackage
 */
public class NARTNDevJarPackage extends JarPackage {

}
