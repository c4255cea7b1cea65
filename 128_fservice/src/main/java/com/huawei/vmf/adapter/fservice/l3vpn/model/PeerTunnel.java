/*
 * Records which named tunnel a VRF uses toward a peer address within one address family, under the
 * L3VPN feature. Identity is all four fields (afType, peerAddr, vrfName and tunnelName) plus the
 * parent comparison, and hashCode mixes the same four. The string constants are the field-name
 * keys.
 */
package com.huawei.vmf.adapter.fservice.l3vpn.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class PeerTunnel extends VmfMO {

    public static final String AF_TYPE = "afType";

    public static final String PEER_ADDR = "peerAddr";

    public static final String VRF_NAME = "vrfName";

    public static final String TUNNEL_NAME = "tunnelName";

    private static final long serialVersionUID = 3024009544011350152L;

    private Integer afType;

    private String peerAddr;

    private String vrfName;

    /**
     * The tunnel name is part of identity, so the same VRF and peer with two tunnel names gives
     * two entries.
     */
    private String tunnelName;

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // A null field adds 0 to the hash; the four fields match those that equals compares.
        result = prime * result + ((afType == null) ? 0 : afType.hashCode());
        result = prime * result + ((peerAddr == null) ? 0 : peerAddr.hashCode());
        result = prime * result + ((vrfName == null) ? 0 : vrfName.hashCode());
        result = prime * result + ((tunnelName == null) ? 0 : tunnelName.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // The parent comparison runs before the exact class check, so the cast below only sees a
        // PeerTunnel.
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        PeerTunnel other = (PeerTunnel) obj;
        // Each field uses Objects.equals, so null matches only null; the chain stops at the first
        // field that differs.
        return Objects.equals(afType, other.afType) && Objects.equals(vrfName, other.vrfName)  && Objects.equals(peerAddr, other.peerAddr) &&  Objects.equals(tunnelName, other.tunnelName);
    }

    @Override
    public String toString() {
        // The text begins with VpnTunnelPeer and shows afType, peerAddr and vrfName only, so two
        // entries that differ only in tunnel name print the same.
        return "VpnTunnelPeer [afType=" + afType + ", peerAddr=" + peerAddr + ", vrfName=" + vrfName + "]";
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.L3VPN;
    }

    public Integer getAfType() {
        return afType;
    }

    public String getPeerAddr() {
        return peerAddr;
    }

    public String getVrfName() {
        return vrfName;
    }

    public String getTunnelName() {
        return tunnelName;
    }

    public void setAfType(Integer afType) {
        this.afType = afType;
    }

    public void setPeerAddr(String peerAddr) {
        this.peerAddr = peerAddr;
    }

    public void setVrfName(String vrfName) {
        this.vrfName = vrfName;
    }

    public void setTunnelName(String tunnelName) {
        this.tunnelName = tunnelName;
    }
}
