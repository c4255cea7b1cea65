/*
 * Declares an empty subclass of JarPackage that adds no members, so all its behaviour is
 * inherited.
 */
package com.huawei.nglct.bundleactivator;

import com.huawei.core.util.common.JarPackage;

public class RTNDomainJarPackage extends JarPackage {

}
