package com.huawei.nglct.nemgr.device.marine.ngwdm.functionadapterimpl;

import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EClockDevice;
import com.huawei.nglct.nemgr.neadapter.functionadapter.TEE2EClockViewIF;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.List;

/**
 * ngwdm旧接口适替换
 *
 */
public class TEE2EGetClockDeviceNGWDMAdapter implements TEE2EClockViewIF {

    @Override
    public String getInterfaceName() {
        return TEE2EClockViewIF.class.getName();
    }

    /**
     * This always returns null and leaves rspDeviceList untouched.
     */
    @Override
    public TEErrInfoReturn getClockDevice(int neID, int getType, List<TEE2EClockDevice> rspDeviceList) {
        return null;
    }
}
