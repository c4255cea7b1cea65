package com.huawei.vmf.adapter.fservice.pwe3.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * Model of one VPWS/L2VPN instance on a device. Identity for equals and hashCode is the superclass
 * identity plus instanceName and instanceType. The other fields are carried as plain values and do
 * not take part in comparison.
 */
public class VpwsInstance extends DeployableMO {
    private static final long serialVersionUID = -7077234810460205494L;

    /**
     * The String constants below hold the names of the fields declared further down, one constant
     * per field. Renaming a field without changing its constant breaks any code that refers to the
     * field by this name.
     */
    public static final String BIT_ERROR_DETECTION_ENABLE = "bitErrorDetectionEnable";

    public static final String HARDPIPE_BURSTTIME = "hardPipeBurstTime";

    public static final String ILOOPTYPE = "iloopType";

    public static final String POCHECKTIME = "poCheckTime";

    public static final String DESCRIPTION = "description";

    public static final String ENABLE = "enable";

    public static final String ENCAPSULATE_TYPE = "encapsulateType";

    public static final String INSTANCE_NAME = "instanceName";

    public static final String INSTANCE_STATE = "instanceState";

    public static final String INSTANCE_TYPE = "instanceType";

    public static final String L2VPN_ACS = "l2vpnAcs";

    public static final String MAC_WITHDRAW_DISABLE = "macWithdrawDisable";

    public static final String MTU = "mtu";

    public static final String OAM_MAPPING_ENABLE = "oamMappingEnable";

    public static final String RELIABILITYS = "reliabilitys";

    public static final String SERVICE_MODE = "serviceMode";

    public static final String SERVICE_NAME = "serviceName";

    public static final String SERVICE_PRIORITY = "servicePriority";

    public static final String SERVICE_TYPE = "serviceType";

    public static final String VC_SOH_TRANS = "vcSohTrans";

    public static final String MAC_WITHDRAW_EN = "macWithdrawEn";

    public static final String VPWS_PWS = "vpwsPws";

    public static final String HARDPIPE_ENABLE = "hardPipeEnable";

    public static final String HARDPIPE_BANDWIDTH = "hardPipeBandWidth";

    public static final String EXPAND_RATIO = "expandRatio";

    public static final String SLICE_INSTANCE_ID = "sliceInstanceId";

    public static final String BLOCK_ACENABLE = "blockAcEnable";

    public static final String USER_LABEL = "userLabel";

    private Boolean bitErrorDetectionEnable;

    private String description;

    /**
     * Integer, not Boolean, unlike the other switch-like fields, so callers must compare against
     * numeric codes.
     */
    private Integer enable;

    /**
     * 封装类型
     */
    private Integer encapsulateType;

    private String instanceName;

    private Integer instanceState;

    /*
     * Represents the Instance type
     */
    private Integer instanceType;

    /**
     * VPWS下的AC
     */
    private Collection<L2vpnAc> l2vpnAcs;

    private Boolean macWithdrawDisable;

    /**
     * MTU
     */
    private Integer mtu;

    private Boolean oamMappingEnable;

    /**
     * 热备份场景下的可靠性记录
     */
    private Collection<Reliability> reliabilitys;

    /**
     * 服务模式
     */
    private Integer serviceMode;

    /**
     * VPWS实例名字，2层VPN实例名称
     */
    private String serviceName;

    /**
     * 业务优先级
     */
    private Integer servicePriority;

    /*
     * Represents the VPWS virtual switch type
     */
    private Integer serviceType;

    /**
     * Expected to hold one of the VC_SOH_TRANS_ENUM codes: 0 is disable and 1 is enable.
     */
    private Integer vcSohTrans;

    /**
     * Expected to hold one of the MAC_WITHDRAW_EN_ENUM codes. This is kept separately from the
     * Boolean macWithdrawDisable, and nothing here keeps the two consistent.
     */
    private Integer macWithdrawEn;

    private Boolean hardPipeEnable;

    /**
     * Long rather than Integer, so bandwidth values above Integer.MAX_VALUE can be held.
     */
    private Long hardPipeBandWidth;

    private Integer expandRatio;

    private Integer sliceInstanceId;

