/*
 * Picks the SNMP service by version: null parameters give null, version 3 gives SnmpV3Service, and
 * any other value, unknown ones included, gives SnmpV1AndV2Service.
 */
package com.huawei.vmf.adapter.alarm.service;

import com.huawei.vmf.adapter.alarm.common.VMFSnmpPara;

/**
 * 按snmp版本创建对应的snmp服务
 */
public class SnmpServiceFactory
{
    public static final int version1 = 0;
    
    public static final int version2c = 1;
    
    public static final int version3 = 3;
    
    public static ISnmpService getSnmpService(VMFSnmpPara para, String ip)
    {
        if (null == para)
        {
            return null;
        }
        if (version3 != para.getVersion())
        {
            return new SnmpV1AndV2Service(para, ip);
        }
        else
        {
            return new SnmpV3Service(para, ip);
        }
    }
}
