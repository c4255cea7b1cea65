/*
 * Empty JarPackage subtype that Activator.start() registers under its symbolic name.
 */
package com.huawei.trans.devicemgr;

import com.huawei.core.util.common.JarPackage;

public class DeviceMgrJarPackage extends JarPackage
{

}
