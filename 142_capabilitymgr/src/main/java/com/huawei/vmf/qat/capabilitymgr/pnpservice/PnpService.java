/*
 * Declares the lookup and loading of device packages by device type, version, address and ID, and
 * the registration of load listeners.
 */
package com.huawei.vmf.qat.capabilitymgr.pnpservice;

import com.huawei.vmf.qat.capabilitymgr.domain.PnpModel;
import com.huawei.vmf.qat.common.rsp.OperResult;

import java.util.List;
import java.util.Map;

/**
 * 功能描述:设备交换包(pnp)服务，查询和加载设备的交换包
 */
public interface PnpService
{
    /**
     * A listener's loadPnpFinish takes the same device type, version and address that
     * loadPnpPackage takes.
     */
    void addLoadPnpFinishListener(LoadPnpFinishListener listener);

    OperResult<PnpModel, Void> existPnpPackage(String deviceType, String deviceVersion, String deviceIp,
        String devId);

    Map<String, List<String>> getDeviceTypesAndVersions();

    OperResult<PnpModel, String> loadPnpPackage(String deviceType, String deviceVersion, String deviceIp,
        String devId);
}
