package com.huawei.vmf.qat.common.system.impl;

import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.common.system.CacheDBSystemInfo;

/**
 * Placeholder implementation: reads always return "" and writes are ignored, whatever the name.
 */
public class CacheDBSystemInfoImpl implements CacheDBSystemInfo
{
    /**
     * @param sysParaName sysParaName
     * @param name name
     * @return String
     */
    @Override
    public String getProperty(String sysParaName,
            String name)
    {
        return "";
    }
    
    /**
     * @param sysParaName sysParaName
     * @param value value
     * @throws QatOperException QatOperException
     */
    @Override
    public synchronized void modifyProperty(String sysParaName,
            String value)
        throws QatOperException
    {
        
    }
    
}
