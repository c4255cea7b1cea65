/*
 * Holds a DGMP static multicast group setting on an interface: address family, VRF and interface
 * name, the group and an optional source address, mask options, a generated group count, and VLAN
 * values. The 0/1 flag fields take their codes from the nested *_ENUM classes. equals and hashCode
 * cover every field except totalNum, walking them in the same order on top of the base class.
 */
package com.huawei.vmf.adapter.fservice.mcast.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class DgmpQingStGRPCfg extends DeployableMO {
    private static final long serialVersionUID = 9219691160998563102L;

    /**
     * Property names of the fields; each string matches the field name it labels.
     */
    public static final String ADDR_FAMILY = "addrFamily";

    public static final String VRF_NAME = "vrfName";

    public static final String IF_NAME = "ifName";

    public static final String STATIC_GRP = "staticGrp";

    public static final String IS_SOURCE_ADDR = "isSourceAddr";

    public static final String SOURCE_ADDR = "sourceAddr";

    public static final String IS_STEP_GRP_MASK = "isStepGrpMask";

    public static final String INC_STEP_GRP_MASK = "incStepGrpMask";

    public static final String IS_MASK_LEN = "isMaskLen";

    public static final String MASK_LEN = "maskLen";

    public static final String TOTAL_NUM = "totalNum";

    public static final String PE_VID = "peVid";

    public static final String DOT1Q_BEGIN_VID = "dot1qBeginVid";

    public static final String DOT1Q_END_VID = "dot1qEndVid";

    private Integer addrFamily; // 协议簇

    private String vrfName; // 实例名

    private String ifName; // 接口名

    private Integer isStepGrpMask; // 是否使能掩码增长 0：不使能;1：使能

    private String staticGrp; // 静态组播组地址

    private Integer isSourceAddr; // 是否使能源地址 0：不使能;1：使能

    private String sourceAddr; // 源地址

    private Integer isMaskLen; // 是否使能掩码长度 0：不使能;1：使能

    private String incStepGrpMask; // 组播组地址增长掩码

    private Integer maskLen; // 组播组地址范围

    private Integer totalNum; // 生成静态组播组的总的个数

    private Integer peVid; // 绑定的PE VLAN

    private Integer dot1qBeginVid; // VLAN批量配置起始值

    private Integer dot1qEndVid; // VLAN批量配置结束值

    /**
     * Reports the same DGMP feature as the interface and SSM mapping settings.
     */
    public FeatureName getFeatureName() {
        return FeatureName.DGMP;
    }

    /**
     * Codes for addrFamily; these constants rely on autoboxing, which yields the same cached
     * Integer values as Integer.valueOf.
     */
    public static final class ADDR_FAMILY_ENUM {
        public static final Integer IPV4UNICAST = 0;

        public static final Integer IPV6UNICAST = 1;
    }

    /**
     * 0/1 codes for isStepGrpMask, isSourceAddr and isMaskLen; FALSE is 0 and TRUE is 1 in each
     * class.
     */
    public static final class IS_STEP_GRP_MASK_ENUM {
        public static final Integer FALSE = 0;

        public static final Integer TRUE = 1;
    }

    public static final class IS_SOURCE_ADDR_ENUM {
        public static final Integer FALSE = 0;

        public static final Integer TRUE = 1;
    }

    public static final class IS_MASK_LEN_ENUM {
        public static final Integer FALSE = 0;

        public static final Integer TRUE = 1;
    }

    /**
     * Rejects null and other classes before calling super.equals, so the base class sees only
     * objects of this exact class; the first differing field ends the comparison.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        DgmpQingStGRPCfg that = (DgmpQingStGRPCfg) o;
        // Each field is compared with Objects.equals, so null fields are handled.
        if (!Objects.equals(this.addrFamily, that.addrFamily)) {
            return false;
        }
        if (!Objects.equals(this.vrfName, that.vrfName)) {
            return false;
        }
        if (!Objects.equals(this.ifName, that.ifName)) {
            return false;
        }
        if (!Objects.equals(this.isStepGrpMask, that.isStepGrpMask)) {
            return false;
        }
        if (!Objects.equals(this.staticGrp, that.staticGrp)) {
            return false;
        }
        if (!Objects.equals(this.isSourceAddr, that.isSourceAddr)) {
            return false;
        }
        if (!Objects.equals(this.sourceAddr, that.sourceAddr)) {
            return false;
        }
        if (!Objects.equals(this.isMaskLen, that.isMaskLen)) {
            return false;
        }
        if (!Objects.equals(this.incStepGrpMask, that.incStepGrpMask)) {
            return false;
        }
        if (!Objects.equals(this.maskLen, that.maskLen)) {
            return false;
        }
        if (!Objects.equals(this.peVid, that.peVid)) {
            return false;
        }
        if (!Objects.equals(this.dot1qBeginVid, that.dot1qBeginVid)) {
            return false;
        }
        // totalNum is not compared, and hashCode leaves it out as well.
        return Objects.equals(this.dot1qEndVid, that.dot1qEndVid);

    }

    /**
     * Null fields add 0 here.
     */
    @Override
    public int hashCode() {
        // Each field folds in as result = 31 * result + h in the same order as equals; for example
        // with base hash 0 and only addrFamily set to 1, the first step gives 1 and each of the
        // twelve later null fields multiplies by 31, giving 31^12 wrapped to int.
        int result = super.hashCode();
        result = 31 * result + ((addrFamily != null) ? addrFamily.hashCode() : 0);
        result = 31 * result + ((vrfName != null) ? vrfName.hashCode() : 0);
        result = 31 * result + ((ifName != null) ? ifName.hashCode() : 0);
        result = 31 * result + ((isStepGrpMask != null) ? isStepGrpMask.hashCode() : 0);
        result = 31 * result + ((staticGrp != null) ? staticGrp.hashCode() : 0);
        result = 31 * result + ((isSourceAddr != null) ? isSourceAddr.hashCode() : 0);
        result = 31 * result + ((sourceAddr != null) ? sourceAddr.hashCode() : 0);
        result = 31 * result + ((isMaskLen != null) ? isMaskLen.hashCode() : 0);
        result = 31 * result + ((incStepGrpMask != null) ? incStepGrpMask.hashCode() : 0);
        result = 31 * result + ((maskLen != null) ? maskLen.hashCode() : 0);
        result = 31 * result + ((peVid != null) ? peVid.hashCode() : 0);
        result = 31 * result + ((dot1qBeginVid != null) ? dot1qBeginVid.hashCode() : 0);
        result = 31 * result + ((dot1qEndVid != null) ? dot1qEndVid.hashCode() : 0);
        return result;
    }

    public Integer getAddrFamily() {
        return addrFamily;
    }

    public String getVrfName() {
        return vrfName;
    }

    public String getIfName() {
        return ifName;
    }

    public Integer getIsStepGrpMask() {
        return isStepGrpMask;
    }

    public String getStaticGrp() {
        return staticGrp;
    }

    public Integer getIsSourceAddr() {
        return isSourceAddr;
    }

    public String getSourceAddr() {
        return sourceAddr;
    }

    public Integer getIsMaskLen() {
        return isMaskLen;
    }

    public String getIncStepGrpMask() {
        return incStepGrpMask;
    }

    public Integer getMaskLen() {
        return maskLen;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public Integer getPeVid() {
        return peVid;
    }

    public Integer getDot1qBeginVid() {
        return dot1qBeginVid;
    }

    public Integer getDot1qEndVid() {
        return dot1qEndVid;
    }

    /**
     * Every field but totalNum feeds hashCode, so changing any of them on an object inside a
     * HashSet or used as a HashMap key leaves it under its old hash.
     */
    public void setAddrFamily(Integer addrFamily) {
        this.addrFamily = addrFamily;
    }

    public void setVrfName(String vrfName) {
        this.vrfName = vrfName;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public void setIsStepGrpMask(Integer isStepGrpMask) {
        this.isStepGrpMask = isStepGrpMask;
    }

    public void setStaticGrp(String staticGrp) {
        this.staticGrp = staticGrp;
    }

    public void setIsSourceAddr(Integer isSourceAddr) {
        this.isSourceAddr = isSourceAddr;
    }

    public void setSourceAddr(String sourceAddr) {
        this.sourceAddr = sourceAddr;
    }

    public void setIsMaskLen(Integer isMaskLen) {
        this.isMaskLen = isMaskLen;
    }

    public void setIncStepGrpMask(String incStepGrpMask) {
        this.incStepGrpMask = incStepGrpMask;
    }

    public void setMaskLen(Integer maskLen) {
        this.maskLen = maskLen;
    }

    /**
     * The only setter whose field is outside both equals and hashCode.
     */
    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    public void setPeVid(Integer peVid) {
        this.peVid = peVid;
    }

    public void setDot1qBeginVid(Integer dot1qBeginVid) {
        this.dot1qBeginVid = dot1qBeginVid;
    }

    public void setDot1qEndVid(Integer dot1qEndVid) {
        this.dot1qEndVid = dot1qEndVid;
    }
}
