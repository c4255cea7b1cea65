/*
 * Adapter that exposes the end-to-end clock view interface for WDM NEs. It passes each
 * clock-device query, with the caller's response list, unchanged to the PTP clock implementation.
 */
package com.huawei.nglct.nemgr.device.wdm.functionadapterimpl;

import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EClockDevice;
import com.huawei.nglct.nemgr.neadapter.functionadapter.TEE2EClockViewIF;
import com.huawei.nglct.nemgr.ngwdm.e2e.ptpclock.TEPTPGetClockDevice;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.List;

/**
 * 功能描述：端到端
 */
public final class TEE2EGetClockDeviceWDMAdapter implements TEE2EClockViewIF
{
    @Override
    public String getInterfaceName() {
        // Returns the implemented interface's qualified class name, the same kind of key the
        // activator passes when unregistering adapters.
        return TEE2EClockViewIF.class.getName();
    }

    @Override
    public TEErrInfoReturn getClockDevice(int neID, int clockDivceType, List<TEE2EClockDevice> rspDeviceList) {
        return TEPTPGetClockDevice.getClockDevice(neID, clockDivceType, rspDeviceList);
    }
}
