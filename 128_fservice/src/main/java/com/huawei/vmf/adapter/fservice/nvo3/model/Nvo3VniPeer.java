/*
 * Model object for a peer address attached to a VNI on an interface. Equality and hashing combine
 * the inherited state with all three fields: interface name, VNI ID and peer address. A change to
 * any of them therefore produces a different identity. VniMember holds collections of these
 * objects.
 */
package com.huawei.vmf.adapter.fservice.nvo3.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class Nvo3VniPeer extends VmfMO {
    private static final long serialVersionUID = -8439885071938448336L;

    public static final String IF_NAME = "ifName";

    public static final String VNI_ID = "vniId";

    public static final String PEER_ADDR = "peerAddr";

    private String ifName;

    private Integer vniId;

    private String peerAddr;

    public FeatureName getFeatureName() {
        return FeatureName.NVO3;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // The fields are folded in a fixed order, ifName then vniId then peerAddr, and reordering
        // them changes the values produced. Example: a parent hash of 1 with all fields null gives
        // ((31 + 0) * 31 + 0) * 31 + 0 = 29791.
        result = prime * result + (ifName == null ? 0 : ifName.hashCode());
        result = prime * result + (vniId == null ? 0 : vniId.hashCode());
        result = prime * result + (peerAddr == null ? 0 : peerAddr.hashCode());
        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        Nvo3VniPeer other = (Nvo3VniPeer) obj;
        // Each field is compared with Objects.equals, so null matches only null.
        return Objects.equals(ifName, other.ifName) && Objects.equals(vniId, other.vniId)
            && Objects.equals(peerAddr, other.peerAddr);
    }

    public String getIfName() {
        return ifName;
    }

    public Integer getVniId() {
        return vniId;
    }

    public String getPeerAddr() {
        return peerAddr;
    }

    public void setIfName(final String ifName) {
        this.ifName = ifName;
    }

    public void setVniId(final Integer vniId) {
        this.vniId = vniId;
    }

    public void setPeerAddr(final String peerAddr) {
        this.peerAddr = peerAddr;
    }

}
