package com.huawei.vmf.qat.common.system;

import com.huawei.vmf.qat.common.rsp.QatOperException;

/**
 * 系统参数读写接口类<br>
 * 
 */
public interface CacheDBSystemInfo
{
    /**
     * 根据传入的systemParaName，返回相应的系统参数全量值
     * 
     * @param systemParaName systemParaName
     * @param name name
     * @return 全量参数
     */
    String getProperty(String systemParaName, String name);
    
    /**
     * 修改系统参数
     * 
     * @param systemParaName systemParaName
     * @param value 参数全量值
     * @throws QatOperException QatOperException
     */
    void modifyProperty(String systemParaName, String value)
        throws QatOperException;
}
