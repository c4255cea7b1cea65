package com.huawei.nglct.nemgr.ngwdm.oxc;

/**
 * 查询小交叉连接列表项处理
 *
 *
 */
public class TEQueryLittleOxcBean extends TEQueryLittleOxcSuperBean
{
    
}
