/*
 * Empty JarPackage subclass that Activator.start creates and registers for this bundle.
 */
package com.huawei.trans.datamgr;

import com.huawei.core.util.common.JarPackage;

public class DataMgrJarPackage extends JarPackage {

}
