/*
 * Prints UAT performance data through the inherited UAT bean, with operation logging turned off.
 */
package com.huawei.nglct.nemgr.necommon.performance.pfmbrowse;

/**
 * 创建打印UAT性能数据类的实例
 */
public class TEPrintUATPfmDataBean extends TEUATPfmDataBean
{

    @Override
    public boolean isNeedOperationlog()
    {
        return false;
    }

}
