/*
 * Declares port counts by port type: the total is keyed by element type, while used, configured
 * and protected counts are keyed by element id.
 */
package com.huawei.trans.devicemgr.devinf;

public interface TEGetSpecPortNumIF {
    public int getAllPortsNumOfNE(int neType,int portType);
    public int getUsedPortsNumOfNE(int neID,int portType);
    public int getConfigedPortsNumOfNE(int neID,int portType);
    
    public int getProtectedPortsNumOfNE(int neID,int portType);    

}
