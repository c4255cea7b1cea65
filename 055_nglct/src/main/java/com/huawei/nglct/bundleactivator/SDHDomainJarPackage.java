/*
 * Subclasses JarPackage without adding fields, overrides or constructor logic.
 */
package com.huawei.nglct.bundleactivator;

import com.huawei.core.util.common.JarPackage;

public class SDHDomainJarPackage extends JarPackage
{
    
    /**
     * Only runs JarPackage's no-argument constructor.
     */
    public SDHDomainJarPackage()
    {
    }
    
}
