/*
 * Value object that keys an MPLS tunnel by transport type, signal type, ingress and egress LSR
 * IDs, tunnel ID, name and position, alongside the device and VR IDs inherited from VmfMO. equals
 * and hashCode combine VmfMO's result with six of these fields and leave out position, so ingress
 * and egress keys that are otherwise alike compare equal. The predicates classify a key as RSVP-TE
 * ingress, RSVP-TE egress or static CR-LSP. getFdnFields supplies the segment count and order that
 * TunnelKeyFdnParser reads.
 */
package com.huawei.vmf.adapter.fservice.mpls.fdn;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * Key identifying an MPLS tunnel.
 */
public class TunnelKey extends VmfMO {
    public static class POSITION_ENUM {
        /**
         * Egress
         */
        public static final Integer EGRESS = Integer.valueOf(3);

        /**
         * Ingress
         */
        public static final Integer INGRESS = Integer.valueOf(1);
    }

    public static class SIGNAL_TYPE_ENUM {

        /**
         * CRLDP
         */
        public static final Integer CR_LDP = Integer.valueOf(3);

        /**
         * LDP
         */
        public static final Integer LDP = Integer.valueOf(5);

        /**
         * RSVP-TE
         */
        public static final Integer RSVP_TE = Integer.valueOf(4);

        /**
         * STATICCRLSP
         */
        public static final Integer STATIC_CR_LSP = Integer.valueOf(1);

        /**
         * STATICLSP
         */
        public static final Integer STATIC_LSP = Integer.valueOf(2);
    }

    /**
     * MPLS
     */
    public static final int MPLS_TRANSPORT_TYPE = 1;

    /**
     * This order matches the order in which TunnelKeyFdnParser reads the TUNNEL segments. Its
     * length of seven caps how many segments are read.
     */
    private static final String[] fdnFields = { "transportType", "signalType", "ingressLsrID", "egressLsrID",
            "tunnelID", "tunnelName", "position", };

    /**
     * Returns a copy of the FDN field names.
     */
    public static String[] getFdnFields() {
        // Returns a clone so that callers cannot reorder the shared array.
        return fdnFields.clone();
    }

    private static <T> boolean eq(T t1, T t2) {
        return Objects.equals(t1, t2);
    }

    private static final long serialVersionUID = -6448097876103309194L;

    private String egressLsrID;

    private String ingressLsrID;

    private Integer position;

    private Integer signalType;

    private Integer transportType;

    private Integer tunnelID;

    private String tunnelName;

    @Override
    public boolean equals(Object obj) {
        // Subclass instances pass this check; the field comparison below then decides.
        if (null == obj || !(obj instanceof TunnelKey)) {
            return false;
        }

        TunnelKey that = (TunnelKey) obj;
        // Position is deliberately absent here, matching getMyHashCode, so equal keys always get
        // equal hash codes.
        return super.equals(obj) && eq(egressLsrID, that.egressLsrID) && eq(ingressLsrID, that.ingressLsrID)
                && eq(signalType, that.signalType) && eq(transportType, that.transportType)
                && eq(tunnelID, that.tunnelID) && eq(tunnelName, that.tunnelName);
    }

    public FeatureName getFeatureName() {
        return FeatureName.MPLS;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // The hash combines VmfMO's hash with the hash of the six-field string. For example, a
        // base hash of 7 and a field hash of h give 217 + h.
        result = prime * result + this.getMyHashCode();
        return result;
    }

    public boolean isRsvpTeEgressTunnel() {
        return Objects.equals(SIGNAL_TYPE_ENUM.RSVP_TE, this.signalType)
                && Objects.equals(this.position, POSITION_ENUM.EGRESS);
    }

    /**
     * A null position counts as ingress. Position 3 counts only as egress, and any other position,
     * such as 2, is neither.
     */
    public boolean isRsvpTeIngressTunnel() { 
        return Objects.equals(SIGNAL_TYPE_ENUM.RSVP_TE, this.signalType)
                && (Objects.isNull(this.position) || Objects.equals(this.position, POSITION_ENUM.INGRESS));
    }

    public boolean isStaticCR() { 
        return Objects.equals(SIGNAL_TYPE_ENUM.STATIC_CR_LSP, this.signalType);
    } 

    @Override
    public String toString() {
        Object[] fds = new Object[] { this.getDevID(), this.getVrID(), this.getTransportType(), this.getSignalType(),
                this.getIngressLsrID(), this.getEgressLsrID(), this.getTunnelID(), this.getTunnelName(),
                this.getPosition(), };
        StringBuilder stringBuilder = new StringBuilder();
        for (Object fd : fds) {
            stringBuilder.append(fd).append(',');
        }
        return stringBuilder.toString();
    }

    private int getMyHashCode() {
        Object[] attrs = { this.egressLsrID, this.ingressLsrID, this.signalType, this.transportType, this.tunnelID,
                this.tunnelName, };
        StringBuilder stringBuilder = new StringBuilder();
        for (Object attr : attrs) {
            stringBuilder.append('|');
            if (null != attr) {
                stringBuilder.append(attr);
            }
        }
        return stringBuilder.toString().hashCode();
    }

    public String getEgressLsrID() {
        return this.egressLsrID;
    }

    public String getIngressLsrID() {
        return this.ingressLsrID;
    }

    public Integer getPosition() {
        return this.position;
    }

    public Integer getSignalType() {
        return this.signalType;
    }

    public Integer getTransportType() {
        return this.transportType;
    }

    public Integer getTunnelID() {
        return this.tunnelID;
    }

    public String getTunnelName() {
        return this.tunnelName;
    }

    public void setEgressLsrID(String egressLsrID) {
        this.egressLsrID = egressLsrID;
    }

    public void setIngressLsrID(String ingressLsrID) {
        this.ingressLsrID = ingressLsrID;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public void setSignalType(Integer signalType) {
        this.signalType = signalType;
    }

    public void setTransportType(Integer transportType) {
        this.transportType = transportType;
    }

    public void setTunnelID(Integer tunnelID) {
        this.tunnelID = tunnelID;
    }

    public void setTunnelName(String tunnelName) {
        this.tunnelName = tunnelName;
    }

}
