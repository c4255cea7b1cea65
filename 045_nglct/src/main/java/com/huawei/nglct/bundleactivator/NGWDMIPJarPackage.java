package com.huawei.nglct.bundleactivator;

import com.huawei.core.util.common.JarPackage;

/** 
 * 描述:  JAR包管理类
 */
public class NGWDMIPJarPackage extends JarPackage
{
}
