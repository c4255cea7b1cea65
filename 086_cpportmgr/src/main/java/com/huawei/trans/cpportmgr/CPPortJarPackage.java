/*
 * Empty JarPackage subclass whose instance the activator uses to register this bundle's resource
 * files.
 */
package com.huawei.trans.cpportmgr;

import com.huawei.core.util.common.JarPackage;

public class CPPortJarPackage extends JarPackage {


}
