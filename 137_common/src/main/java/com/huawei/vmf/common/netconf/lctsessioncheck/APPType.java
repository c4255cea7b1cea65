/*
 * Kinds of application that session checks can report, plus UNKNOWN.
 */
package com.huawei.vmf.common.netconf.lctsessioncheck;

/**
 * 枚举，标示cmd/ems/lct三种lct应用及未知类型
 * 
 */
public enum APPType
{
    CMD, EMS, LCT, UNKNOWN;
    
    private APPType()
    {
        
    }
}
