/*
 * Holds the settings and state of one switch pseudowire as a deployable object: plain fields for
 * bandwidth, labels, tunnel choice, role and flags, one nested LDP info object and a list of
 * tunnel info entries. Identity for equals and hashCode is the parent's identity plus
 * instanceName, instanceType and pwRole. Changing any of these three while the object sits in a
 * hash set or map leaves it in the wrong bucket. The nested final classes hold Integer codes whose
 * names match Integer fields such as pwRole and tunnelType. Tunnel entries can be replaced whole
 * through the setter or appended through the add method.
 */
package com.huawei.vmf.adapter.fservice.pwe3.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class VpwsSwitchPw extends DeployableMO {

    /**
     * Each of these string constants holds exactly the name of one field declared below, one
     * constant per field, so renaming a field without its constant breaks the match between them.
     */
    public static final String ENABLE = "enable";

    public static final String INSTANCE_NAME = "instanceName";

    public static final String INSTANCE_TYPE = "instanceType";

    public static final String TIME_SLOT = "timeSlot";

    public static final String TUNNEL_TYPE = "tunnelType";

    public static final String PROFILE_NAME = "profileName";

    public static final String TNL_POLICY_NAME = "tnlPolicyName";

    public static final String PEER_IP = "peerIp";

    public static final String TUNNEL_NAME = "tunnelName";

    public static final String BANDWIDTH_CIR = "bandwidthCir";

    public static final String BANDWIDTH_PIR = "bandwidthPir";

    public static final String CIR_LIMITED = "cirLimited";

    public static final String PIR_LIMITED = "pirLimited";

    public static final String JITTER_BUFFER = "jitterBuffer";

    public static final String PW_DIRECTION = "pwDirection";

    public static final String PAYLOAD_COMPRESSION = "payloadCompression";

    public static final String PW_TYPE = "pwType";

    public static final String PW_ROLE = "pwRole";

    public static final String PW_ID = "pwId";

    public static final String VPWS_LDP_SWITCH_PW_INFO = "vpwsLdpSwitchPwInfo";

    public static final String RUNNING_STATUS = "runningStatus";

    public static final String VPWS_SWITCH_PW_TUNNEL_INFOS = "vpwsSwitchPwTunnelInfos";

    public static final String REQUEST_VLAN_ID = "requestVlanId";

    public static final String VLAN_TP_ID = "vlanTpId";

    public static final String VCCV_ABILITY = "vccvAbility";

    public static final String VC_SERVICE_CLASS = "vcServiceClass";

    public static final String SEQENCE_NUMBER = "seqenceNumber";

    public static final String RTP_HEADER = "rtpHeader";

    public static final String TRANSMIT_LABEL = "transmitLabel";

    public static final String RECEIVE_LABEL = "receiveLabel";

    public static final String TDM_ENCAPSULATE_NUMBER = "tdmEncapsulateNumber";

    public static final String HARDPIPE_ENABLE = "hardPipeEnable";

    private static final long serialVersionUID = -2604606640253483700L;

    /**
     * Every field is a wrapper type with no default, so null means the value was never set and
     * callers must check before unboxing.
     */
    private Long bandwidthCir;

    private Long bandwidthPir;

    private Boolean cirLimited;

    private Boolean enable;

    private String instanceName;

    private Integer instanceType;

    private Long jitterBuffer;

    private Integer payloadCompression;

    private String peerIp;

    private Boolean pirLimited;

    private String profileName;

    private Integer pwDirection;

    private Long pwId;

    private Integer pwRole;

    private Integer pwType;

    private Long receiveLabel;

    private Integer requestVlanId;

    private Integer rtpHeader;

    private Integer runningStatus;

    private Boolean seqenceNumber;

    private Long tdmEncapsulateNumber;

    private Integer timeSlot;

    private String tnlPolicyName;

    private Long transmitLabel;

    private String tunnelName;

    private Integer tunnelType;

    private Boolean vccvAbility;

    private Integer vcServiceClass;

    private String vlanTpId;

    /**
     * Stored exactly as passed to the setter; nothing here creates or fills it.
     */
    private VpwsLdpSwitchPwInfo vpwsLdpSwitchPwInfo;

    /**
     * Stays null until the setter or the first non-empty add gives it a value, and the getter
     * returns this same reference, so callers can receive null.
     */
    private Collection<VpwsSwitchPwTunnelInfo> vpwsSwitchPwTunnelInfos;

    private Boolean hardPipeEnable;

    /**
     * Appends the given entries; a null or empty argument is ignored and leaves a null list null.
     * The list is created only when needed, as an ArrayList that keeps order and duplicates, so
     * adding [a, b] and then [b] gives [a, b, b]. If the collection came from the setter, the
     * entries go into that caller-owned object itself.
     */
    public void addVpwsSwitchPwTunnelInfos(Collection<VpwsSwitchPwTunnelInfo> pvpwsSwitchPwTunnelInfos) {
        if (CollectionUtils.isEmpty(pvpwsSwitchPwTunnelInfos)) {
            return;
        }
        if (null == this.vpwsSwitchPwTunnelInfos) {
            this.vpwsSwitchPwTunnelInfos = new ArrayList<VpwsSwitchPwTunnelInfo>();
        }
        this.vpwsSwitchPwTunnelInfos.addAll(pvpwsSwitchPwTunnelInfos);
    }

    /**
     * Equal only if identical, or if the parent's equals accepts obj, the runtime classes match
     * exactly, and instanceName, instanceType and pwRole are each equal or both null. Every other
     * field, the tunnel list included, is ignored, so two objects with different bandwidths still
     * count as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // Exact class check rather than instanceof, so an instance of a subclass never equals a
        // plain VpwsSwitchPw.
        if (getClass() != obj.getClass()) {
            return false;
        }
        VpwsSwitchPw other = (VpwsSwitchPw)obj;
        return Objects.equals(instanceName, other.instanceName) && Objects.equals(instanceType, other.instanceType)
            && Objects.equals(pwRole, other.pwRole);
    }

    /**
     * Every instance reports the same feature, whatever its field values.
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.L2VPN;
    }

    /**
     * Folds the parent hash with the same three fields equals compares, so equal objects hash
     * alike; a null field adds 0. Example: parent hash h, instanceName null, instanceType 2,
     * pwRole 1 gives ((31h + 0) * 31 + 2) * 31 + 1. Overflow wraps silently, which is harmless for
     * a hash.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ( (instanceName == null) ? 0 : instanceName.hashCode());
        result = prime * result + ( (instanceType == null) ? 0 : instanceType.hashCode());
        result = prime * result + ( (pwRole == null) ? 0 : pwRole.hashCode());
        return result;
    }

    /**
     * Prints only the parent's devID and vrID, the three identity fields and the deploy status.
     * Other settings do not appear, so a log line from this shows which pseudowire is meant but
     * not its configuration.
     */
    @Override
    public String toString() {
        StringBuilder section = new StringBuilder();
        section.append("VpwsSwitchPw [devID=");
        section.append(getDevID());
        section.append(", vrID=");
        section.append(getVrID());
        section.append(", instanceName=");
        section.append(instanceName);
        section.append(", instanceType=");
        section.append(instanceType);
        section.append(", pwRole=");
        section.append(pwRole);
        section.append(", deployStatus=");
        section.append(getDeployStatus());
        section.append("]");
        return section.toString();
    }

    public Long getBandwidthCir() {
        return bandwidthCir;
    }

    public Long getBandwidthPir() {
        return bandwidthPir;
    }

    public Boolean getCirLimited() {
        return cirLimited;
    }

    public Boolean getEnable() {
        return enable;
    }

    public String getInstanceName() {
        return instanceName;
    }

    public Integer getInstanceType() {
        return instanceType;
    }

    public Long getJitterBuffer() {
        return jitterBuffer;
    }

    public Integer getPayloadCompression() {
        return payloadCompression;
    }

    public String getPeerIp() {
        return peerIp;
    }

    public Boolean getPirLimited() {
        return pirLimited;
    }

    public String getProfileName() {
        return profileName;
    }

    public Integer getPwDirection() {
        return pwDirection;
    }

    public Long getPwId() {
        return pwId;
    }

    public Integer getPwRole() {
        return pwRole;
    }

    public Integer getPwType() {
        return pwType;
    }

    public Long getReceiveLabel() {
        return receiveLabel;
    }

    public Integer getRequestVlanId() {
        return requestVlanId;
    }

    public Integer getRtpHeader() {
        return rtpHeader;
    }

    public Integer getRunningStatus() {
        return runningStatus;
    }

    public Boolean getSeqenceNumber() {
        return seqenceNumber;
    }

    public Long getTdmEncapsulateNumber() {
        return tdmEncapsulateNumber;
    }

    public Integer getTimeSlot() {
        return timeSlot;
    }

    public String getTnlPolicyName() {
        return tnlPolicyName;
    }

    public Long getTransmitLabel() {
        return transmitLabel;
    }

    public String getTunnelName() {
        return tunnelName;
    }

    public Integer getTunnelType() {
        return tunnelType;
    }

    public Boolean getVccvAbility() {
        return vccvAbility;
    }

    public Integer getVcServiceClass() {
        return vcServiceClass;
    }

    public String getVlanTpId() {
        return vlanTpId;
    }

    public VpwsLdpSwitchPwInfo getVpwsLdpSwitchPwInfo() {
        return vpwsLdpSwitchPwInfo;
    }

    /**
     * Returns the live collection, not a copy, so changes made through it show up in this object.
     */
    public Collection<VpwsSwitchPwTunnelInfo> getVpwsSwitchPwTunnelInfos() {
        return vpwsSwitchPwTunnelInfos;
    }
    
    public Boolean getHardPipeEnable() {
        return hardPipeEnable;
    }

    public void setBandwidthCir(Long bandwidthCir) {
        this.bandwidthCir = bandwidthCir;
    }

    public void setBandwidthPir(Long bandwidthPir) {
        this.bandwidthPir = bandwidthPir;
    }

    public void setCirLimited(Boolean cirLimited) {
        this.cirLimited = cirLimited;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public void setInstanceName(String instanceName) {
        this.instanceName = instanceName;
    }

    public void setInstanceType(Integer instanceType) {
        this.instanceType = instanceType;
    }

    public void setJitterBuffer(Long jitterBuffer) {
        this.jitterBuffer = jitterBuffer;
    }

    public void setPayloadCompression(Integer payloadCompression) {
        this.payloadCompression = payloadCompression;
    }

    public void setPeerIp(String peerIp) {
        this.peerIp = peerIp;
    }

    public void setPirLimited(Boolean pirLimited) {
        this.pirLimited = pirLimited;
    }

    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }

    public void setPwDirection(Integer pwDirection) {
        this.pwDirection = pwDirection;
    }

    public void setPwId(Long pwId) {
        this.pwId = pwId;
    }

    public void setPwRole(Integer pwRole) {
        this.pwRole = pwRole;
    }

    public void setPwType(Integer pwType) {
        this.pwType = pwType;
    }

    public void setReceiveLabel(Long receiveLabel) {
        this.receiveLabel = receiveLabel;
    }

    public void setRequestVlanId(Integer requestVlanId) {
        this.requestVlanId = requestVlanId;
    }

    public void setRtpHeader(Integer rtpHeader) {
        this.rtpHeader = rtpHeader;
    }

    public void setRunningStatus(Integer runningStatus) {
        this.runningStatus = runningStatus;
    }

    public void setSeqenceNumber(Boolean seqenceNumber) {
        this.seqenceNumber = seqenceNumber;
    }

    public void setTdmEncapsulateNumber(Long tdmEncapsulateNumber) {
        this.tdmEncapsulateNumber = tdmEncapsulateNumber;
    }

    public void setTimeSlot(Integer timeSlot) {
        this.timeSlot = timeSlot;
    }

    public void setTnlPolicyName(String tnlPolicyName) {
        this.tnlPolicyName = tnlPolicyName;
    }

    public void setTransmitLabel(Long transmitLabel) {
        this.transmitLabel = transmitLabel;
    }

    public void setTunnelName(String tunnelName) {
        this.tunnelName = tunnelName;
    }

    public void setTunnelType(Integer tunnelType) {
        this.tunnelType = tunnelType;
    }

    public void setVccvAbility(Boolean vccvAbility) {
        this.vccvAbility = vccvAbility;
    }

    public void setVcServiceClass(Integer vcServiceClass) {
        this.vcServiceClass = vcServiceClass;
    }

    public void setVlanTpId(String vlanTpId) {
        this.vlanTpId = vlanTpId;
    }

    public void setVpwsLdpSwitchPwInfo(VpwsLdpSwitchPwInfo vpwsLdpSwitchPwInfo) {
        this.vpwsLdpSwitchPwInfo = vpwsLdpSwitchPwInfo;
    }

    /**
     * Stores the reference itself, replacing any entries added earlier; passing null resets the
     * list so the next non-empty add starts a new ArrayList.
     */
    public void setVpwsSwitchPwTunnelInfos(Collection<VpwsSwitchPwTunnelInfo> vpwsSwitchPwTunnelInfos) {
        this.vpwsSwitchPwTunnelInfos = vpwsSwitchPwTunnelInfos;
    }
    
    public void setHardPipeEnable(Boolean hardPipeEnable) {
        this.hardPipeEnable = hardPipeEnable;
    }

    /**
     * Codes 0 and 1 are the only ones listed.
     */
    public static final class PAYLOAD_COMPRESSION_ENUM {
        public static final Integer DISABLE = 0;

        public static final Integer UNEQ = 1;

        private static final long serialVersionUID = 1L;

    }

    /**
     * Only one direction code, 1, is defined.
     */
    public static final class PW_DIRECTION_ENUM {
        public static final Integer BIDIRECTION = 1;

        private static final long serialVersionUID = 1L;

    }

    /**
     * Seven role codes, 0 to 6, each used once and declared out of numeric order. Because pwRole
     * is one of the three identity fields, switching it to another code changes equals and
     * hashCode.
     */
    public static final class PW_ROLE_ENUM {

        public static final Integer ADMIN = 6;

        public static final Integer BACKUP = 2;

        public static final Integer BYPASS = 3;

        public static final Integer MULTI_HOP_ONE_SIDE_PRIMARY = 0;

        public static final Integer MULTI_HOP_OTHER_SIDE_BACKUP = 5;

        public static final Integer MULTI_HOP_OTHER_SIDE_PRIMARY = 4;

        public static final Integer PRIMARY = 1;

        private static final long serialVersionUID = 1L;

    }

    /**
     * PRIVATE and TRUE share the code 1, so a stored value of 1 matches both names and cannot tell
     * them apart.
     */
    public static final class RTP_HEADER_ENUM {
        public static final Integer FALSE = 0;

        public static final Integer PRIVATE = 1;

        public static final Integer STANDARD = 2;

        public static final Integer TRUE = 1;

        private static final long serialVersionUID = 1L;

    }

    /**
     * Codes 0 to 13, each used once and declared out of numeric order. The tunnel info class's own
     * table has the same names and values plus SRBE_LSP as 14, so code 14 has no name here.
     */
    public static final class TUNNEL_TYPE_ENUM {
        public static final Integer BGP = 2;

        public static final Integer BGP_LOCAL_IFNET = 12;

        public static final Integer GRE = 5;

        public static final Integer INVALID = 0;

        public static final Integer LDP = 1;

        public static final Integer LDP6 = 13;

        public static final Integer SUB_GROUP = 9;

        public static final Integer SUB_TE = 8;

        public static final Integer TE = 3;

        public static final Integer STATIC_LSP = 4;

        public static final Integer TNL_GROUP = 7;

        public static final Integer TUNNEL_TYPE_ENUM_6OVER4 = 10;

        public static final Integer TUNNEL_TYPE_ENUM_6TO4 = 11;

        public static final Integer UNI = 6;

        private static final long serialVersionUID = 1L;

    }

    /**
     * Codes 0, 2 and 3; no code 1 is listed.
     */
    public static final class VC_SERVICE_CLASS_ENUM {
        public static final Integer DISABLE = 0;

        public static final Integer VC12 = 2;

        public static final Integer VC4 = 3;

        private static final long serialVersionUID = 1L;

    }
}
