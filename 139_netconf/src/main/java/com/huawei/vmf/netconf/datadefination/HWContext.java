package com.huawei.vmf.netconf.datadefination;

/**
 * The hwcontext rpc attribute: the logical system (ls=) and virtual router (vs=) a request is
 * for, e.g. "vs=1" or "ls=2;vs=1".
 */
public class HWContext extends RpcArg
{
    private final int vrID;
    
    public HWContext(Integer lrID, int vrID)
    {
        super("hwcontext", (null == lrID ? "" : "ls=" + lrID + ";") + "vs=" + vrID);
        this.vrID = vrID;
    }
    
    public int getVrID()
    {
        return vrID;
    }
}
