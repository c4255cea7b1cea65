package com.huawei.trans.devicemgr.u2100.common;

/**
 * 
 * 命令码，命名规则：
 * 命令码一律以QCMD_开头。
 * 横向表示某个网元类型或网元类别。
 * 纵向表示命令相关的操作。
 * 
 * 
 */
public class CmdCode
{
    /**
     * 获取URL
     */
    public static final int QCMD_U2100_GET_URL = 0x00B00820;
    
    /**
     * 
     * QCMD_GET_PORTOPTICALPOWER:获取光口Power信息
     * 
     * 
     */
    public static final int QCMD_GET_PORTOPTICALPOWER = 0x00B00947;
    
}
