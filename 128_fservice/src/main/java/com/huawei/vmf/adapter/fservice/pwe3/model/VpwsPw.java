/*
 * Holds the configuration and state of one VPWS pseudowire as a DeployableMO: each property sits
 * in a nullable wrapper field with a plain getter and setter, and a public string constant holds
 * the name of each field. Identity in equals and hashCode depends on the superclass plus only
 * instanceName, instanceType and pwRole; toString prints those fields with the device, VR and
 * deploy-status values taken from the superclass. Two add methods create the tunnel-info and
 * label-stack lists only when first given a non-empty collection. Nested constant classes hold the
 * integer codes that several of the Integer fields take.
 */
package com.huawei.vmf.adapter.fservice.pwe3.model;

import com.huawei.vmf.adapter.fservice.l2vpn.model.VpwsLdpPwLabelStack;
import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * VpwsPw
 */
public class VpwsPw extends DeployableMO {
    /**
     * Java serialization checks this value when reading an object back, so changing it makes
     * instances written under the old value fail to deserialize.
     */
    private static final long serialVersionUID = -8057701764689846774L;

    /**
     * Each of these string constants equals the name of one field declared below, so renaming a
     * field without updating its constant makes the two diverge.
     */
    public static final String PRI_OR_SEC = "priOrSec";

    public static final String INSTANCE_NAME = "instanceName";

    public static final String INSTANCE_TYPE = "instanceType";

    public static final String IS_ACTIVE = "isActive";

    public static final String VLAN_TP_ID = "vlanTpId";

    public static final String REQUEST_VLAN_ID = "requestVlanId";

    public static final String PEER_IP = "peerIp";

    public static final String LOCAL_VC_LABEL = "localVcLabel";

    public static final String PW_TTL = "pwTtl";

    public static final String REMOTE_VC_LABEL = "remoteVcLabel";

    public static final String PW_SIGNAL_TYPE = "pwSignalType";

    public static final String ENCAP_TYPE = "encapType";

    public static final String PW_TYPE = "pwType";

    public static final String ENABLE = "enable";

    public static final String LOCAL_GROUP_ID = "localGroupId";

    public static final String REMOTE_GROUP_ID = "remoteGroupId";

    public static final String RECEIVE_LABEL = "receiveLabel";

    public static final String TRANSMIT_LABEL = "transmitLabel";

    public static final String RUNNING_STATUS = "runningStatus";

    public static final String ATM_PACK_OVERTIME = "atmPackOvertime";

    public static final String MAX_ATM_CELLS = "maxAtmCells";

    public static final String JITTER_BUFFER = "jitterBuffer";

    public static final String RTP_HEADER = "rtpHeader";

    public static final String VCCV_ABILITY = "vccvAbility";

    public static final String ATM_TRANSMIT_CELL = "atmTransmitCell";

    public static final String RBIT_OUTNDEX = "rbitOutndex";

    public static final String ALAM_TRANS = "alamTrans";

    public static final String VRRP_VR_ID = "vrrpVrId";

    public static final String VRRP_INTERFACE_NAME = "vrrpInterfaceName";

    public static final String PW_STATE = "pwState";

    public static final String TUNNEL_NAME = "tunnelName";

    public static final String VPWS_PW_TUNNEL_INFOS = "vpwsPwTunnelInfos";

    public static final String VPWS_LDP_PW_INFO = "vpwsLdpPwInfo";

    /**
     * The constant's name is singular, but its value matches the plural field name
     * vpwsLdpPwLabelStacks, and it is the value that must stay in step with the field.
     */
    public static final String VPWS_LDP_PW_LABEL_STACK = "vpwsLdpPwLabelStacks";

    public static final String REMOTE_VCID = "remoteVcId";

    public static final String FLOW_LABEL = "flowLabel";

    public static final String ATM_SEQUENCE_NUMBER = "atmSequenceNumber";

    public static final String CIR_LIMITED = "cirLimited";

    public static final String PIR_LIMITED = "pirLimited";

    public static final String TDM_ENCAPSULATE_NUMBER = "tdmEncapsulateNumber";

    public static final String TIME_SLOT = "timeSlot";

