package com.huawei.nglct.po.embeddednemgrmo.mstp;

/**
 * MPLS NE attribute record of one NE: the NE's TPID and the TPID of its ports.
 */
public class TEMPLSNeAttributeMOPO {

    /**
     * 网元TPID
     */
    private String TPID;
    /**
     * 网元端口TPID
     */
    private String NEPortTPID;

    /**
     * Both TPIDs are kept as the given text; nothing here checks their format or converts them.
     */
    public String getTPID() {
        return TPID;
    }

    public void setTPID(String tpid) {
        this.TPID = tpid;
    }

    public String getNEPortTPID() {
        return NEPortTPID;
    }

    public void setNEPortTPID(String nePortTPID) {
        this.NEPortTPID = nePortTPID;
    }
}
