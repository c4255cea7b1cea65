/*
 * Holds one VPLS instance's settings as a mutable bean that builds on DeployableMO. Scalar
 * settings are boxed Boolean, Integer or String fields that stay null until a setter assigns them,
 * child objects sit in collections or single nested objects, and public string constants give the
 * property name of each field. The add methods append to the child collections, creating an
 * ArrayList on first use and ignoring null or empty input, while the setters replace the whole
 * reference. Equality and hashing combine the superclass result with instanceName only. toString
 * prints just devID, vrID, instanceName and deployStatus. Nested final classes hold the numeric or
 * string codes for the coded settings.
 */
package com.huawei.vmf.adapter.fservice.vpls.model;

import com.huawei.vmf.adapter.fservice.mcast.model.ETreeApsGroup;
import com.huawei.vmf.adapter.fservice.mcast.model.ETreeLeafAps;
import com.huawei.vmf.adapter.fservice.mcast.model.MceTreeLeafAps;
import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * VPLS实例模型对象
 *
 */
public class VplsInstance extends DeployableMO {

    private static final long serialVersionUID = -6650578982346027498L;

    /**
     * Each value from here through VSI_TAG_TYPE is the exact spelling of one field declared below.
     * Renaming a field without its constant puts the two out of step.
     */
    public static final String INSTANCE_NAME = "instanceName";

    public static final String ADMIN_VSI = "adminVsi";

    public static final String COLOR = "color";

    public static final String DESCRIPTION = "description";

    public static final String DS_NAME = "dsName";

    public static final String ENCAPSULATE_TYPE = "encapsulateType";

    public static final String IF_CHG_WITHDRAW = "ifChgWithdraw";

    public static final String IGNORE_AC_STATE = "ignoreAcState";

    public static final String ISOLATE_SPOKEN = "isolateSpoken";

    public static final String ISOLATE_SPOKEN_INCLUDEMULTICAST = "isolateSpokenIncludeMulticast";

    public static final String LOOP_DETECT_BLOCK_EN = "loopDetectBlockEn";

    public static final String LOOP_DETECT_EN = "loopDetectEn";

    public static final String RING_PROTECT = "ringProtect";

    public static final String MAC_AGE_ENABLE = "macAgeEnable";

    public static final String MAC_AGE_TIMER = "macAgeTimer";

    public static final String MAC_LEARN_ENABLE = "macLearnEnable";

    public static final String MAC_LEARN_STYLE = "macLearnStyle";

    public static final String MAC_WITHDRAW = "macWithdraw";

    public static final String MAC_WITHDRAW_EN = "macWithdrawEn";

    public static final String MEMBER_DISCOVERY_MODE = "memberDiscoveryMode";

    public static final String MTU_VALUE = "mtuValue";

    public static final String PIPE_MODE = "pipeMode";

    public static final String SERVICE_CLASS = "serviceClass";

    public static final String SERVICE_MODE = "serviceMode";

    public static final String SERVICE_TYPE = "serviceType";

    /**
     * 入口隧道模式
     */
    public static final String ING_PIPE_MODE = "ingPipeMode";

    /**
     * 出口隧道模式
     */
    public static final String EG_PIPE_MODE = "egPipeMode";

    /**
     * Trust type is a String key rather than an Integer code; TRUST_TYPE_ENUM holds its lowercase
     * spellings.
     */
    public static final String TRUST_TYPE = "trustType";

    /**
     * 流量限速 cir limited
     */
    public static final String CIR_LIMITED = "cirLimited";

    /**
     * 流量限速
     */
    public static final String BANDWIDTH_CIR = "bandwidthCir";

    /**
     * 流量限速pir
     */
    public static final String PIR_LIMITED = "pirLimited";

    /**
     * 流量限速
     */
    public static final String BANDWIDTH_PIR = "bandwidthPir";


    /**
     * Vsi的profile名称
     */
    public static final String PROFILE_NAME = "profileName";

    /**
     * SI实例ID
     */
    public static final String SLICE_INSTANCE_ID = "sliceInstanceId";

    /**
     * 隧道策略名称
     */
    public static final String TNL_POLICY_NAME = "tnlPolicyName";

    public static final String TRACK_ADMIN_VSI_NAME = "trackAdminVsiName";


    /**
     * 未知组播行为的操作方式
     */
    public static final String UNKNOWN_MULTICAST_ACTION = "unknownMulticastAction";

    /**
     * 未知单播行为的操作方式
     */
    public static final String UNKNOWN_UNICAST_ACTION = "unknownUnicastAction";

    /**
     * From here on the keys name child collections and nested objects rather than scalar settings.
     */
    public static final String VPLS_ACS = "vplsAcs";

    public static final String ETREE_LEAF_APS = "eTreeLeafAps";

    public static final String MC_ETREE_LEAF_APS = "mceTreeLeafAps";