    public static final String IDLE_CODE = "idleCode";

    public static final String LOCAL_CTRL_WORD = "localCtrlWord";

    public static final String TUNNEL_TYPE = "tunnelType";

    public static final String PAYLOAD_COMPRESSION = "payloadCompression";

    public static final String PW_DIRECTION = "pwDirection";

    public static final String PW_REDUNDANCY = "pwRedundancy";

    public static final String DESTINATION = "destination";

    public static final String PW_TEMPLATE_NAME = "pwTemplateName";

    public static final String CTRL_WORD = "ctrlWord";

    public static final String TNL_POLICY_NAME = "tnlPolicyName";

    public static final String PW_ROLE = "pwRole";

    public static final String PW_ID = "pwId";

    public static final String MIN_RX_INTERVAL = "minRxInterval";

    public static final String MIN_TX_INTERVAL = "minTxInterval";

    public static final String DETECT_MULTIPLIER = "detectMultiplier";

    public static final String BANDWIDTH_CIR = "bandwidthCir";

    public static final String BANDWIDTH_PIR = "bandwidthPir";

    /**
     * The value matches the field adminPw, not the word order of the constant's name.
     */
    public static final String PW_ADMIN = "adminPw";

    public static final String RBIT_ININDEX = "rbitInindex";

    public static final String PROFILE_NAME = "profileName";

    public static final String TIMDELAY_COMPENSATION = "timdelayCompensation";

    public static final String SEQENCE_NUMBER = "seqenceNumber";

    public static final String IGNORE_STANDBY = "ignoreStandby";

    public static final String VC_SERVICE_CLASS = "vcServiceClass";

    public static final String TRAFFIC_STATISTICS_ENABLE = "trafficStatisticsEnable";
    
    public static final String TRACK_ADMIN_PW = "trackAdminPw";

    /**
     * 分组ID
     */
    private Integer localGroupId;

    /**
     * 远程分组ID
     */
    private Integer remoteGroupId;

    /**
     * 实例名称
     */
    private String instanceName;

    /**
     * 实例类型
     */
    private Integer instanceType;

    /**
     * 主备状态
     */
    private Integer priOrSec;

    /**
     * VLAN TPID值
     */
    private String vlanTpId;

    /**
     * 请求VLAN ID
     */
    private Integer requestVlanId;

    /**
     * 远端IP地址
     */
    private String peerIp;

    /**
     * 本地VC标签
     */
    private Integer localVcLabel;

    /**
     * 报文TTL
     */
    private Long pwTtl;

    /**
     * 远程VC标签
     */
    private Integer remoteVcLabel;

    /**
     * PW信令类型
     */
    private Integer pwSignalType;

    /**
     * 封装类型
     */
    private Integer encapType;

    /**
     * PW类型
     */
    private Integer pwType;

    /**
     * 使能标志
     */
    private Boolean enable;

    /**
     * 接收标签
     */
    private Long receiveLabel;

    /**
     * 发送标签
     */
    private Long transmitLabel;

    /**
     * 是否激活
     */
    private Boolean isActive;

    /**
     * 是否是主用或备用PW
     */
    private Integer pwRole;

    /**
     * pwId takes no part in equals or hashCode, so two objects that differ only in pwId compare
     * equal and hash alike.
     */
    private Long pwId;

    /**
     * VcCV检测状态
     */
    private Boolean vccvAbility;

    /**
     * 发送的ATM信元的数目
     */
    private Long atmTransmitCell;

    /**
     * BFD Session index
     */
    private Integer rbitOutndex;

    /**
     * 远程信号丢失
     */
    private Integer alamTrans;

    /**
     * PW运行状态
     */
    private Integer runningStatus;

    /**
     * VRRP虚拟路由器组ID
     */
    private Integer vrrpVrId;

    /**
     * VRRP 虚拟路由器组所在的接口名称
     */
    private String vrrpInterfaceName;

    /**
     * PW的状态
     */
    private Integer pwState;

    /**
     * 隧道名称
     */
    private String tunnelName;
    
