/*
 * Empty IFileProvider that the ASON bundle activator registers as a service.
 */
package com.huawei.nglct.nemgr.ason.ngwdm;

import com.huawei.nglct.util.xml.IFileProvider;

public class TENGWDMASONFileProvider implements IFileProvider
{
    public TENGWDMASONFileProvider()
    {
        
    }
}