    public static final String ETREE_APS_GROUPS = "eTreeApsGroups";

    public static final String VPLS_BGP_AD_INST = "vplsBgpAdInst";

    public static final String VPLS_LDP_INST = "vplsLdpInst";

    public static final String VPLS_SPLIT_HORIZON_GROUPS = "vplsSplitHorizonGroups";

    public static final String VSI_SHUTDOWN = "vsiShutdown";

    public static final String VSI_STATE = "vsiState";

    public static final String VSI_TAG_TYPE = "vsiTagType";

    /**
     * All scalar fields start as null. Because they are boxed, reading one into a primitive or
     * using it directly as an if condition throws NullPointerException while it is null, so
     * callers test for null first. instanceName is the only field that equals and hashCode read.
     */
    private String instanceName;

    private Boolean adminVsi;

    /**
     * Coded as in COLOR_ENUM: 0 green, 1 yellow, 2 red.
     */
    private Integer color;

    private String description;

    private String dsName;

    /**
     * Coded as in ENCAPSULATE_TYPE_ENUM, with values from 0 (FR) up to 25 (IP-INTERWORKING).
     */
    private Integer encapsulateType;

    private Boolean ifChgWithdraw;

    private Boolean ignoreAcState;

    private Boolean isolateSpoken;

    private Boolean isolateSpokenIncludeMulticast;

    private Integer loopDetectBlockEn;

    private Integer loopDetectEn;

    private Boolean ringProtect;

    private Boolean macAgeEnable;

    private Integer macAgeTimer;

    private Boolean macLearnEnable;

    private Integer macLearnStyle;

    private Boolean macWithdraw;

    private Integer macWithdrawEn;

    private Integer memberDiscoveryMode;

    private Integer mtuValue;

    /**
     * Uses PIPE_MODE_ENUM codes: -1 undefined, 0 pipe, 1 short pipe, 2 uniform.
     */
    private Integer pipeMode;

    private Integer serviceClass;

    private Integer serviceMode;

    private Integer serviceType;

    /**
     * Ingress and egress modes use the same numbers as pipeMode, but all three are stored
     * independently, and nothing here derives one from another.
     */
    private Integer ingPipeMode;

    private Integer egPipeMode;

    /**
     * Compared as text, so use equals against the TRUST_TYPE_ENUM strings rather than ==.
     */
    private String trustType;

    private Integer sliceInstanceId;

    /**
     * Each bandwidth number has its own Boolean limit flag. The flag and the number are set
     * independently, so a flag of false with a non-null bandwidth is not prevented here.
     */
    private Boolean cirLimited;

    private Integer bandwidthCir;

    private Boolean pirLimited;

    private Integer bandwidthPir;

    private String profileName;

    private String tnlPolicyName;

    private String trackAdminVsiName;

    /**
     * Both unknown-traffic actions share one code set: 0 broadcast, 1 drop, 2 local handle, 3
     * drop-learn.
     */
    private Integer unknownMulticastAction;

    private Integer unknownUnicastAction;

    /**
     * Child collections stay null until they are set or until the first non-empty add call.
     * Getters return the live collection, so changes made through a getter change this instance.
     */
    private Collection<VplsAc> vplsAcs;

    private Collection<ETreeLeafAps> eTreeLeafAps;

    private Collection<MceTreeLeafAps> mceTreeLeafAps;

    private Collection<ETreeApsGroup> eTreeApsGroups;

    /**
     * Single nested objects. Each setter replaces the whole reference, and nothing here links the
     * two to each other.
     */
    private VplsBgpAdInst vplsBgpAdInst;

    private VplsLdpInst vplsLdpInst;

    private Collection<VplsSplitHorizonGroup> vplsSplitHorizonGroups;

    private Boolean vsiShutdown;

    /**
     * Coded as in VSI_STATE_ENUM: 0 down, 1 up, 2 admin-down.
     */
    private Integer vsiState;

    /**
     * Coded as in VSI_TAG_TYPE_ENUM, where 0 means tag transparent.
     */
    private Integer vsiTagType;

    /**
     * Appends the given groups in their iteration order. Null or empty input returns early without
     * creating the list, so the field can still be null afterwards.
     */
    public void addETreeApsGroups(Collection<ETreeApsGroup> eTreeApsGroups) {
        if (CollectionUtils.isEmpty(eTreeApsGroups)) {
            return;
        }
        // The list is created lazily, only when there is something to add. Duplicates are kept
        // because addAll does no checking: calls with [g1] and then [g2, g1] leave [g1, g2, g1].
        if (null == this.eTreeApsGroups) {
            this.eTreeApsGroups = new ArrayList<ETreeApsGroup>();
        }
        // Appends into whatever collection the field holds. If a setter stored an unmodifiable
        // collection earlier, addAll throws UnsupportedOperationException.
        this.eTreeApsGroups.addAll(eTreeApsGroups);
    }