    /**
     * Stays null until setVpwsPwTunnelInfos stores a collection or addVpwsPwTunnelInfos receives a
     * non-empty one. When the setter stored it, later adds call addAll on that same collection, so
     * it must accept additions or the add call throws.
     */
    private Collection<VpwsPwTunnelInfo> vpwsPwTunnelInfos;

    /**
     * A single nested object rather than a collection; it is only stored and returned, and no
     * method here reads inside it.
     */
    private VpwsLdpPwInfo vpwsLdpPwInfo;
    
    /**
     * No setter exists for this field, so addVpwsLdpPwLabelStacks is the only method in this class
     * that fills it. It stays null until that method first receives a non-empty collection.
     */
    private Collection<VpwsLdpPwLabelStack> vpwsLdpPwLabelStacks;
    
    /**
     * 远程VCID
     */
    private Long remoteVcId;

    /**
     * 指定标签的类型
     */
    private Integer flowLabel;

    /**
     * Boolean fields like this one are wrappers, so null means never set and is distinct from
     * false; unboxing an unset value into a primitive boolean throws NullPointerException.
     */
    private Boolean atmSequenceNumber;

    private Boolean trafficStatisticsEnable;

    /**
    * 本地ATM包中可以打包的最大Cell数
    */
    private Long maxAtmCells;

    /**
    * ATM包的最大打包时间，单位为微秒
    */
    private Long atmPackOvertime;

    /**
     * Specifies the percentage bandwidth for the L2VPN ATM PW
     */
    private Boolean cirLimited;

    /**
     * Specifies the Peak Information Rate (PIR) bandwidth for the L2VPN ATM PW
     */
    private Boolean pirLimited;

    private Long tdmEncapsulateNumber;

    private Integer timeSlot;

    private String idleCode;

    private Integer localCtrlWord;

    private Integer tunnelType;

    private Integer payloadCompression;

    private Boolean pwRedundancy;

    private Integer pwDirection;

    private String trackAdminPw;

    private String destination;

    private Long timdelayCompensation;

    private Long jitterBuffer;

    private Integer rbitInindex;

    private Integer rtpHeader;

    private String pwTemplateName;

    private Integer ctrlWord;

    private String tnlPolicyName;

    private Integer minRxInterval;

    private Integer minTxInterval;

    private Integer detectMultiplier;

    private Long bandwidthCir;
    
    private Long bandwidthPir;

    private Boolean adminPw;

    private Boolean seqenceNumber;

    private Boolean ignoreStandby;

    private Integer vcServiceClass;

    private String profileName;

    /**
     * Checks run in a fixed order: same reference, then the superclass comparison, then an exact
     * class match, so a subclass instance never equals a VpwsPw even when all its fields match.
     * After that only three fields decide, compared null-safely. For example, two objects with
     * instanceName "vpws1", instanceType 1 and pwRole PRIMARY (1) but different peerIp values are
     * equal whenever super.equals accepts them.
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
        VpwsPw other = (VpwsPw)obj;
        return Objects.equals(instanceName, other.instanceName) && Objects.equals(instanceType, other.instanceType)
            && Objects.equals(pwRole, other.pwRole);
    }

    /**
     * Returns the same L2VPN constant for every instance, whatever values its fields hold.
     */
    public FeatureName getFeatureName() {
        return FeatureName.L2VPN;
    }

