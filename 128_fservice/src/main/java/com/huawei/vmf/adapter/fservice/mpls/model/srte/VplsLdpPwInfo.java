/*
 * Holds a VPLS LDP pseudowire record for MPLS on top of VmfMO: tunnel name, VSI name, negotiated
 * pseudowire id and peer IP. Accessors store and return the values without checks. equals and
 * hashCode both start from the parent's result and then fold in the same four fields, so equal
 * objects hash alike.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.srte;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class VplsLdpPwInfo extends VmfMO {

    /**
     * 字段
     */
    public static final String TUNNEL_NAME = "tunnelName";

    public static final String VSI_NAME = "vsiName";

    /**
     * Each key string spells the name of its matching field, so NEGOTIATION_PW_ID is the name of
     * negotiationPwId.
     */
    public static final String NEGOTIATION_PW_ID = "negotiationPwId";

    public static final String PEER_IP = "peerIp";

    private static final long serialVersionUID = 1283577203031787956L;

    /**
     * 隧道名
     */
    private String tunnelName;

    /**
     * VSIName
     */
    private String vsiName;

    /**
     * 虚链路ID
     */
    private Long negotiationPwId;

    /**
     * 对端IP
     */
    private String peerIp;

    @Override
    public int hashCode() {
        final int prime = 31;
        // Folds tunnelName, vsiName, negotiationPwId and peerIp into the parent's hash, each as 31
        // * result + hash, with null as 0. A negotiationPwId of 7 adds 7, since a non-negative
        // Long below 2^31 hashes to itself.
        int result = super.hashCode();
        result = prime * result + ((tunnelName == null) ? 0 : tunnelName.hashCode());
        result = prime * result + ((vsiName == null) ? 0 : vsiName.hashCode());
        result = prime * result + ((negotiationPwId == null) ? 0 : negotiationPwId.hashCode());
        result = prime * result + (peerIp == null ? 0 : peerIp.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            // Exact class comparison: subclasses never count as equal, even with the same four
            // values.
            return false;
        }
        VplsLdpPwInfo other = (VplsLdpPwInfo)obj;
        return Objects.equals(tunnelName, other.tunnelName)
                && Objects.equals(vsiName, other.vsiName)
                && Objects.equals(negotiationPwId, other.negotiationPwId)
                && Objects.equals(peerIp, other.peerIp);
    }

    public FeatureName getFeatureName() {
        return FeatureName.MPLS;
    }

    public String getTunnelName() {
        return tunnelName;
    }

    public String getVsiName() {
        return vsiName;
    }

    public Long getNegotiationPwId() {
        return negotiationPwId;
    }

    public String getPeerIp() {
        return peerIp;
    }

    public void setTunnelName(String tunnelName) {
        this.tunnelName = tunnelName;
    }

    public void setVsiName(String vsiName) {
        this.vsiName = vsiName;
    }

    public void setNegotiationPwId(Long negotiationPwId) {
        this.negotiationPwId = negotiationPwId;
    }

    public void setPeerIp(String peerIp) {
        this.peerIp = peerIp;
    }

}
