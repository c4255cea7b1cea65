package com.huawei.nglct.bundleactivator;

import com.huawei.core.util.common.JarPackage;

/**
 * 各网元common的功能资源注册文件
 */
public class NECommonJarPackage extends JarPackage {
}
