package com.huawei.vmf.extendpoint.netconf.para;

import java.util.List;

/**
 * 刷新netconf参数扩展接口IF
 * 
 */
public interface INetconfParaServiceIF
{
    /**
     * 刷新netconf参数
     * 
     * @param deviceList netconf设备ID列表
     */
    public void refreshNetconfPara(List<String> deviceList);
}