    /**
     * Same lazy-create-and-append pattern as addETreeApsGroups: it skips null or empty input and
     * keeps duplicates.
     */
    public void addVplsAcs(Collection<VplsAc> vplsAcs) {
        if (CollectionUtils.isEmpty(vplsAcs)) {
            return;
        }
        if (null == this.vplsAcs) {
            this.vplsAcs = new ArrayList<VplsAc>();
        }
        this.vplsAcs.addAll(vplsAcs);
    }

    /**
     * The parameter etreeLeafAps differs from the field eTreeLeafAps only in letter case, so the
     * unqualified eTreeLeafAps in the body is the field, not the argument.
     */
    public void addETreeLeafAps(Collection<ETreeLeafAps> etreeLeafAps) {

        if (CollectionUtils.isEmpty(etreeLeafAps)) {
            return;
        }
        if (null == eTreeLeafAps) {
            eTreeLeafAps = new ArrayList<ETreeLeafAps>();
        }
        eTreeLeafAps.addAll(etreeLeafAps);
    }

    /**
     * Here the parameter mcEtreeLeafAps and the field mceTreeLeafAps differ only in case, so the
     * unqualified mceTreeLeafAps below refers to the field.
     */
    public void addMceTreeLeafAps(Collection<MceTreeLeafAps> mcEtreeLeafAps) {

        if (CollectionUtils.isEmpty(mcEtreeLeafAps)) {
            return;
        }
        if (null == mceTreeLeafAps) {
            mceTreeLeafAps = new ArrayList<MceTreeLeafAps>();
        }
        mceTreeLeafAps.addAll(mcEtreeLeafAps);
    }

    /**
     * Skips null or empty input, creates the list on first use, then appends without removing
     * duplicates.
     */
    public void addVplsSplitHorizonGroups(Collection<VplsSplitHorizonGroup> vplsSplitHorizonGroups) {
        if (CollectionUtils.isEmpty(vplsSplitHorizonGroups)) {
            return;
        }
        if (null == this.vplsSplitHorizonGroups) {
            this.vplsSplitHorizonGroups = new ArrayList<VplsSplitHorizonGroup>();
        }
        this.vplsSplitHorizonGroups.addAll(vplsSplitHorizonGroups);
    }


    public Collection<ETreeLeafAps> getETreeLeafAps() {
        return eTreeLeafAps;
    }

    /**
     * Stores the caller's collection itself rather than a copy, so later add calls append into
     * that same object and the caller sees the change.
     */
    public void setETreeLeafAps(Collection<ETreeLeafAps> eTreeLeafAps) {
        this.eTreeLeafAps = eTreeLeafAps;
    }

    /**
     * Two instances are equal when the superclass equality holds and the names match, whatever
     * their other settings are. For example, with the same superclass state and name vsi1, MTU
     * 1500 and MTU 9000 compare equal, and a HashSet keeps only one of them.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        // getClass is used rather than instanceof, so an instance of a subclass never equals a
        // plain VplsInstance, which keeps equals symmetric.
        if (getClass() != obj.getClass())
            return false;
        VplsInstance other = (VplsInstance)obj;
        // Objects.equals treats two null names as equal and never throws on a null name.
        return Objects.equals(instanceName, other.instanceName);
    }

    public Collection<ETreeApsGroup> getETreeApsGroups() {
        return eTreeApsGroups;
    }

    /**
     * Returns L2VPN for every instance, regardless of any field value.
     */
    public FeatureName getFeatureName() {
        return FeatureName.L2VPN;
    }

    /**
     * Reads the same inputs as equals, so equal objects hash alike. Example: a superclass hash of
     * 7 with a null name gives 31*7+0 = 217. With a name, its String hash is added instead of 0,
     * and int overflow simply wraps around.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((instanceName == null) ? 0 : instanceName.hashCode());
        return result;
    }

    public void setETreeApsGroups(Collection<ETreeApsGroup> eTreeApsGroups) {
        this.eTreeApsGroups = eTreeApsGroups;
    }

    @Override
    public String toString() {
        // Prints only four values, for example "VplsInstance [devID=..., vrID=...,
        // instanceName=vsi1, deployStatus=...]". Settings and child collections are left out, so
        // this output does not reveal the configuration.
        StringBuilder builder = new StringBuilder();
        builder.append("VplsInstance [devID=").append(getDevID()).append(", vrID=").append(getVrID())
                .append(", instanceName=").append(instanceName).append(", deployStatus=").append(getDeployStatus())
                .append("]");
        return builder.toString();
    }

    public Boolean getAdminVsi() {
        return adminVsi;
    }

    public void setAdminVsi(Boolean adminVsi) {
        this.adminVsi = adminVsi;
    }

    public Integer getColor() {
        return color;
    }

    public void setColor(Integer color) {
        this.color = color;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDsName() {
        return dsName;
    }

    public void setDsName(String dsName) {
        this.dsName = dsName;
    }

    public Integer getEncapsulateType() {
        return encapsulateType;
    }

    public void setEncapsulateType(Integer encapsulateType) {
        this.encapsulateType = encapsulateType;
    }

    public Boolean getIfChgWithdraw() {
        return ifChgWithdraw;
    }

    public void setIfChgWithdraw(Boolean ifChgWithdraw) {
        this.ifChgWithdraw = ifChgWithdraw;
    }

    public Boolean getIgnoreAcState() {
        return ignoreAcState;
    }

    public void setIgnoreAcState(Boolean ignoreAcState) {
        this.ignoreAcState = ignoreAcState;
    }

    public String getInstanceName() {
        return instanceName;
    }

    /**
     * The name feeds equals and hashCode. Renaming an instance while it sits in a HashSet or
     * serves as a HashMap key leaves it in the wrong bucket, where lookups miss it.
     */
    public void setInstanceName(String instanceName) {
        this.instanceName = instanceName;
    }

