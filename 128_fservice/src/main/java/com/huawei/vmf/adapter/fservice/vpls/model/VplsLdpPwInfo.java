/*
 * Holds the state of one LDP-signalled VPLS pseudowire as a VmfMO under the L2VPN feature. It
 * carries an identity (instance name, signal value, peer IP, negotiated PW id), local and remote
 * VC labels, state and type codes, and a collection of tunnel infos. The identity alone drives
 * equals, hashCode and toString, using the same four fields as the BFD record class. The tunnel
 * collection is either replaced with setTunnelInfos or grown with addTunnelInfos.
 */
package com.huawei.vmf.adapter.fservice.vpls.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class VplsLdpPwInfo extends VmfMO {

    private static final long serialVersionUID = -1166376725400819222L;
    
    public static final String INSTANCE_NAME = "instanceName";
    
    public static final String VPLS_PW_LDP_SIGNAL = "vplsPwLdpSignal";
    
    public static final String PEER_IP = "peerIp";
    
    public static final String NEGOTIATION_PW_ID = "negotiationPwId";
    
    public static final String ENCAPSULATE_TYPE = "encapsulateType";
    
    public static final String LOCAL_VC_LABEL = "localVcLabel";
    
    public static final String PW_STATE = "pwState";
    
    public static final String PW_TYPE = "pwType";
    
    public static final String REMOTE_VC_LABEL = "remoteVcLabel";
    
    public static final String TUNNEL_INFOS = "tunnelInfos";
    
    private String instanceName;
    
    private Integer vplsPwLdpSignal;
    
    private String peerIp;
    
    private Long negotiationPwId;
    
    private Integer encapsulateType;
    
    private Long localVcLabel;
    
    private Integer pwState;
    
    private Integer pwType;
    
    private Long remoteVcLabel;
    
    /**
     * Null until setTunnelInfos or a non-empty addTunnelInfos call stores a collection;
     * getTunnelInfos hands back this same reference, not a copy.
     */
    private Collection<TunnelInfo> tunnelInfos;

    /**
     * Appends every element of the argument, duplicates included; for example, adding two tunnels
     * and then one more leaves three. A null or empty argument returns at once, so no empty list
     * is ever created here. Otherwise an ArrayList is created only when none is held yet. If
     * setTunnelInfos stored a collection that rejects additions, addAll here fails with that
     * collection's exception.
     */
    public void addTunnelInfos(Collection<TunnelInfo> tunnelInfos) {
        if (CollectionUtils.isEmpty(tunnelInfos)) {
            return;
        }

        if (null == this.tunnelInfos) {
            this.tunnelInfos = new ArrayList<TunnelInfo>();
        }

        this.tunnelInfos.addAll(tunnelInfos);
    }

    /**
     * Equality rests on the four key fields after the parent check and an exact-class check;
     * labels, state, type and tunnels are ignored, so two snapshots of one pseudowire in different
     * states compare equal.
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
        VplsLdpPwInfo other = (VplsLdpPwInfo)obj;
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
        // Mixes the same four fields that equals compares into the parent hash with multiplier 31,
        // a null field counting as 0.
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
        // Prints only the parent's device and VR ids and the four key fields; labels, state, type
        // and tunnels are not shown.
        builder.append("VplsLdpPwInfo [devID=").append(getDevID()).append(", vrID=").append(getVrID())
            .append(", instanceName=").append(instanceName).append(", vplsPwLdpSignal=").append(vplsPwLdpSignal)
            .append(", peerIp=").append(peerIp).append(", negotiationPwId=").append(negotiationPwId).append("]");
        return builder.toString();
    }

    public Integer getEncapsulateType() {
        return encapsulateType;
    }

    public String getInstanceName() {
        return instanceName;
    }

    public Long getLocalVcLabel() {
        return localVcLabel;
    }

    public Long getNegotiationPwId() {
        return negotiationPwId;
    }

    public String getPeerIp() {
        return peerIp;
    }

    public Integer getPwState() {
        return pwState;
    }

    public Integer getPwType() {
        return pwType;
    }

    public Long getRemoteVcLabel() {
        return remoteVcLabel;
    }

    public Collection<TunnelInfo> getTunnelInfos() {
        return tunnelInfos;
    }

    public Integer getVplsPwLdpSignal() {
        return vplsPwLdpSignal;
    }

    public void setEncapsulateType(Integer encapsulateType) {
        this.encapsulateType = encapsulateType;
    }

    public void setInstanceName(String instanceName) {
        this.instanceName = instanceName;
    }

    public void setLocalVcLabel(Long localVcLabel) {
        this.localVcLabel = localVcLabel;
    }

    public void setNegotiationPwId(Long negotiationPwId) {
        this.negotiationPwId = negotiationPwId;
    }

    public void setPeerIp(String peerIp) {
        this.peerIp = peerIp;
    }

    public void setPwState(Integer pwState) {
        this.pwState = pwState;
    }

    public void setPwType(Integer pwType) {
        this.pwType = pwType;
    }

    public void setRemoteVcLabel(Long remoteVcLabel) {
        this.remoteVcLabel = remoteVcLabel;
    }

    public void setTunnelInfos(Collection<TunnelInfo> tunnelInfos) {
        this.tunnelInfos = tunnelInfos;
    }

    public void setVplsPwLdpSignal(Integer vplsPwLdpSignal) {
        this.vplsPwLdpSignal = vplsPwLdpSignal;
    }

    /**
     * Holder of boxed Integer codes that nothing in this class references; compare values against
     * them with equals rather than ==.
     */
    public static final class PW_STATE_ENUM {

        private static final long serialVersionUID = 1L;
        
        public static final Integer DOWN = 0;
        
        public static final Integer UP = 1;
        
        public static final Integer BACKUP = 3;
    }

    public static final class PW_TYPE_ENUM {

        private static final long serialVersionUID = 1L;
        
        public static final Integer LABEL = 0;
        
        public static final Integer QINQ = 1;
        
        public static final Integer MEHVPLS = 2;
    }

}
