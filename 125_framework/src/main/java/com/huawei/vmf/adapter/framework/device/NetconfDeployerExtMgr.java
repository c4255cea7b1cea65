/*
 * Holds the registered deployer-extension prototypes and hands out fresh copies. The first call
 * loads the prototype list from the service registry if none was set, and each call returns a new
 * list holding one newInstance() per prototype, so callers never share extension objects.
 */
package com.huawei.vmf.adapter.framework.device;

import com.huawei.vmf.adapter.framework.Activator;

import java.util.ArrayList;
import java.util.List;

public class NetconfDeployerExtMgr {
    private static List<INetconfDeployerExt> netconfDeployerExts;

    /**
     * @return the netconfDeployerExt
     */
    public static synchronized List<INetconfDeployerExt> getNetconfDeployerExts() {
        // The registry load runs only while the field is null. A list set through the setter is
        // used instead, and setting null makes the next call reload.
        if(null == netconfDeployerExts)
            netconfDeployerExts = (List<INetconfDeployerExt>) Activator.getServiceList(INetconfDeployerExt.class);
        //返回每一个实例化后的对象，生命周期与new一个样例的生命周期相同
        int size = netconfDeployerExts.size();
        List<INetconfDeployerExt> newList = new ArrayList<INetconfDeployerExt>(size);
        for(INetconfDeployerExt iNetconfDeployerExt : netconfDeployerExts){
            newList.add(iNetconfDeployerExt.newInstance());
        }
        
        return newList;
    }

    /**
     * @param netconfDeployerExts the netconfDeployerExts to set
     */
    public static void setNetconfDeployerExts(List<INetconfDeployerExt> netconfDeployerExts) {
        NetconfDeployerExtMgr.netconfDeployerExts = netconfDeployerExts;
    }
    
    

}