    public Boolean getIsolateSpoken() {
        return isolateSpoken;
    }

    public void setIsolateSpoken(Boolean isolateSpoken) {
        this.isolateSpoken = isolateSpoken;
    }

    public Boolean getIsolateSpokenIncludeMulticast() {
        return isolateSpokenIncludeMulticast;
    }

    public void setIsolateSpokenIncludeMulticast(Boolean isolateSpokenIncludeMulticast) {
        this.isolateSpokenIncludeMulticast = isolateSpokenIncludeMulticast;
    }

    public Integer getLoopDetectBlockEn() {
        return loopDetectBlockEn;
    }

    public void setLoopDetectBlockEn(Integer loopDetectBlockEn) {
        this.loopDetectBlockEn = loopDetectBlockEn;
    }

    public Integer getLoopDetectEn() {
        return loopDetectEn;
    }

    public void setLoopDetectEn(Integer loopDetectEn) {
        this.loopDetectEn = loopDetectEn;
    }

    public Boolean getRingProtect() {
        return ringProtect;
    }

    public void setRingProtect(Boolean ringProtect) {
        this.ringProtect = ringProtect;
    }

    public Boolean getMacAgeEnable() {
        return macAgeEnable;
    }

    public void setMacAgeEnable(Boolean macAgeEnable) {
        this.macAgeEnable = macAgeEnable;
    }

    public Integer getMacAgeTimer() {
        return macAgeTimer;
    }

    public void setMacAgeTimer(Integer macAgeTimer) {
        this.macAgeTimer = macAgeTimer;
    }

    public Boolean getMacLearnEnable() {
        return macLearnEnable;
    }

    public void setMacLearnEnable(Boolean macLearnEnable) {
        this.macLearnEnable = macLearnEnable;
    }

    public Integer getMacLearnStyle() {
        return macLearnStyle;
    }

    public void setMacLearnStyle(Integer macLearnStyle) {
        this.macLearnStyle = macLearnStyle;
    }

    public Boolean getMacWithdraw() {
        return macWithdraw;
    }

    public void setMacWithdraw(Boolean macWithdraw) {
        this.macWithdraw = macWithdraw;
    }

    public Integer getMacWithdrawEn() {
        return macWithdrawEn;
    }

    public void setMacWithdrawEn(Integer macWithdrawEn) {
        this.macWithdrawEn = macWithdrawEn;
    }

    public Integer getMemberDiscoveryMode() {
        return memberDiscoveryMode;
    }

    public void setMemberDiscoveryMode(Integer memberDiscoveryMode) {
        this.memberDiscoveryMode = memberDiscoveryMode;
    }

    public Integer getMtuValue() {
        return mtuValue;
    }

    public void setMtuValue(Integer mtuValue) {
        this.mtuValue = mtuValue;
    }


    public Integer getPipeMode() {
        return pipeMode;
    }

    public void setPipeMode(Integer pipeMode) {
        this.pipeMode = pipeMode;
    }

    public Integer getServiceClass() {
        return serviceClass;
    }

    public void setServiceClass(Integer serviceClass) {
        this.serviceClass = serviceClass;
    }

    public Integer getServiceMode() {
        return serviceMode;
    }

    public void setServiceMode(Integer serviceMode) {
        this.serviceMode = serviceMode;
    }

    public Integer getServiceType() {
        return serviceType;
    }

    public void setServiceType(Integer serviceType) {
        this.serviceType = serviceType;
    }

    public Integer getIngPipeMode() {
        return ingPipeMode;
    }

    public void setIngPipeMode(Integer ingPipeMode) {
        this.ingPipeMode = ingPipeMode;
    }

    public Integer getEgPipeMode() {
        return egPipeMode;
    }

    public void setEgPipeMode(Integer egPipeMode) {
        this.egPipeMode = egPipeMode;
    }

