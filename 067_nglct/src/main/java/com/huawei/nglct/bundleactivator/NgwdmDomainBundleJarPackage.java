/*
 * Declares a JarPackage subclass that adds only a no-argument constructor.
 */
package com.huawei.nglct.bundleactivator;

import com.huawei.core.util.common.JarPackage;

public class NgwdmDomainBundleJarPackage extends JarPackage
{

    public NgwdmDomainBundleJarPackage()
    {
        super();
    }

}
