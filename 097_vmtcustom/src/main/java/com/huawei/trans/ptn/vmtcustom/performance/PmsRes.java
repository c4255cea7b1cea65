package com.huawei.trans.ptn.vmtcustom.performance;

/**
 * PMS 网元资源类
 * 
 */
public class PmsRes extends PerfObj
{
    // 常量
    private static final String CONSTANT_STR = "";
    
}
