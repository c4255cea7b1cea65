package com.huawei.weblct.ptn.healthcheckitems;

import com.huawei.core.util.common.JarPackage;

/**
 * jar包id，用于注册和标识jar包
 *  
 */
public class HealthcheckJarPackage extends JarPackage
{
}
