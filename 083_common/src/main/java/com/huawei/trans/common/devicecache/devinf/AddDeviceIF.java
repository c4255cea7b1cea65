package com.huawei.trans.common.devicecache.devinf;

import com.huawei.communicate.core.MSGHead;
import com.huawei.trans.common.devicecache.model.TETransDevicePara;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;

/**
 * add device 
 */
public interface AddDeviceIF {

    /**
     * get device interface
     * @return DevSysInfo
     */
    DevSysInfo getDevinfo();

    /**
     * add device
     * @param para para
     * @param msghead msghead
     * @return int
     */
    int addDevice(TETransDevicePara para,MSGHead msghead);
    
}
