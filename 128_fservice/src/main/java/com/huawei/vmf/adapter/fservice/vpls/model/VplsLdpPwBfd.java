/*
 * Holds one BFD setting record for an LDP-signalled VPLS pseudowire as a VmfMO reported under the
 * L2VPN feature. Its identity is four fields: instance name, signal value, peer IP and negotiated
 * PW id. Setters fill the fields and getters read them back. equals, hashCode and toString all
 * work from that same key plus whatever the parent adds, so the detect multiplier, intervals and
 * encapsulation type change neither equality nor the printed form.
 */
package com.huawei.vmf.adapter.fservice.vpls.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.math.BigInteger;
import java.util.Objects;

public class VplsLdpPwBfd extends VmfMO {
    
    private static final long serialVersionUID = -6364743230771623656L;
    
    /**
     * Each public string constant spells exactly the name of the field it sits beside, so code
     * that refers to attributes by name can use the constant instead of a literal.
     */
    public static final String INSTANCE_NAME = "instanceName";
    
    public static final String VPLS_PW_LDP_SIGNAL = "vplsPwLdpSignal";
    
    public static final String PEER_IP = "peerIp";
    
    public static final String NEGOTIATION_PW_ID = "negotiationPwId";
    
    public static final String ENCAPSULATE_TYPE = "encapsulateType";
    
    public static final String DETECT_MULTIPLIER = "detectMultiplier";
    
    public static final String MIN_TX_INTERVAL = "minTxInterval";
    
    public static final String MIN_RX_INTERVAL = "minRxInterval";

    private String instanceName;
    
    private Integer vplsPwLdpSignal;
    
    private String peerIp;
    
    private Long negotiationPwId;
    
    /**
     * Stored as set, possibly null; it is read through getEncapsulateType, which substitutes -1
     * for null.
     */
    private Integer encapsulateType;
    
    /**
     * The three BFD timing values are BigInteger, so this class imposes no range limit on them;
     * they are carried but never compared, hashed or printed here.
     */
    private BigInteger detectMultiplier;
    
    private BigInteger minTxInterval;
    
    private BigInteger minRxInterval;

    public void setInstanceName(String instanceName) {
        this.instanceName = instanceName;
    }

    public void setVplsPwLdpSignal(Integer vplsPwLdpSignal) {
        this.vplsPwLdpSignal = vplsPwLdpSignal;
    }

    public void setPeerIp(String peerIp) {
        this.peerIp = peerIp;
    }

    public void setNegotiationPwId(Long negotiationPwId) {
        this.negotiationPwId = negotiationPwId;
    }

    public void setEncapsulateType(Integer encapsulateType) {
        this.encapsulateType = encapsulateType;
    }

    public void setDetectMultiplier(BigInteger detectMultiplier) {
        this.detectMultiplier = detectMultiplier;
    }

    public void setMinTxInterval(BigInteger minTxInterval) {
        this.minTxInterval = minTxInterval;
    }

    public void setMinRxInterval(BigInteger minRxInterval) {
        this.minRxInterval = minRxInterval;
    }

    public String getInstanceName() {
        return instanceName;
    }

    public Integer getVplsPwLdpSignal() {
        return vplsPwLdpSignal;
    }

    public String getPeerIp() {
        return peerIp;
    }

    public Long getNegotiationPwId() {
        return negotiationPwId;
    }

    public BigInteger getDetectMultiplier() {
        return detectMultiplier;
    }

    public BigInteger getMinTxInterval() {
        return minTxInterval;
    }

    public BigInteger getMinRxInterval() {
        return minRxInterval;
    }

    /**
     * Checks the parent's equality first, then requires the exact same runtime class, so an
     * instance of a subclass never equals a plain VplsLdpPwBfd; Objects.equals lets two null key
     * fields match.
     */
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
        VplsLdpPwBfd other = (VplsLdpPwBfd)obj;
        return Objects.equals(instanceName, other.instanceName)
            && Objects.equals(vplsPwLdpSignal, other.vplsPwLdpSignal) && Objects.equals(peerIp, other.peerIp)
            && Objects.equals(negotiationPwId, other.negotiationPwId);
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.L2VPN;
    }

    @Override
    public int hashCode() {
        // Folds the same four key fields into the parent hash, multiplying by 31 at each step with
        // int wrap-around, and a null field adds 0; with all four null and a parent hash h the
        // result is 923521 * h.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((instanceName == null) ? 0 : instanceName.hashCode());
        result = prime * result + ((vplsPwLdpSignal == null) ? 0 : vplsPwLdpSignal.hashCode());
        result = prime * result + ((peerIp == null) ? 0 : peerIp.hashCode());
        result = prime * result + ((negotiationPwId == null) ? 0 : negotiationPwId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        // Prints the device and VR ids from the parent followed by the four key fields; the timing
        // values and encapsulation type are left out.
        builder.append("VplsLdpPwBfd [devID=").append(getDevID()).append(", vrID=").append(getVrID())
            .append(", instanceName=").append(instanceName).append(", vplsPwLdpSignal=").append(vplsPwLdpSignal)
            .append(", peerIp=").append(peerIp).append(", negotiationPwId=").append(negotiationPwId).append("]");
        return builder.toString();
    }

    /**
     * Returns -1 when no encapsulation type was set, so a caller cannot tell an unset value from
     * an explicit -1.
     */
    public Integer getEncapsulateType() {
        return encapsulateType == null ? -1 : encapsulateType;
    }
}
