package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.constants;

/**
 * cbb中通用的常量的定义
 * 
 */
public class CommonConstants
{
    /**
     * 全局字符集定义常量
     */
    public static final String DEFAULT_CHARSET = "gbk";
    
}
