package com.huawei.trans.trans_devicemgr;

import com.huawei.core.util.common.JarPackage;

/**
 * <br>
 * <p>
 * Description: Jar Package for device manage.
 * </p>
 */
public class TransDeviceMgrJarPackage extends JarPackage {
}
