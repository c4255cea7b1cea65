package com.huawei.vmf.adapter.fservice.netconf.para.service;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.netconf.para.model.NetConfPara;
import com.huawei.vmf.netconf.common.error.NetconfException;

import java.util.List;

/**
 * NETCONF parameter service: the stored NETCONF parameters of devices, and changing the NETCONF
 * user of a device.
 */
public interface INetConfService
{
    /**
     * The stored NETCONF parameters of all devices.
     */
    List<NetConfPara> getAllNetConfPara() throws NetconfException;

    /**
     * The stored NETCONF parameters of the given devices.
     */
    List<NetConfPara> getNetConfPara(List<Integer> devIDs) throws NetconfException;

    /**
     * Changes the NETCONF user name and password of a device; 0 on success, else an error code.
     */
    int modifyNetconfUserPWD(int neID, String userName, String pwd, boolean isOffLine) throws VMFException;
}
