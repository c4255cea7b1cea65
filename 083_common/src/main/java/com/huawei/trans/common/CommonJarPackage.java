package com.huawei.trans.common;

import com.huawei.core.util.common.JarPackage;

/**
 * common jar package描述类
 *
 */
public class CommonJarPackage extends JarPackage
{
}
