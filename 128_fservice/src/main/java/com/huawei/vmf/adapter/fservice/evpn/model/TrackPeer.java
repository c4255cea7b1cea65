/*
 * Records an interface name and a tracked peer address under the EVPN feature. equals compares the
 * inherited VmfMO identity plus both fields, while hashCode mixes in only trackPeerAddress. That
 * still gives equal objects equal hashes, since equal objects share that address. toString prints
 * devID and vrID from the superclass together with the address, but leaves ifName out.
 */
package com.huawei.vmf.adapter.fservice.evpn.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class TrackPeer extends VmfMO {
    public static final String IF_NAME = "ifName";
    public static final String TRACK_PEER_ADDRESS = "trackPeerAddress";
    
    private static final long serialVersionUID = 539423021657029834L;
    
    private String ifName;
    private String trackPeerAddress;
    
    public FeatureName getFeatureName() {
        return FeatureName.EVPN;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // The hash leaves ifName out, so two peers differing only by interface collide in
        // hash-based collections but are still told apart by equals.
        result = prime * result
                 + ((trackPeerAddress == null) ? 0 : trackPeerAddress.hashCode());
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
            return false;
        }
        if (!(obj instanceof TrackPeer)) {
            return false;
        }
        TrackPeer other = (TrackPeer) obj;
        return Objects.equals(ifName, other.ifName)
                && Objects.equals(trackPeerAddress, other.trackPeerAddress);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Uses the runtime simple class name, so for this class the output has the form
        // TrackPeer[devID=..., vrID=..., trackPeerAddress=...].
        builder.append(this.getClass().getSimpleName()).append("[")
                .append("devID=").append(getDevID()).append(", ")
                .append("vrID=").append(getVrID()).append(", ")
                .append("trackPeerAddress=").append(trackPeerAddress)
                .append(']');
        return builder.toString();
    }

    public String getIfName() {
        return ifName;
    }

    public String getTrackPeerAddress() {
        return trackPeerAddress;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public void setTrackPeerAddress(String trackPeerAddress) {
        this.trackPeerAddress = trackPeerAddress;
    }
}
