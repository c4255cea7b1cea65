package com.huawei.trans.common.devicecache.devinf;

import com.huawei.communicate.core.MSGHead;
import com.huawei.trans.common.devicecache.model.TEDelDevReq;

/**
 * del device 
 */
public interface DelDeviceIF {

    /**
     * delete device
     * @param req req
     * @param msghead msghead
     * @return int
     */
    int delDevice(TEDelDevReq req,MSGHead msghead);
    
    /**
     * do delete device
     * @param para para
     * @return int
     */
    int doQdelDevice(TEDelDevReq para);

    /**
     * delete device
     * @param para para
     * @param deleteForce force
     * @param msghead msghead
     * @return int
     */
    int delDevice(TEDelDevReq para, boolean deleteForce, MSGHead msghead);
    
}
