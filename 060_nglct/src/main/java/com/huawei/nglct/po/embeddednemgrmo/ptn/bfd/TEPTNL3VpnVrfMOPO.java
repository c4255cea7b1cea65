package com.huawei.nglct.po.embeddednemgrmo.ptn.bfd;

import java.io.Serializable;

/**
 * Holds the index and the ID of one L3VPN VRF. Both start at -1L until set.
 */
public class TEPTNL3VpnVrfMOPO implements Serializable {

    /**
     * VRF 索引
     */
    private long VRFIndex = -1L;

    /**
     * VRF ID
     */
    private long VRFID = -1L;

    /**
     * @return the vrfIndex
     */
    public long getVrfIndex() {
        return VRFIndex;
    }

    /**
     * @param vrfIndex the vrfIndex to set
     */
    public void setVrfIndex(long vrfIndex) {
        VRFIndex = vrfIndex;
    }

    /**
     * @return the vrfId
     */
    public long getVrfId() {
        return VRFID;
    }

    /**
     * @param vrfId the vrfId to set
     */
    public void setVrfId(long vrfId) {
        VRFID = vrfId;
    }

}
