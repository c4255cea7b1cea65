package com.huawei.vmf.common.netconf.lctsessioncheck;

/**
 * 判断当前是否为lct应用
 * 
 */
public interface ILCTService
{
    /**
     * 判断当前应用是cmd/ems/lct
     * 
     * @return 返回当前是哪种应用
     */
    APPType getAppType();
}
