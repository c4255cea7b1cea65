/*
 * Empty IFileProvider implementation that Activator registers as an OSGi service.
 */
package com.huawei.nglct.bundleactivator;

import com.huawei.nglct.util.xml.IFileProvider;

public class TETL1NGWDMDevFileProvider implements IFileProvider
{

    public TETL1NGWDMDevFileProvider()
    {
        
    }

}