    public String getTrustType() {
        return trustType;
    }

    public void setTrustType(String trustType) {
        this.trustType = trustType;
    }

    public Integer getSliceInstanceId() {
        return sliceInstanceId;
    }

    public void setSliceInstanceId(Integer sliceInstanceId) {
        this.sliceInstanceId = sliceInstanceId;
    }

    public Boolean getCirLimited() {
        return cirLimited;
    }

    public void setCirLimited(Boolean cirLimited) {
        this.cirLimited = cirLimited;
    }

    public Integer getBandwidthCir() {
        return bandwidthCir;
    }

    public void setBandwidthCir(Integer bandwidthCir) {
        this.bandwidthCir = bandwidthCir;
    }

    public Boolean getPirLimited() {
        return pirLimited;
    }

    public void setPirLimited(Boolean pirLimited) {
        this.pirLimited = pirLimited;
    }

    public Integer getBandwidthPir() {
        return bandwidthPir;
    }

    public void setBandwidthPir(Integer bandwidthPir) {
        this.bandwidthPir = bandwidthPir;
    }

    public String getProfileName() {
        return profileName;
    }

    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }

    public String getTnlPolicyName() {
        return tnlPolicyName;
    }

    public void setTnlPolicyName(String tnlPolicyName) {
        this.tnlPolicyName = tnlPolicyName;
    }

    public String getTrackAdminVsiName() {
        return trackAdminVsiName;
    }

    public void setTrackAdminVsiName(String trackAdminVsiName) {
        this.trackAdminVsiName = trackAdminVsiName;
    }

    public Integer getUnknownMulticastAction() {
        return unknownMulticastAction;
    }

    public void setUnknownMulticastAction(Integer unknownMulticastAction) {
        this.unknownMulticastAction = unknownMulticastAction;
    }

    public Integer getUnknownUnicastAction() {
        return unknownUnicastAction;
    }

    public void setUnknownUnicastAction(Integer unknownUnicastAction) {
        this.unknownUnicastAction = unknownUnicastAction;
    }

    public Collection<VplsAc> getVplsAcs() {
        return vplsAcs;
    }

    /**
     * Replaces the whole reference, including with null. A later addVplsAcs call then either
     * starts a fresh ArrayList or appends into the collection passed here.
     */
    public void setVplsAcs(Collection<VplsAc> vplsAcs) {
        this.vplsAcs = vplsAcs;
    }

    public Collection<MceTreeLeafAps> getMceTreeLeafAps() {
        return mceTreeLeafAps;
    }

    /**
     * Stores the given collection as is. addMceTreeLeafAps later appends into it, so it must
     * accept additions.
     */
    public void setMceTreeLeafAps(Collection<MceTreeLeafAps> mceTreeLeafAps) {
        this.mceTreeLeafAps = mceTreeLeafAps;
    }

    public VplsBgpAdInst getVplsBgpAdInst() {
        return vplsBgpAdInst;
    }

    public void setVplsBgpAdInst(VplsBgpAdInst vplsBgpAdInst) {
        this.vplsBgpAdInst = vplsBgpAdInst;
    }

    public VplsLdpInst getVplsLdpInst() {
        return vplsLdpInst;
    }

    public void setVplsLdpInst(VplsLdpInst vplsLdpInst) {
        this.vplsLdpInst = vplsLdpInst;
    }

    public Collection<VplsSplitHorizonGroup> getVplsSplitHorizonGroups() {
        return vplsSplitHorizonGroups;
    }

    /**
     * Like the other collection setters, this keeps the caller's reference rather than copying it.
     */
    public void setVplsSplitHorizonGroups(Collection<VplsSplitHorizonGroup> vplsSplitHorizonGroups) {
        this.vplsSplitHorizonGroups = vplsSplitHorizonGroups;
    }

    public Boolean getVsiShutdown() {
        return vsiShutdown;
    }

    public void setVsiShutdown(Boolean vsiShutdown) {
        this.vsiShutdown = vsiShutdown;
    }

    public Integer getVsiState() {
        return vsiState;
    }

    public void setVsiState(Integer vsiState) {
        this.vsiState = vsiState;
    }

    public Integer getVsiTagType() {
        return vsiTagType;
    }

    public void setVsiTagType(Integer vsiTagType) {
        this.vsiTagType = vsiTagType;
    }

    /**
     * 静态内部类,用于存储常量值
     *
     */
    public static final class COLOR_ENUM {

        /**
         * Color codes 0, 1 and 2 as boxed Integers. Compare them with Objects.equals, which also
         * copes with a null color field.
         */
        private static final long serialVersionUID = 1L;

        /**
         * green颜色标签
         */
        public static final Integer GREEN = 0;

        /**
         * yellow颜色标签
         */
        public static final Integer YELLOW = 1;

        /**
         * red颜色标签
         */
        public static final Integer RED = 2;
    }

    /**
     * 静态内部类,用于存储常量值
     *
     */
    public static final class ENCAPSULATE_TYPE_ENUM {

        /**
         * Twenty-six codes, numbered 0 to 25 without gaps, so each number from 0 to 25 maps to
         * exactly one entry.
         */
        private static final long serialVersionUID = 1L;

        /**
         * FR
         */
        public static final Integer FR = 0;

        /**
         * ATM-AAL5-SDU
         */
        public static final Integer ATM_AAL5_SDU = 1;

        /**
         * ATM-TRANS-CELL
         */
        public static final Integer ATM_TRANS_CELL = 2;

        /**
         * VLAN
         */
        public static final Integer VLAN = 3;

        /**
         * ETHERNET
         */
        public static final Integer ETHERNET = 4;

        /**
         * HDLC
         */
        public static final Integer HDLC = 5;

        /**
         * PPP
         */
        public static final Integer PPP = 6;

        /**
         * CEM
         */
        public static final Integer CEM = 7;

        /**
         * ATM-NTO1-VCC
         */
        public static final Integer ATM_NTO1_VCC = 8;

        /**
         * ATM-NTO1-VPC
         */
        public static final Integer ATM_NTO1_VPC = 9;

        /**
         * IP-LAYER2
         */
        public static final Integer IP_LAYER2 = 10;

        /**
         * ATM-1TO1-VCC
         */
        public static final Integer ATM_1TO1_VCC = 11;

        /**
         * ATM-1TO1-VPC
         */
        public static final Integer ATM_1TO1_VPC = 12;

        /**
         * ATM-AAL5-PDU
         */
        public static final Integer ATM_AAL5_PDU = 13;

        /**
         * FR-PORT-MODE
         */
        public static final Integer FR_PORT_MODE = 14;

        /**
         * CESOP
         */
        public static final Integer CESOP = 15;

        /**
         * SATOP-E1
         */
        public static final Integer SATOP_E1 = 16;

        /**
         * SATOP-T1
         */
        public static final Integer SATOP_T1 = 17;

        /**
         * SATOP-E3
         */
        public static final Integer SATOP_E3 = 18;

        /**
         * SATOP-T3
         */
        public static final Integer SATOP_T3 = 19;

        /**
         * CESOPSN-BASIC
         */
        public static final Integer CESOPSN_BASIC = 20;

        /**
         * TDMOIP-AAL1
         */
        public static final Integer TDMOIP_AAL1 = 21;

        /**
         * CESOPSN-TDM
         */
        public static final Integer CESOPSN_TDM = 22;

        /**
         * TDMOIP-AAL2
         */
        public static final Integer TDMOIP_AAL2 = 23;

        /**
         * FR-DLCI
         */
        public static final Integer FR_DLCI = 24;

        /**
         * IP-INTERWORKING
         */
        public static final Integer IP_INTERWORKING = 25;
    }

    /**
     * 静态内部类,用于存储常量值
     *
     */
    public static final class IGNORE_AC_STATE_ENUM {

        /**
         * Here 1 enables, 2 disables and -1 means undefined. 0 is not one of the codes, unlike
         * LOOP_DETECT_EN_ENUM, where 0 disables.
         */
        private static final long serialVersionUID = 1L;

        /**
         * 表示undefined
         */
        public static final Integer INVALID = -1;

        /**
         * 容灾时VSI不跟随AC状态
         */
        public static final Integer ENABLE = 1;

        /**
         * 容灾时VSI跟随AC状态
         */
        public static final Integer DISABLE = 2;
    }

    /**
     * 静态内部类,用于存储常量值
     *
     */
    public static final class IGNORE_VSI_MULTI_FORWARD_ENUM {

        /**
         * Same values as IGNORE_AC_STATE_ENUM: -1 undefined, 1 enable, 2 disable.
         */
        private static final long serialVersionUID = 1L;

        /**
         * 表示undefined
         */
        public static final Integer INVALID = -1;

        public static final Integer ENABLE = 1;

        public static final Integer DISABLE = 2;
    }

    /**
     * 静态内部类,用于存储常量值
     *
     */
    public static final class LOOP_DETECT_BLOCK_EN_ENUM {

        /**
         * 0 disables and 1 enables, unlike the 1 and 2 pair in IGNORE_AC_STATE_ENUM, so check
         * which holder a value belongs to before comparing it.
         */
        private static final long serialVersionUID = 1L;

        /**
         * 广播报文阻塞使能标志（ENABLE）
         */
        public static final Integer ENABLE = 1;

        /**
         * 广播报文阻塞使能标志（DISABLE）
         */
        public static final Integer DISABLE = 0;
    }

    /**
     * 静态内部类,用于存储常量值
     *
     */
    public static final class LOOP_DETECT_EN_ENUM {

        /**
         * Same 0 and 1 scheme as LOOP_DETECT_BLOCK_EN_ENUM; the loopDetectEn field holds it as an
         * Integer.
         */
        private static final long serialVersionUID = 1L;

        /**
         * 环路检测使能标志（ENABLE）
         */
        public static final Integer ENABLE = 1;

        /**
         * 环路检测使能标志（DISABLE）
         */
        public static final Integer DISABLE = 0;
    }

    /**
     * 静态内部类,用于存储常量值
     *
     */
    public static final class MAC_LEARN_STYLE_ENUM {

        /**
         * Only 1 and 2 are defined; there is no 0 or default code for macLearnStyle.
         */
        private static final long serialVersionUID = 1L;

        /**
         * 不合格MAC地址可以学习
         */
        public static final Integer UNQUALIFY = 1;

        /**
         * 不合格MAC地址学习后安全丢弃
         */
        public static final Integer QUALIFY = 2;
    }

    /**
     * 静态内部类,用于存储常量值
     *
     */
    public static final class MAC_WITHDRAW_EN_ENUM {

        /**
         * 0 disables and 1 enables. It matches the Integer field macWithdrawEn, not the Boolean
         * field macWithdraw.
         */
        private static final long serialVersionUID = 1L;

        /**
         * DISABLE MAC地址撤销功能
         */
        public static final Integer DISABLE = 0;

        /**
         * ENABLE MAC地址撤销功能
         */
        public static final Integer ENABLE = 1;
    }

    /**
     * 静态内部类,用于存储常量值
     *
     */
    public static final class MEMBER_DISCOVERY_MODE_ENUM {

        /**
         * -1 is the default, 1 auto and 2 static. 0 has no meaning here.
         */
        private static final long serialVersionUID = 1L;

        /**
         * 默认值
         */
        public static final Integer DEFAULT = -1;

        /**
         * auto
         */
        public static final Integer AUTO = 1;

        /**
         * static
         */
        public static final Integer STATIC = 2;
    }

    /**
     * 静态内部类,用于存储常量值
     *
     */
    public static final class PIPE_MODE_ENUM {

        /**
         * -1 is undefined, then 0 to 2. ING_PIPE_MODE_ENUM and EG_PIPE_MODE_ENUM repeat these
         * exact numbers, so a code means the same mode in all three holders.
         */
        private static final long serialVersionUID = 1L;

        /**
         * UNDEFINED
         */
        public static final Integer INVALID = -1;

        /**
         * PIPE
         */
        public static final Integer PIPE = 0;

        /**
         * SHORT-PIPE
         */
        public static final Integer SHORT_PIPE = 1;

        /**
         * UNIFORM
         */
        public static final Integer UNIFORM = 2;
    }

    /**
     * Ingress codes, identical value for value to PIPE_MODE_ENUM: -1 undefined, 0 pipe, 1 short
     * pipe, 2 uniform.
     */
    public static final class ING_PIPE_MODE_ENUM {
        private static final long serialVersionUID = 1L;

        /**
         * UNDEFINED
         */
        public static final Integer INVALID = -1;

        /**
         * PIPE
         */
        public static final Integer PIPE = 0;

        /**
         * SHORT-PIPE
         */
        public static final Integer SHORT_PIPE = 1;

        /**
         * UNIFORM
         */
        public static final Integer UNIFORM = 2;
    }

    /**
     * Egress codes, identical to the ingress and plain pipe-mode holders, so a value such as 1 is
     * short pipe in each.
     */
    public static final class EG_PIPE_MODE_ENUM {
        private static final long serialVersionUID = 1L;

        /**
         * UNDEFINED
         */
        public static final Integer INVALID = -1;

        /**
         * PIPE
         */
        public static final Integer PIPE = 0;

        /**
         * SHORT-PIPE
         */
        public static final Integer SHORT_PIPE = 1;

        /**
         * UNIFORM
         */
        public static final Integer UNIFORM = 2;
    }

    /**
     * 静态内部类,用于存储常量值
     *
     */
    public static final class SERVICE_CLASS_ENUM {

        /**
         * Eight classes numbered 0 to 7 without gaps, from BE at 0, through AF1 to AF4 at 1 to 4
         * and EF at 5, up to CS7 at 7.
         */
        private static final long serialVersionUID = 1L;

        /**
         * Best Effort
         */
        public static final Integer BE = 0;

        /**
         * Assured Forwarding 1
         */
        public static final Integer AF1 = 1;

        /**
         * Assured Forwarding 2
         */
        public static final Integer AF2 = 2;

        /**
         * Assured Forwarding 3
         */
        public static final Integer AF3 = 3;

        /**
         * Assured Forwarding 4
         */
        public static final Integer AF4 = 4;

        /**
         * Expedited Forwarding
         */
        public static final Integer EF = 5;

        /**
         * Control 6
         */
        public static final Integer CS6 = 6;

        /**
         * Control 7
         */
        public static final Integer CS7 = 7;
    }

    /**
     * 静态内部类,用于存储常量值
     *
     */
    public static final class SERVICE_MODE_ENUM {

        /**
         * User mode is 1 and service mode 2; 0 is not defined.
         */
        private static final long serialVersionUID = 1L;

        /**
         * 用户模式
         */
        public static final Integer USER = 1;

        /**
         * 服务模式
         */
        public static final Integer SERVICE = 2;
    }

    /**
     * 静态内部类,用于存储常量值
     *
     */
    public static final class SERVICE_TYPE_ENUM {

        /**
         * 1 ELAN, 2 ETREE, 3 P2MP ETREE. There is no 0 code.
         */
        private static final long serialVersionUID = 1L;

        /**
         * ELAN类型
         */
        public static final Integer ELAN = 1;

        /**
         * ETREE类型
         */
        public static final Integer ETREE = 2;

        /**
         * P2MP_ETREE类型
         */
        public static final Integer P2_MP_ETREE = 3;
    }

    /**
     * 静态内部类,用于存储常量值
     *
     */
    public static final class UNKNOWN_MULTICAST_ACTION_ENUM {

        /**
         * Four actions numbered 0 to 3. UNKNOWN_UNICAST_ACTION_ENUM uses the same numbers, so one
         * number means the same action in both.
         */
        private static final long serialVersionUID = 1L;

        /**
         * BROADCAST
         */
        public static final Integer BROADCAST = 0;

        /**
         * DROP
         */
        public static final Integer DROP = 1;

        /**
         * LOCAL-HANDLE
         */
        public static final Integer LOCAL_HANDLE = 2;

        /**
         * 未知组播行为操作方式的配置,DROP-LEARN
         */
        public static final Integer DROP_LEARN = 3;
    }

    /**
     * 静态内部类,用于存储常量值
     *
     */
    public static final class UNKNOWN_UNICAST_ACTION_ENUM {

        /**
         * Same four values as the multicast holder; for example, 3 is DROP_LEARN in both.
         */
        private static final long serialVersionUID = 1L;

        /**
         * BROADCAST
         */
        public static final Integer BROADCAST = 0;

        /**
         * DROP
         */
        public static final Integer DROP = 1;

        /**
         * LOCAL-HANDLE
         */
        public static final Integer LOCAL_HANDLE = 2;

        /**
         * 未知单播行为操作方式的配置,DROP-LEARN
         */
        public static final Integer DROP_LEARN = 3;
    }

    /**
     * 静态内部类,用于存储常量值
     *
     */
    public static final class VSI_STATE_ENUM {

        /**
         * 0 down, 1 up, 2 admin-down. These are the codes the vsiState field holds.
         */
        private static final long serialVersionUID = 1L;

        /**
         * 关闭
         */
        public static final Integer DOWN = 0;

        /**
         * 打开
         */
        public static final Integer UP = 1;

        /**
         * ADMIN-DOWN
         */
        public static final Integer ADMIN_DOWN = 2;
    }

    /**
     * 静态内部类,用于存储常量值
     *
     */
    public static final class VSI_TAG_TYPE_ENUM {

        /**
         * Tag transparent is 0 even though it is declared last; C-aware is 1 and S-aware is 2.
         */
        private static final long serialVersionUID = 1L;

        /**
         * C标签感知
         */
        public static final Integer C_AWARE = 1;

        /**
         * S标签感知
         */
        public static final Integer S_AWARE = 2;

        /**
         * TAG透传
         */
        public static final Integer TAG_TRANSPARENT = 0;
    }

    /**
     * 1 on, 0 off and -1 default, held as boxed Integers.
     */
    public static final class RING_PROTECT_ENUM {
        private static final long serialVersionUID = 1L;

        /**
         * ON
         */
        public static final Integer ENABLE = 1;

        /**
         * OFF
         */
        public static final Integer DISABLE = 0;

        /**
         * 默认值
         */
        public static final Integer DEFAULT = -1;
    }

    /**
     * String codes, unlike the other holders. Match them with equals, since == on Strings tests
     * identity, and the lowercase spelling such as "ipdscp" must match exactly.
     */
    public static final class TRUST_TYPE_ENUM {
        private static final long serialVersionUID = 1L;

        /**
         * 内部打标
         */
        public static final String INNERVLAN = "inpri";

        /**
         * 外部打标
         */
        public static final String OUTVLAN = "outpri";

        /**
         * IP打标
         */
        public static final String IPDSCP = "ipdscp";
    }

    /**
     * 1 enables and 0 disables, held as boxed Integers like the other numeric holders.
     */
    public static final class ISOLATE_SPOKEN_INCLUDEMULTICAST_ENUM {
        private static final long serialVersionUID = 1L;

        /**
         * enable
         */
        public static final Integer ENABLE = 1;

        /**
         * disable
         */
        public static final Integer DISABLE = 0;
    }

}