    private Integer hardPipeBurstTime;

    private Integer iloopType;

    private Integer poCheckTime;

    private Boolean blockAcEnable;

    private String userLabel;

    /**
     * Null until it is set or until addVpwsPws receives a non-empty collection.
     */
    private Collection<VpwsPw> vpwsPws;

    /**
     * Appends to the AC list. A null or empty argument is ignored and leaves the field untouched,
     * so it may stay null. The list is created lazily on the first non-empty add. Duplicates are
     * not filtered.
     */
    public void addL2vpnAcs(Collection<L2vpnAc> l2vpnAcs) {
        if (CollectionUtils.isEmpty(l2vpnAcs)) {
            return;
        }
        // The null check runs only after the empty check, so an instance that never receives ACs
        // keeps a null field instead of an empty list.
        if (null == this.l2vpnAcs) {
            this.l2vpnAcs = new ArrayList<L2vpnAc>();
        }
        // If the field was assigned through setL2vpnAcs, this adds to the caller's collection
        // itself. That fails if the collection is unmodifiable.
        this.l2vpnAcs.addAll(l2vpnAcs);
    }

    /**
     * Same contract as addL2vpnAcs: null or empty input is a no-op, the list is created lazily,
     * and entries are appended without de-duplication.
     */
    public void addReliabilitys(Collection<Reliability> reliabilitys) {
        if (CollectionUtils.isEmpty(reliabilitys)) {
            return;
        }
        if (null == this.reliabilitys) {
            this.reliabilitys = new ArrayList<Reliability>();
        }
        this.reliabilitys.addAll(reliabilitys);
    }

    /**
     * Same contract as addL2vpnAcs: null or empty input is a no-op, the list is created lazily,
     * and entries are appended without de-duplication.
     */
    public void addVpwsPws(Collection<VpwsPw> vpwsPws) {
        if (CollectionUtils.isEmpty(vpwsPws)) {
            return;
        }
        if (null == this.vpwsPws) {
            this.vpwsPws = new ArrayList<VpwsPw>();
        }
        this.vpwsPws.addAll(vpwsPws);
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Delegating to super first keeps the superclass identity part of equality. If
        // super.equals returns true, obj is non-null, so the getClass call below cannot throw.
        if (!super.equals(obj)) {
            return false;
        }
        // An exact class match is required, so a subclass instance never equals a VpwsInstance
        // even when the names and types match.
        if (getClass() != obj.getClass()) {
            return false;
        }
        VpwsInstance other = (VpwsInstance) obj;
        // Only the name and type are compared. Two instances that differ only in their ACs, PWs or
        // MTU are treated as equal.
        return Objects.equals(instanceName, other.instanceName) && Objects.equals(instanceType, other.instanceType);
    }

