package com.huawei.trans.alarm;

import com.huawei.core.util.common.JarPackage;

/**
 * 安装包类
 *
 */
public class AlarmJarPackage extends JarPackage {

}
