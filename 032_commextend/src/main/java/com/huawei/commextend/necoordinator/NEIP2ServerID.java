package com.huawei.commextend.necoordinator;

/**
 * One network-element IP and its trap server id; a server id of 0 is used for delete entries.
 */
public class NEIP2ServerID {
    // ne ip address
    public String strNEIP = null;

    // trap server id
    public int iServerID = 0;

    /**
     * Convert object to string.
     */
    @Override
    public String toString() {
        // Used in the log lines of NETrapService.
        return "(strNEIP = " + strNEIP + " iServerID = " + iServerID + ")";
    }

    public NEIP2ServerID() {
    }

    public NEIP2ServerID(String strNEIP, int iServerID) {
        super();
        this.strNEIP = strNEIP;
        this.iServerID = iServerID;
    }
}
