/*
 * Tests reachability of an NE over NETCONF. It looks up the NE by ID, builds access info from its
 * device ID and IP, and returns the connectivity test's integer result unchanged.
 */
package com.huawei.trans.devadp.mgr;

import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.devicemgr.Activator;
import com.huawei.trans.devicemgr.service.TEServiceFactory;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;
import com.huawei.vmf.netconf.service.INetconfClientFactory;

/**
 * mdsr 登陆接口
 *
 */
public class TEPTN79LoginfImpl {
    
    /**
     * 登录设备
     * @param neid neID
     * @return result 
     */
    static public int loginNE(int neid) {
        // The NE is looked up through the service factory, and its device ID and IP become the
        // NETCONF access parameters.
        TETransNE ne = TEServiceFactory.getTENEListIF().getNE(neid);
        int devID = ne.getDevID();
        String devIP = ne.getDevIP();
        INetconfClientFactory<NetconfAccessInfo> netconfClientFactory = Activator
                .getService(INetconfClientFactory.class);
        NetconfAccessInfo netconfAccessInfo = new NetconfAccessInfo(devID, devIP);
        // The return value is the NETCONF client factory's connectivity-test result, passed
        // straight to the caller.
        return netconfClientFactory.testConnective(netconfAccessInfo);
        
    }
}
