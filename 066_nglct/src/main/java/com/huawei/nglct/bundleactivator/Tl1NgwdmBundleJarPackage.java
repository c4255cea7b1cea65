package com.huawei.nglct.bundleactivator;

import com.huawei.core.util.common.JarPackage;

/**
 * 定义jar描述<br>
 * 
 */
public class Tl1NgwdmBundleJarPackage extends JarPackage {
}
