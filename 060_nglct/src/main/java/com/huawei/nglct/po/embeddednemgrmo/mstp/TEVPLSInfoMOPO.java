package com.huawei.nglct.po.embeddednemgrmo.mstp;

/**
 * VPLS settings record of an NE: number of VUNIs and the TPID (hexadecimal string), kept per NE by TEVplsInfoDbMgr.
 */
public class TEVPLSInfoMOPO {
    private int vuninum;

    /**
     * The TPID is kept as the given text; nothing here checks that it is hexadecimal.
     */
    private String tPID;

    public int getVuninum() {
        return vuninum;
    }

    public void setVuninum(int vuninum) {
        this.vuninum = vuninum;
    }

    public String getTPID() {
        return tPID;
    }

    public void setTPID(String tPID) {
        this.tPID = tPID;
    }
}
