/*
 * Contract for refreshing a device's compatibility data, either generally, by operational state or
 * with a new sysOID, where each call may fail with VMFException.
 */
package com.huawei.trans.devicemgr.compatibility;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;

public abstract interface IDeviceCompatibilityHandler
{
    public abstract void update(DevSysInfo devSysInfo)
            throws VMFException;

    public abstract void updateByOperState(DevSysInfo devSysInfo)
            throws VMFException;

    public abstract void updateBySysOID(DevSysInfo devSysInfo, String strNewSysOID)
            throws VMFException;
}
