/*
 * Reports the negotiated state of one disaster-recovery group as seen locally. It holds the local
 * group name, addresses, role and priority, the matching values learned for the peer's
 * master/backup group, and the master and backup addresses chosen by negotiation. Every field is a
 * plain value set and read one at a time, and the class adds no checks linking them. Identity
 * rests on the superclass state and the local group name alone, so two snapshots of the same group
 * with different roles or addresses compare equal.
 */
package com.huawei.vmf.adapter.fservice.disasterrecovery.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * Each public string constant spells the name of the field below it exactly, so renaming a field
 * leaves its constant out of step.
 */
public class DisasterRecoveryGroupInfo extends VmfMO {
    /**
     * Java serialization compares this id when reading a stream, so changing it makes data written
     * with the old value unreadable.
     */
    private static final long serialVersionUID = -3985938462414981679L;

    /**
     * 热备组
     */
    public static final String LOCAL_GROUP_NAME = "localGroupName";
    
    /**
     * 本端源IP
     */
    public static final String LOCAL_SOURCE_IP_ADDRESS = "localSourceIpAddress";
    
    /**
     * 本端对端IP
     */
    public static final String LOCAL_PEER_IP_ADDRESS = "localPeerIpAddress";
    
    /**
     * 本端角色
     */
    public static final String LOCAL_ROLE = "localRole";
    
    /**
     * 本端优先级
     */
    public static final String LOCAL_PRIORITY = "localPriority";
    
    /**
     * 对端主备热备组
     */
    public static final String PEER_MASTER_BACKUP_GROUP_NAME = "peerMasterBackupGroupName";
    
    /**
     * 对端主备源IP
     */
    public static final String PEER_MASTER_BACKUP_SOURCE_IP = "peerMasterBackupSourceIp";
    
    /**
     * 对端主备对端IP
     */
    public static final String PEER_MASTER_BACKUP_PEER_IP = "peerMasterBackupPeerIp";
    
    /**
     * 对端主备角色
     */
    public static final String PEER_MASTER_BACKUP_ROLE = "peerMasterBackupRole";
    
    /**
     * 对端主备优先级
     */
    public static final String PEER_MASTER_BACKUP_PRIORITY = "peerMasterBackupPriority";
    
    /**
     * 本端协商后主用IP
     */
    public static final String NEGOTIATE_MASTER_IP_ADDRESS = "negotiateMasterIpAddress";
    
    /**
     * 本端协商后备用IP
     */
    public static final String NEGOTIATE_BACKUP_IP_ADDRESS = "negotiateBackupIpAddress";

    /**
     * 本端角色
     */
    public static final class LOCAL_ROLE_ENUM {
        /**
         * Local role codes use 0 for none and 1 and 2 for the two roles. They are boxed Integers,
         * matching the localRole field.
         */
        public static final Integer NONE = 0;
        public static final Integer MASTER = 1;
        public static final Integer SLAVE = 2;
    }
    
    /**
     * 对端主备角色
     */
    public static final class PEER_MASTER_BACKUP_ROLE_ENUM {
        /**
         * Peer role codes mirror the local ones value for value, so a peer role and a local role
         * can be compared by their numbers.
         */
        public static final Integer NONE = 0;
        public static final Integer MASTER = 1;
        public static final Integer SLAVE = 2;
    }
    
    /**
     * 热备组
     */
    private String localGroupName;
    
    /**
     * 本端源IP
     */
    private String localSourceIpAddress;
    
    /**
     * 本端对端IP
     */
    private String localPeerIpAddress;
    
    /**
     * 本端角色
     */
    private Integer localRole;
    
    /**
     * 本端优先级
     */
    private Integer localPriority;
    
    /**
     * 对端主备热备组
     */
    private String peerMasterBackupGroupName;
    
    /**
     * 对端主备源IP
     */
    private String peerMasterBackupSourceIp;
    
    /**
     * 对端主备对端IP
     */
    private String peerMasterBackupPeerIp;
    
    /**
     * 对端主备角色
     */
    private Integer peerMasterBackupRole;
    
    /**
     * 对端主备优先级
     */
    private Integer peerMasterBackupPriority;
    
