/*
 * Looks up a network element in TEDeviceCache by ID and returns its name or its product version.
 */
package com.huawei.trans.ptn.vmtperformance.impl.common;

import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.qat.service.domain.DeviceForm;

public class NeUtil
{
    public static String getNEName(DeviceForm deviceForm)
    {
        // The form carries the device ID as a string, so it is parsed to int first. Non-numeric
        // text throws NumberFormatException.
        DevSysInfo devInfo = TEDeviceCache.getInstance().getDevice(
            Integer.parseInt(deviceForm.getDevId()));
        return devInfo.getDevName();
    }

    public static String getNeProductVersion(int neID)
    {
        DevSysInfo devInfo = TEDeviceCache.getInstance().getDevice(neID);
        return devInfo.getDevProductVersion();
    }
}