    public FeatureName getFeatureName() {
        return FeatureName.L2VPN;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        // Seeded from super.hashCode so the hash uses the same fields as equals. A null name or
        // type contributes 0. For example, with super hash 1, name null and type 3, the result is
        // 31*(31*1+0)+3 = 964.
        int result = super.hashCode();
        result = prime * result + ((instanceName == null) ? 0 : instanceName.hashCode());
        result = prime * result + ((instanceType == null) ? 0 : instanceType.hashCode());
        return result;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Prints only the identifying fields and deploy status, never the AC or PW collections.
        StringBuilder builder = new StringBuilder();
        builder.append("VpwsInstance [devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", instanceName=");
        builder.append(instanceName);
        builder.append(", instanceType=");
        builder.append(instanceType);
        builder.append(", deployStatus=");
        builder.append(getDeployStatus());
        builder.append("]");
        return builder.toString();
    }

    /**
     * @return the bitErrorDetectionEnable
     */
    public Boolean getBitErrorDetectionEnable() {
        return bitErrorDetectionEnable;
    }

    /**
     * @return the description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @return the enable
     */
    public Integer getEnable() {
        return enable;
    }

    /**
     * @return the encapsulateType
     */
    public Integer getEncapsulateType() {
        return encapsulateType;
    }

    /**
     * @return the instanceName
     */
    public String getInstanceName() {
        return instanceName;
    }

    /**
     * @return the instanceState
     */
    public Integer getInstanceState() {
        return instanceState;
    }

    /**
     * @return the instanceType
     */
    public Integer getInstanceType() {
        return instanceType;
    }

    /**
     * @return the l2vpnAcs
     */
    public Collection<L2vpnAc> getL2vpnAcs() {
        return l2vpnAcs;
    }

    /**
     * @return the macWithdrawDisable
     */
    public Boolean getMacWithdrawDisable() {
        return macWithdrawDisable;
    }

    /**
     * @return the mtu
     */
    public Integer getMtu() {
        return mtu;
    }

    /**
     * @return the oamMappingEnable
     */
    public Boolean getOamMappingEnable() {
        return oamMappingEnable;
    }

    /**
     * @return the reliabilitys
     */
    public Collection<Reliability> getReliabilitys() {
        return reliabilitys;
    }

    /**
     * @return the serviceMode
     */
    public Integer getServiceMode() {
        return serviceMode;
    }

    /**
     * @return the serviceName
     */
    public String getServiceName() {
        return serviceName;
    }

    /**
     * @return the servicePriority
     */
    public Integer getServicePriority() {
        return servicePriority;
    }

    /**
     * @return the serviceType
     */
    public Integer getServiceType() {
        return serviceType;
    }

    /**
     * @return the vcSohTrans
     */
    public Integer getVcSohTrans() {
        return vcSohTrans;
    }

    /**
     * @return the macWithdrawEn
     */
    public Integer getMacWithdrawEn() {
        return macWithdrawEn;
    }

    /**
     * @return the hardPipeEnable
     */
    public Boolean getHardPipeEnable() {
        return hardPipeEnable;
    }

    /**
     * @return the hardPipeBandWidth
     */
    public Long getHardPipeBandWidth() {
        return hardPipeBandWidth;
    }

    /**
     * @return the expandRatio
     */
    public Integer getExpandRatio() {
        return expandRatio;
    }

    /**
     * @return the sliceInstanceId
     */
    public Integer getSliceInstanceId() {
        return sliceInstanceId;
    }

    /**
     * @return the hardPipeBurstTime
     */
    public Integer getHardPipeBurstTime() {
        return hardPipeBurstTime;
    }

    /**
     * @return the iloopType
     */
    public Integer getIloopType() {
        return iloopType;
    }

    /**
     * @return the poCheckTime
     */
    public Integer getPoCheckTime() {
        return poCheckTime;
    }

    /**
     * @return the blockAcEnable
     */
    public Boolean getBlockAcEnable() {
        return blockAcEnable;
    }

    /**
     * @return the userLabel
     */
    public String getUserLabel() {
        return userLabel;
    }

    /**
     * @return the vpwsPws
     */
    public Collection<VpwsPw> getVpwsPws() {
        return vpwsPws;
    }

    /**
     * @param bitErrorDetectionEnable the bitErrorDetectionEnable to set
     */
    public void setBitErrorDetectionEnable(Boolean bitErrorDetectionEnable) {
        this.bitErrorDetectionEnable = bitErrorDetectionEnable;
    }

    /**
     * @param description the description to set
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @param enable the enable to set
     */
    public void setEnable(Integer enable) {
        this.enable = enable;
    }

    /**
     * @param encapsulateType the encapsulateType to set
     */
    public void setEncapsulateType(Integer encapsulateType) {
        this.encapsulateType = encapsulateType;
    }

    /**
     * @param instanceName the instanceName to set
     */
    public void setInstanceName(String instanceName) {
        this.instanceName = instanceName;
    }

    /**
     * @param instanceState the instanceState to set
     */
    public void setInstanceState(Integer instanceState) {
        this.instanceState = instanceState;
    }

    /**
     * @param instanceType the instanceType to set
     */
    public void setInstanceType(Integer instanceType) {
        this.instanceType = instanceType;
    }

    /**
     * @param l2vpnAcs the l2vpnAcs to set
     */
    public void setL2vpnAcs(Collection<L2vpnAc> l2vpnAcs) {
        this.l2vpnAcs = l2vpnAcs;
    }

    /**
     * @param macWithdrawDisable the macWithdrawDisable to set
     */
    public void setMacWithdrawDisable(Boolean macWithdrawDisable) {
        this.macWithdrawDisable = macWithdrawDisable;
    }

    /**
     * @param mtu the mtu to set
     */
    public void setMtu(Integer mtu) {
        this.mtu = mtu;
    }

    /**
     * @param oamMappingEnable the oamMappingEnable to set
     */
    public void setOamMappingEnable(Boolean oamMappingEnable) {
        this.oamMappingEnable = oamMappingEnable;
    }

    /**
     * @param reliabilitys the reliabilitys to set
     */
    public void setReliabilitys(Collection<Reliability> reliabilitys) {
        this.reliabilitys = reliabilitys;
    }

    /**
     * @param serviceMode the serviceMode to set
     */
    public void setServiceMode(Integer serviceMode) {
        this.serviceMode = serviceMode;
    }

    /**
     * @param serviceName the serviceName to set
     */
    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    /**
     * @param servicePriority the servicePriority to set
     */
    public void setServicePriority(Integer servicePriority) {
        this.servicePriority = servicePriority;
    }

    /**
     * @param serviceType the serviceType to set
     */
    public void setServiceType(Integer serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * @param vcSohTrans the vcSohTrans to set
     */
    public void setVcSohTrans(Integer vcSohTrans) {
        this.vcSohTrans = vcSohTrans;
    }

    /**
     * @param macWithdrawEn the macWithdrawEn to set
     */
    public void setMacWithdrawEn(Integer macWithdrawEn) {
        this.macWithdrawEn = macWithdrawEn;
    }

    /**
     * @param hardPipeEnable the hardPipeEnable to set
     */
    public void setHardPipeEnable(Boolean hardPipeEnable) {
        this.hardPipeEnable = hardPipeEnable;
    }

    /**
     * @param hardPipeBandWidth the hardPipeBandWidth to set
     */
    public void setHardPipeBandWidth(Long hardPipeBandWidth) {
        this.hardPipeBandWidth = hardPipeBandWidth;
    }

    /**
     * @param expandRatio the expandRatio to set
     */
    public void setExpandRatio(Integer expandRatio) {
        this.expandRatio = expandRatio;
    }

    /**
     * @param sliceInstanceId the sliceInstanceId to set
     */
    public void setSliceInstanceId(Integer sliceInstanceId) {
        this.sliceInstanceId = sliceInstanceId;
    }

    /**
     * @param hardPipeBurstTime the hardPipeBurstTime to set
     */
    public void setHardPipeBurstTime(Integer hardPipeBurstTime) {
        this.hardPipeBurstTime = hardPipeBurstTime;
    }

    /**
     * @param iloopType the iloopType to set
     */
    public void setIloopType(Integer iloopType) {
        this.iloopType = iloopType;
    }

    /**
     * @param poCheckTime the poCheckTime to set
     */
    public void setPoCheckTime(Integer poCheckTime) {
        this.poCheckTime = poCheckTime;
    }

    /**
     * @param blockAcEnable the blockAcEnable to set
     */
    public void setBlockAcEnable(Boolean blockAcEnable) {
        this.blockAcEnable = blockAcEnable;
    }

    /**
     * @param userLabel the userLabel to set
     */
    public void setUserLabel(String userLabel) {
        this.userLabel = userLabel;
    }

    /**
     * @param vpwsPws the vpwsPws to set
     */
    public void setVpwsPws(Collection<VpwsPw> vpwsPws) {
        this.vpwsPws = vpwsPws;
    }

    /**
     * This class holds no instances, so its serialVersionUID has no effect.
     */
    public static final class MAC_WITHDRAW_EN_ENUM {
        private static final long serialVersionUID = 1L;

        /**
         * Codes used for the Integer field macWithdrawEn.
         */
        public static final Integer DISABLE = 0;

        public static final Integer ENABLE = 1;

    }

    public static final class VC_SOH_TRANS_ENUM {

        private static final long serialVersionUID = 1L;

        public static final Integer DISABLE = 0;

        public static final Integer ENABLE = 1;

    }

    public static final class SERVICE_PRIORITY_ENUM {

        private static final long serialVersionUID = 1L;

        /**
         * The numeric order is reversed relative to the names: CS7=1 is the lowest code and BE=8
         * the highest. Do not sort by the code and assume AF1 ranks above AF4.
         */
        public static final Integer AF1 = 7;// af1

        public static final Integer AF2 = 6;// af2

        public static final Integer AF3 = 5;// af3

        public static final Integer AF4 = 4;// af4

        public static final Integer BE = 8;// be

        public static final Integer CS6 = 2;// cs6

        public static final Integer CS7 = 1;// cs7

        public static final Integer EF = 3;// ef

    }

    /*
     * Represents the Service Mode 1 - user , 2-service
     */
    public static final class SERVICE_MODE_ENUM {

        private static final long serialVersionUID = 1L;

        public static final Integer SERVICE = 2;// service

        public static final Integer USER = 1;// user

    }

    /*
     * Represents the VPWS virtual switch type 0:local ccc,1:remote ccc,2:svc
     * 3:ldp,4:TPE,5:vpls
     */
    public static final class INSTANCE_TYPE_ENUM {

        private static final long serialVersionUID = 1L;

        public static final Integer VPLS = 5;// VPLS

        public static final Integer VPWS_LDP = 3;// VPWS-LDP

        public static final Integer VPWS_LOCALCCC = 0;// VPWS-LOCALCCC

        public static final Integer VPWS_REMOTECCC = 1;// VPWS-REMOTECCC

        public static final Integer VPWS_SVC = 2;// VPWS-SVC

        /**
         * The constant is named VPWS_SWITCH but its trailing comment and the class comment call
         * value 4 TPE.
         */
        public static final Integer VPWS_SWITCH = 4;// VPWS-TPE

    }

    /**
     * 实例状态
     */
    public static final class INSTANCE_STATE_ENUM {
        private static final long serialVersionUID = 1L;

        /**
         * Codes are not in display order: DOWN=0, UP=1, ADMIN_DOWN=2.
         */
        public static final Integer ADMIN_DOWN = 2;

        public static final Integer DOWN = 0;

        public static final Integer UP = 1;
    }

    public static final class ENCAPSULATE_TYPE_ENUM {

        private static final long serialVersionUID = 1L;

        /**
         * The trailing hex comment reads 0xffff but the stored value is -1, so a raw 0xffff
         * (65535) does not match UNSUPPORT.
         */
        public static final Integer UNSUPPORT = -1; // 0xffff

        public static final Integer FR = 1;

        public static final Integer ATM_AAL5_SDU = 2;// 0x0002

        public static final Integer ATM_TRANS_CELL = 3; // 0x0003

        public static final Integer VLAN = 4; // 0x0004

        public static final Integer ETHERNET = 5; // 0x0005

        public static final Integer HDLC = 6; // 0x0006

        public static final Integer PPP = 7; // 0x0007

        public static final Integer CEM = 8; // 0x0008

        public static final Integer ATM_NTO1_VCC = 9;

        public static final Integer ATM_NTO1_VPC = 10; // 0x000a

        public static final Integer IP_LAYER2 = 11; // 0x000b

        public static final Integer ATM_1TO1_VCC = 12; // 0x000c

        public static final Integer ATM_1TO1_VPC = 13;

        public static final Integer ATM_AAL5_PDU = 14;

        public static final Integer FR_PORT_MODE = 15; // 0x000f

        public static final Integer CEP = 16; // 0x0010

        public static final Integer SATOP_E1 = 17; // 0x0011

        public static final Integer SATOP_T1 = 18; // 0x0012

        public static final Integer SATOP_E3 = 19; // 0x0013

        public static final Integer SATOP_T3 = 20; // 0x0014

        public static final Integer CESOPSN_BASIC = 21; // 0x0015

        public static final Integer TDMOIP_AAL1 = 22; // 0x0016

        public static final Integer CESOPSN_TDM = 23; // 0x0017

        public static final Integer TDMOIP_AAL2 = 24; // 0x0018

        public static final Integer FR_DLCI = 25; // 0x0019

        /**
         * Value 64 leaves a gap after 25, so these codes cannot be indexed as a dense array.
         */
        public static final Integer IP_INTERWORKING = 64;
    }

}
