/*
 * Exposes the PTP clock device query for NGWDM devices by passing the NE ID, clock type and output
 * list straight to TEPTPGetClockDevice.
 */
package com.huawei.nglct.nemgr.device.ngwdm.functionadapterimpl;

import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EClockDevice;
import com.huawei.nglct.nemgr.neadapter.functionadapter.TEE2EClockViewIF;
import com.huawei.nglct.nemgr.ngwdm.e2e.ptpclock.TEPTPGetClockDevice;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.List;

public class TEE2EGetClockDeviceNGWDMAdapter implements TEE2EClockViewIF{
    
    @Override
    public String getInterfaceName() {
        return TEE2EClockViewIF.class.getName();
    }
    
    @Override
    public TEErrInfoReturn getClockDevice(int neID , int clockType, List<TEE2EClockDevice> rspDeviceList)
    {
        // A null output list returns a default-constructed TEErrInfoReturn without running the PTP
        // query.
        if(rspDeviceList == null)
        {
            return new TEErrInfoReturn();
        }
        return TEPTPGetClockDevice.getClockDevice(neID, clockType, rspDeviceList);
    }

}
