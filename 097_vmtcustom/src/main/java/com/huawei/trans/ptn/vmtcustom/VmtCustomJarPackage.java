/*
 * JarPackage subclass that adds nothing; Activator registers an instance of it.
 */
package com.huawei.trans.ptn.vmtcustom;

import com.huawei.core.util.common.JarPackage;

public class VmtCustomJarPackage extends JarPackage
{
}