    /**
     * Uses the same three fields as equals on top of the superclass hash, which keeps the rule
     * that equal objects hash alike; a field added to one method must also go into the other. Null
     * fields count as 0, and the int arithmetic wraps on overflow. Worked case with a superclass
     * hash of 0, instanceName null, instanceType 1 and pwRole 2: 0 stays 0, then 31*0+1 gives 1,
     * then 31*1+2 gives 33.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (instanceName == null ? 0 : instanceName.hashCode());
        result = prime * result + (instanceType == null ? 0 : instanceType.hashCode());
        result = prime * result + (pwRole == null ? 0 : pwRole.hashCode());
        return result;
    }

    public void setTrackAdminPw(String trackAdminPw) {
        this.trackAdminPw = trackAdminPw;
    }

    /**
     * Prints only the identifying values and the superclass's device ID, VR ID and deploy status,
     * so labels, peer IP and the other settings never show up in log lines built from this string.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("VpwsPw [devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", instanceName=");
        builder.append(instanceName);
        builder.append(", instanceType=");
        builder.append(instanceType);
        builder.append(", pwRole=");
        builder.append(pwRole);
        builder.append(", deployStatus=");
        builder.append(getDeployStatus());
        builder.append("]");
        return builder.toString();
    }

    /**
     * CollectionUtils.isEmpty treats both null and an empty collection as empty, so either input
     * returns at once and leaves the field as it was, possibly null. The ArrayList is created only
     * when there is something to add. Elements are appended, not merged, so duplicates accumulate:
     * adding [a, b] and then [b] yields [a, b, b].
     */
    public void addVpwsLdpPwLabelStacks(Collection<VpwsLdpPwLabelStack> vpwsLdpPwLabelStacks) {
        if (CollectionUtils.isEmpty(vpwsLdpPwLabelStacks)) {
            return;
        }
        
        if (null == this.vpwsLdpPwLabelStacks) {
            this.vpwsLdpPwLabelStacks = new ArrayList<>();
        }
        
        this.vpwsLdpPwLabelStacks.addAll(vpwsLdpPwLabelStacks);
    }

    /**
     * The same lazy append as the label-stack method. When the field was installed by
     * setVpwsPwTunnelInfos, addAll writes into the caller's own collection, so the caller sees the
     * new elements too.
     */
    public void addVpwsPwTunnelInfos(Collection<VpwsPwTunnelInfo> vpwsPwTunnelInfos) {
        if (CollectionUtils.isEmpty(vpwsPwTunnelInfos)) {
            return;
        }
        
        if (null == this.vpwsPwTunnelInfos) {
            this.vpwsPwTunnelInfos = new ArrayList<>();
        }
        
        this.vpwsPwTunnelInfos.addAll(vpwsPwTunnelInfos);
    }

    /**
     * Every getter returns its field directly, so any property never set comes back null, and
     * calling code that unboxes an Integer, Long or Boolean result must check for null first.
     */
    public Boolean getAdminPw() {
        return adminPw;
    }

    public Integer getAlamTrans() {
        return alamTrans;
    }

    public Long getAtmPackOvertime() {
        return atmPackOvertime;
    }

    public Boolean getAtmSequenceNumber() {
        return atmSequenceNumber;
    }

