/*
 * Lookups that map a device's ID or IP to its package extraction path and to each other; each may
 * fail with VMFException.
 */
package com.huawei.vmf.common.pnp.service;

import com.huawei.vmf.common.exception.VMFException;
import com.huawei.vmf.common.pnp.domain.PnpPath;

/**
 * PNP路径提供者接口<br>
 * 
 */
public interface IPnpPathProvider
{
    /**
     * 根据设备IP获取PNP包解压路径<br>
     * @param deviceIp
     * @return 解压包路径
     */
    PnpPath getPnppPathByDevIp(String deviceIp) throws VMFException;
    
    /**
     * 根据设备ID获取PNP包解压路径<br>
     * @param deviceId
     * @return 解压包路径
     */
    PnpPath getPnppPathByDevId(int deviceId) throws VMFException;
    
    String getDevIpByDevId(int deviceId) throws VMFException;
    
    int getDevIdByDevIp(String deviceIp) throws VMFException;
    
    /**
     * Decides from a device's ID and IP whether it is in the decoupling scene; PnpPathUtil turns
     * any failure here into false.
     */
    public boolean isDecouplingScene(final int devId,final String devIP) throws VMFException;
}