    /**
     * 本端协商后主用IP
     */
    private String negotiateMasterIpAddress;
    
    /**
     * 本端协商后备用IP
     */
    private String negotiateBackupIpAddress;

    public FeatureName getFeatureName() {
        return FeatureName.DISASTERRECOVERY;
    }

    @Override
    public int hashCode() {
        final Integer prime = 31;
        Integer result = super.hashCode();
        // Only localGroupName is hashed. For example, with super hash h and a null name the result
        // is 31*h + 0.
        result = prime * result + ((localGroupName == null) ? 0 : localGroupName.hashCode());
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
        
        DisasterRecoveryGroupInfo other = (DisasterRecoveryGroupInfo) obj;
        // Peer, priority and negotiated fields are ignored here, which keeps equals in step with
        // hashCode.
        return Objects.equals(localGroupName, other.localGroupName);
    }

    public String getLocalGroupName() {
        return localGroupName;
    }

    public String getLocalSourceIpAddress() {
        return localSourceIpAddress;
    }

    public String getLocalPeerIpAddress() {
        return localPeerIpAddress;
    }

    public Integer getLocalRole() {
        return localRole;
    }

    /**
     * Priority is stored as reported. Nothing in this class compares local and peer priorities or
     * derives the negotiated addresses from them.
     */
    public Integer getLocalPriority() {
        return localPriority;
    }

    public String getPeerMasterBackupGroupName() {
        return peerMasterBackupGroupName;
    }

    public String getPeerMasterBackupSourceIp() {
        return peerMasterBackupSourceIp;
    }

    public String getPeerMasterBackupPeerIp() {
        return peerMasterBackupPeerIp;
    }

    public Integer getPeerMasterBackupRole() {
        return peerMasterBackupRole;
    }

    public Integer getPeerMasterBackupPriority() {
        return peerMasterBackupPriority;
    }

    /**
     * The negotiated addresses are plain stored values and may be null until a setter fills them.
     */
    public String getNegotiateMasterIpAddress() {
        return negotiateMasterIpAddress;
    }

    public String getNegotiateBackupIpAddress() {
        return negotiateBackupIpAddress;
    }

    /**
     * Changing the local group name changes both hashCode and equals, so do not call this on an
     * instance held as a map key or set member.
     */
    public void setLocalGroupName(String localGroupName) {
        this.localGroupName = localGroupName;
    }

    public void setLocalSourceIpAddress(String localSourceIpAddress) {
        this.localSourceIpAddress = localSourceIpAddress;
    }

    public void setLocalPeerIpAddress(String localPeerIpAddress) {
        this.localPeerIpAddress = localPeerIpAddress;
    }

    /**
     * Accepts any Integer or null; values outside the role codes are not rejected.
     */
    public void setLocalRole(Integer localRole) {
        this.localRole = localRole;
    }

    public void setLocalPriority(Integer localPriority) {
        this.localPriority = localPriority;
    }

    public void setPeerMasterBackupGroupName(String peerMasterBackupGroupName) {
        this.peerMasterBackupGroupName = peerMasterBackupGroupName;
    }

    public void setPeerMasterBackupSourceIp(String peerMasterBackupSourceIp) {
        this.peerMasterBackupSourceIp = peerMasterBackupSourceIp;
    }

    public void setPeerMasterBackupPeerIp(String peerMasterBackupPeerIp) {
        this.peerMasterBackupPeerIp = peerMasterBackupPeerIp;
    }

    /**
     * Like the local role setter, this makes no range check against the peer role codes.
     */
    public void setPeerMasterBackupRole(Integer peerMasterBackupRole) {
        this.peerMasterBackupRole = peerMasterBackupRole;
    }

    public void setPeerMasterBackupPriority(Integer peerMasterBackupPriority) {
        this.peerMasterBackupPriority = peerMasterBackupPriority;
    }

    public void setNegotiateMasterIpAddress(String negotiateMasterIpAddress) {
        this.negotiateMasterIpAddress = negotiateMasterIpAddress;
    }

    public void setNegotiateBackupIpAddress(String negotiateBackupIpAddress) {
        this.negotiateBackupIpAddress = negotiateBackupIpAddress;
    }
}