    public Long getAtmTransmitCell() {
        return atmTransmitCell;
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

    public Integer getCtrlWord() {
        return ctrlWord;
    }

    public String getDestination() {
        return destination;
    }

    public Boolean getEnable() {
        return enable;
    }

    public Integer getEncapType() {
        return encapType;
    }

    public String getIdleCode() {
        return idleCode;
    }

    public Boolean getIgnoreStandby() {
        return ignoreStandby;
    }

    public String getInstanceName() {
        return instanceName;
    }

    public Integer getInstanceType() {
        return instanceType;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public Long getJitterBuffer() {
        return jitterBuffer;
    }

    public Integer getLocalCtrlWord() {
        return localCtrlWord;
    }

    public Integer getLocalGroupId() {
        return localGroupId;
    }

    public Integer getLocalVcLabel() {
        return localVcLabel;
    }

    public Long getMaxAtmCells() {
        return maxAtmCells;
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

    public Integer getPriOrSec() {
        return priOrSec;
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

    public Boolean getPwRedundancy() {
        return pwRedundancy;
    }

    public Integer getPwRole() {
        return pwRole;
    }

    public Integer getPwSignalType() {
        return pwSignalType;
    }

    public Integer getPwState() {
        return pwState;
    }

    public String getPwTemplateName() {
        return pwTemplateName;
    }

    public Long getPwTtl() {
        return pwTtl;
    }

    public Integer getPwType() {
        return pwType;
    }

    public Integer getRbitInindex() {
        return rbitInindex;
    }

    public Integer getRbitOutndex() {
        return rbitOutndex;
    }

    public Long getReceiveLabel() {
        return receiveLabel;
    }

    public Integer getRemoteGroupId() {
        return remoteGroupId;
    }

    public Integer getRemoteVcLabel() {
        return remoteVcLabel;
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

    public Long getTimdelayCompensation() {
        return timdelayCompensation;
    }

    public String getTnlPolicyName() {
        return tnlPolicyName;
    }

    public Boolean getTrafficStatisticsEnable() {
        return trafficStatisticsEnable;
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

    public String getVlanTpId() {
        return vlanTpId;
    }

    public VpwsLdpPwInfo getVpwsLdpPwInfo() {
        return vpwsLdpPwInfo;
    }

    /**
     * Returns the internal collection itself, not a copy, so changes the caller makes alter this
     * object; the result is null if no non-empty collection has been added yet.
     */
    public Collection<VpwsLdpPwLabelStack> getVpwsLdpPwLabelStacks() {
        return vpwsLdpPwLabelStacks;
    }

    /**
     * Also returns the live collection, which may be the very one handed to the setter; it is null
     * until something is set or added.
     */
    public Collection<VpwsPwTunnelInfo> getVpwsPwTunnelInfos() {
        return vpwsPwTunnelInfos;
    }

    public String getVrrpInterfaceName() {
        return vrrpInterfaceName;
    }

    public Integer getVrrpVrId() {
        return vrrpVrId;
    }

    public Integer getVcServiceClass() {
        return vcServiceClass;
    }

    public Integer getTimeSlot() {
        return timeSlot;
    }

    public Integer getMinRxInterval() {
        return minRxInterval;
    }

    public Integer getMinTxInterval() {
        return minTxInterval;
    }

    public Integer getDetectMultiplier() {
        return detectMultiplier;
    }

    public Integer getFlowLabel() {
        return flowLabel;
    }

    public Long getRemoteVcId() {
        return remoteVcId;
    }

    public String getTrackAdminPw() {
        return trackAdminPw;
    }


    /**
     * Setters store the argument as given, with no range or format check, and passing null clears
     * the property.
     */
    public void setAdminPw(Boolean adminPw) {
        this.adminPw = adminPw;
    }

    public void setAlamTrans(Integer alamTrans) {
        this.alamTrans = alamTrans;
    }

    public void setAtmPackOvertime(Long atmPackOvertime) {
        this.atmPackOvertime = atmPackOvertime;
    }

    public void setAtmSequenceNumber(Boolean atmSequenceNumber) {
        this.atmSequenceNumber = atmSequenceNumber;
    }

    public void setAtmTransmitCell(Long atmTransmitCell) {
        this.atmTransmitCell = atmTransmitCell;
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

    public void setCtrlWord(Integer ctrlWord) {
        this.ctrlWord = ctrlWord;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public void setEncapType(Integer encapType) {
        this.encapType = encapType;
    }

    public void setIdleCode(String idleCode) {
        this.idleCode = idleCode;
    }

    public void setIgnoreStandby(Boolean ignoreStandby) {
        this.ignoreStandby = ignoreStandby;
    }

    /**
     * instanceName is part of equals and hashCode, so changing it while the object sits in a
     * hash-based set or map leaves the entry under its old hash, and lookups no longer find it.
     */
    public void setInstanceName(String instanceName) {
        this.instanceName = instanceName;
    }

    /**
     * Takes part in equality and hashing in the same way as instanceName, so the same caution
     * about changing it inside hash collections applies.
     */
    public void setInstanceType(Integer instanceType) {
        this.instanceType = instanceType;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public void setJitterBuffer(Long jitterBuffer) {
        this.jitterBuffer = jitterBuffer;
    }

    public void setLocalCtrlWord(Integer localCtrlWord) {
        this.localCtrlWord = localCtrlWord;
    }

    public void setLocalGroupId(Integer localGroupId) {
        this.localGroupId = localGroupId;
    }

    public void setLocalVcLabel(Integer localVcLabel) {
        this.localVcLabel = localVcLabel;
    }

    public void setMaxAtmCells(Long maxAtmCells) {
        this.maxAtmCells = maxAtmCells;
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

    public void setPriOrSec(Integer priOrSec) {
        this.priOrSec = priOrSec;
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

    public void setPwRedundancy(Boolean pwRedundancy) {
        this.pwRedundancy = pwRedundancy;
    }

    /**
     * pwRole is the third identity field. A PRIMARY (1) and a BACKUP (2) pseudowire with the same
     * instance name and type therefore count as distinct objects, and changing the role of an
     * object already in a hash collection strands its entry.
     */
    public void setPwRole(Integer pwRole) {
        this.pwRole = pwRole;
    }

    public void setPwSignalType(Integer pwSignalType) {
        this.pwSignalType = pwSignalType;
    }

    public void setPwState(Integer pwState) {
        this.pwState = pwState;
    }

    public void setPwTemplateName(String pwTemplateName) {
        this.pwTemplateName = pwTemplateName;
    }

    public void setPwTtl(Long pwTtl) {
        this.pwTtl = pwTtl;
    }

    public void setPwType(Integer pwType) {
        this.pwType = pwType;
    }

    public void setRbitInindex(Integer rbitInindex) {
        this.rbitInindex = rbitInindex;
    }

    public void setRbitOutndex(Integer rbitOutndex) {
        this.rbitOutndex = rbitOutndex;
    }

    public void setReceiveLabel(Long receiveLabel) {
        this.receiveLabel = receiveLabel;
    }

    public void setRemoteGroupId(Integer remoteGroupId) {
        this.remoteGroupId = remoteGroupId;
    }

    public void setRemoteVcLabel(Integer remoteVcLabel) {
        this.remoteVcLabel = remoteVcLabel;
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

    public void setTimdelayCompensation(Long timdelayCompensation) {
        this.timdelayCompensation = timdelayCompensation;
    }

    public void setTnlPolicyName(String tnlPolicyName) {
        this.tnlPolicyName = tnlPolicyName;
    }

    public void setTrafficStatisticsEnable(Boolean trafficStatisticsEnable) {
        this.trafficStatisticsEnable = trafficStatisticsEnable;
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

    public void setVlanTpId(String vlanTpId) {
        this.vlanTpId = vlanTpId;
    }

    public void setVpwsLdpPwInfo(VpwsLdpPwInfo vpwsLdpPwInfo) {
        this.vpwsLdpPwInfo = vpwsLdpPwInfo;
    }

    /**
     * Keeps the caller's collection by reference, not a copy; later calls to addVpwsPwTunnelInfos
     * mutate that same collection.
     */
    public void setVpwsPwTunnelInfos(Collection<VpwsPwTunnelInfo> vpwsPwTunnelInfos) {
        this.vpwsPwTunnelInfos = vpwsPwTunnelInfos;
    }

    public void setVrrpInterfaceName(String vrrpInterfaceName) {
        this.vrrpInterfaceName = vrrpInterfaceName;
    }

    public void setVrrpVrId(Integer vrrpVrId) {
        this.vrrpVrId = vrrpVrId;
    }

    public void setVcServiceClass(Integer vcServiceClass) {
        this.vcServiceClass = vcServiceClass;
    }

    public void setTimeSlot(Integer timeSlot) {
        this.timeSlot = timeSlot;
    }

    public void setMinRxInterval(Integer minRxInterval) {
        this.minRxInterval = minRxInterval;
    }

    public void setMinTxInterval(Integer minTxInterval) {
        this.minTxInterval = minTxInterval;
    }

    public void setDetectMultiplier(Integer detectMultiplier) {
        this.detectMultiplier = detectMultiplier;
    }

    public void setFlowLabel(Integer flowLabel) {
        this.flowLabel = flowLabel;
    }

    public void setRemoteVcId(Long remoteVcId) {
        this.remoteVcId = remoteVcId;
    }

    /**
     * Integer codes, 0 to 3, named after the flowLabel field. Compare them with Objects.equals
     * rather than ==, because the field is a nullable Integer and null equals none of the codes.
     */
    public static final class FLOW_LABEL_ENUM {
        public static final Integer DEFAULT = 0;
        public static final Integer SEND = 1;
        public static final Integer RECEIVE = 2;
        public static final Integer BOTH = 3;
    }

    /**
     * The codes skip 2, with VC12 as 1 and VC4 as 3, so code that loops over them as a contiguous
     * range would treat 2 as a valid value.
     */
    public static final class VC_SERVICE_CLASS_ENUM {
        /**
         * 禁用VC按需求服务
         */
        public static final Integer DISABLE = 0;
        /**
         * vc12
         */
        public static final Integer VC12 = 1;
        /**
         * vc4
         */
        public static final Integer VC4 = 3;

    }

    /**
     * Codes run without gaps from INVALID at 0 up to SRBE_LSP at 14; each is a boxed Integer, so
     * compare field values to them with equals.
     */
    public static final class TUNNEL_TYPE_ENUM {
        public static final Integer INVALID = 0;
        public static final Integer LDP = 1;
        public static final Integer BGP = 2;
        public static final Integer TE = 3;
        public static final Integer STATIC_LSP = 4;
        public static final Integer GRE = 5;
        public static final Integer UNI = 6;
        public static final Integer TNL_GROUP = 7;
        public static final Integer SUB_TE = 8;
        public static final Integer SUB_GROUP = 9;
        public static final Integer TUNNEL_TYPE_ENUM_6OVER4 = 10;
        public static final Integer TUNNEL_TYPE_ENUM_6TO4 = 11;
        public static final Integer BGP_LOCAL_IFNET = 12;
        public static final Integer LDP6 = 13;
        public static final Integer SRBE_LSP = 14;
    }

    /**
     * TRUE and PRIVATE share the value 1, so a stored 1 matches both names, and the value alone
     * cannot tell which one was meant when set.
     */
    public static final class RTP_HEADER_ENUM {
        public static final Integer FALSE = 0;
        public static final Integer TRUE = 1;
        public static final Integer PRIVATE = 1;
        public static final Integer STANDARD = 2;
    }

    /**
     * Codes are not declared in numeric order, with PW_BYPASS at 5 listed after AC_BYPASS at 6,
     * and 4 is unused. Because pwRole takes part in equality, each role code gives a pseudowire a
     * separate identity.
     */
    public static final class PW_ROLE_ENUM {
        public static final Integer PRIMARY = 1;
        public static final Integer BACKUP = 2;
        public static final Integer BYPASS = 3;
        public static final Integer AC_BYPASS = 6;
        public static final Integer PW_BYPASS = 5;
        public static final Integer ADMIN = 7;
        public static final Integer MULTI_HOP_OTHER_SIDE_BACKUP = 8;
        public static final Integer MULTI_HOP_OTHER_SIDE_PRIMARY = 9;
        public static final Integer MULTI_HOP_ONE_SIDE_PRIMARY = 10;
    }

    /**
     * Only one direction code is defined; a pwDirection holding any other value matches no
     * constant here.
     */
    public static final class PW_DIRECTION_ENUM {
        public static final Integer BIDIRECTION = 1;
    }

    /**
     * Two codes, 0 and 1. Because the field is a wrapper, an unset payloadCompression is null,
     * which is distinct from DISABLE.
     */
    public static final class PAYLOAD_COMPRESSION_ENUM {
        public static final Integer DISABLE = 0;
        public static final Integer UNEQ = 1;
    }

    /**
     * DEFAULT is -1, outside the 1 to 3 range of the other codes, and it is also distinct from a
     * null field, which means never set.
     */
    public static final class CTRL_WORD_ENUM {
        public static final Integer DISABLE = 1;
        public static final Integer PREFER = 2;
        public static final Integer ENABLE = 3;
        public static final Integer DEFAULT = -1;
    }

    /**
     * Two codes, 0 and 1, named after the Integer alamTrans field. Compare them with equals, since
     * an unset field holds null.
     */
    public static final class ALAM_TRANS_ENUM {
        /**
         * 禁用远程信号丢失
         */
        public static final Integer DISABLE = 0;
        /**
         * 启用远程信号丢失
         */
        public static final Integer ENABLE = 1;
    }

    /**
     * Integer codes 1 and 2; neither is 0, so a zero value matches neither constant.
     */
    public static final class ADMIN_PW_ENUM {
        public static final Integer ADMIN = 1;
        public static final Integer NOT_ADMIN = 2;
    }
}
