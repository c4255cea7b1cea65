/*
 * Holds the settings of one BGP peer group as a VmfMO: address family, group type, AS, session
 * timers, local interface or address, password form, tracking and description. The getters and
 * setters store values without checks, so any value is accepted, including null. Identity is
 * narrower than the data. equals and hashCode combine the VmfMO state with only vrfName, afType,
 * groupName and groupType. toString prints those four plus devID and vrID. The nested classes hold
 * the numeric codes for the Integer fields, and getFeatureName reports BGP for every instance.
 */
package com.huawei.vmf.adapter.fservice.route.model.bgp;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 
 * BGP Peer Group MO.
 * 
 * 
 */
public class BgpPeerGroup extends VmfMO {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 4931273041485625523L;

    /**
     * Codes for pswdType. NULL is the Integer 0, not a Java null, so an unset pswdType (null) does
     * not match this constant under Objects.equals.
     */
    public static class PSWD_TYPE_ENUM {

        /**
         * serialVersionUID
         */
        private static final long serialVersionUID = 1L;

        public static final Integer SIMPLE = 1;

        public static final Integer CIPHER = 2;
        
        public static final Integer NULL = 0;

    }

    /**
     * Each of the sixteen string constants from here to DESCRIPTION holds the exact name of one
     * field declared below, so renaming a field means changing its constant too.
     */
    public static final String AF_TYPE = "afType";

    public static final String CONNECT_RETRY_TIME = "connectRetryTime";

    public static final String EBGP_MAX_HOP = "ebgpMaxHop";

    public static final String GROUP_AS = "groupAs";

    public static final String GROUP_NAME = "groupName";

    public static final String GROUP_TYPE = "groupType";

    public static final String LOCAL_IF_ADDRESS = "localIfAddress";

    public static final String LOCAL_IF_NAME = "localIfName";

    public static final String PSWD_CIPHER_TEXT = "pswdCipherText";

    public static final String PSWD_TYPE = "pswdType";

    public static final String TRACK_DELAY_TIME = "trackDelayTime";

    public static final String TRACKING_ENABLE = "trackingEnable";

    public static final String VRF_NAME = "vrfName";

    public static final String KEEPALIVE_TIME = "keepaliveTime";

    public static final String HOLD_TIME = "holdTime";

    public static final String DESCRIPTION = "description";

    /**
     * 对等体的组成员地址族： 0:公网 1:IPv4 单播 2:IPv6 单播
     */
    private Integer afType;

    /**
     * 连接重试时间
     */
    private Integer connectRetryTime;

    /**
     * eBGP连接可能存在的最大跳数
     */
    private Long ebgpMaxHop;

    /**
     * 组所属的AS
     */
    private String groupAs;

    /**
     * BGP对等体组名称
     */
    private String groupName;

    /**
     * 对等体组类型: 0：EBGP 1：IBGP
     */
    private Integer groupType; // 0 EBGP, 1 IBGP

    /**
     * 对等体使用本地地址建立会话
     */
    private String localIfAddress;

    /**
     * 对等体使用本地接口建立会话
     */
    private String localIfName;

    /**
     * 认证密码的密文形式
     */
    private String pswdCipherText;

    /**
     * 认证时密码的显示方式
     */
    private Integer pswdType;

    /**
     * 路由发生重要变化与对等体状态改变的时间间隔
     */
    private Integer trackDelayTime;

    /**
     * 对等体状态改变时是否需要向中间节点通告，使其流量快速切换
     */
    private Boolean trackingEnable;

    /**
     * VRF名
     */
    private String vrfName;

    /**
     * 发送keepalive报文的时间间隔
     */
    private Integer keepaliveTime;

    /**
     * 保持时间
     */
    private Integer holdTime;

    /**
     * 描述信息
     */
    private String description;

    /**
     *<构造函数>
     */
    public BgpPeerGroup() {
        // All fields start null and no default such as EBGP or PUBLIC is applied, so each getter
        // returns null until its setter runs.
        super();
    }

    public Integer getAfType() {
        return afType;
    }

    public Integer getConnectRetryTime() {
        return connectRetryTime;
    }

    public Long getEbgpMaxHop() {
        return ebgpMaxHop;
    }

    public String getGroupAs() {
        return groupAs;
    }

    public String getGroupName() {
        return groupName;
    }

    public Integer getGroupType() {
        return groupType;
    }

    public String getLocalIfAddress() {
        return localIfAddress;
    }

    public String getLocalIfName() {
        return localIfName;
    }

    public String getPswdCipherText() {
        return pswdCipherText;
    }

    public Integer getPswdType() {
        return pswdType;
    }

    public Integer getTrackDelayTime() {
        return trackDelayTime;
    }

    public Boolean getTrackingEnable() {
        return trackingEnable;
    }

    public String getVrfName() {
        return vrfName;
    }

    public void setAfType(Integer afType) {
        this.afType = afType;
    }

    public void setConnectRetryTime(Integer connectRetryTime) {
        this.connectRetryTime = connectRetryTime;
    }

    public void setEbgpMaxHop(Long ebgpMaxHop) {
        this.ebgpMaxHop = ebgpMaxHop;
    }

    public void setGroupAs(String groupAs) {
        this.groupAs = groupAs;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupType(Integer groupType) {
        this.groupType = groupType;
    }

    public void setLocalIfAddress(String localIfAddress) {
        this.localIfAddress = localIfAddress;
    }

    public void setLocalIfName(String localIfName) {
        this.localIfName = localIfName;
    }

    public void setPswdCipherText(String pswdCipherText) {
        this.pswdCipherText = pswdCipherText;
    }

    public void setPswdType(Integer pswdType) {
        this.pswdType = pswdType;
    }

    public void setTrackDelayTime(Integer trackDelayTime) {
        this.trackDelayTime = trackDelayTime;
    }

    public void setTrackingEnable(Boolean trackingEnable) {
        this.trackingEnable = trackingEnable;
    }

    public void setVrfName(String vrfName) {
        this.vrfName = vrfName;
    }

    public Integer getKeepaliveTime() {
        return keepaliveTime;
    }

    public Integer getHoldTime() {
        return holdTime;
    }

    public String getDescription() {
        return description;
    }

    public void setKeepaliveTime(Integer keepaliveTime) {
        this.keepaliveTime = keepaliveTime;
    }

    public void setHoldTime(Integer holdTime) {
        this.holdTime = holdTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * 
     * PE地址族定义
     * 
     * 
     */
    public static final class AF_TYPE_ENUM {

        /**
         * serialVersionUID
         */
        private static final long serialVersionUID = 1L;

        /**
         * setAfType does not restrict afType to these three codes, and any other Integer is stored
         * and still takes part in equals and hashCode.
         */
        public static final Integer PUBLIC = 0; // 0

        public static final Integer IPV4UNI = 1; // 1

        public static final Integer IPV6UNI = 2; // 2

    }

    /**
     * 
     * 建立对等体组的指定方式
     * 
     * 
     */
    public static final class GROUP_TYPE_ENUM {

        /**
         * serialVersionUID
         */
        private static final long serialVersionUID = 1L;

        /**
         * groupType is one of the four identity fields, so changing it on an object already held
         * in a hash-based collection changes that object's hash and equality.
         */
        public static final Integer EBGP = 0;

        public static final Integer IBGP = 1;

    }

    @Override
    public FeatureName getFeatureName() {
        // The feature is fixed and does not depend on any field value.
        return FeatureName.BGP;
    }

    /* (non-Javadoc)
     * @see com.huawei.vmf.adapter.fservice.model.VmfMO#hashCode()
     */
    @Override
    public int hashCode() {
        // The VmfMO hash and the four identity fields are folded in order with multiplier 31, and
        // a null field counts as 0. Example: with super.hashCode() 0, vrfName and groupName null,
        // afType 1 and groupType 0, the steps give 0, 31*0+1=1, 31*1+0=31 and 31*31+0=961. A field
        // used here must also be compared in equals, or two equal objects could get different
        // hashes.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((vrfName == null) ? 0 : vrfName.hashCode());
        result = prime * result + ((afType == null) ? 0 : afType.hashCode());
        result = prime * result + ((groupName == null) ? 0 : groupName.hashCode());
        result = prime * result + ((groupType == null) ? 0 : groupType.hashCode());
        return result;
    }

    /* (non-Javadoc)
     * @see com.huawei.vmf.adapter.fservice.model.VmfMO#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // VmfMO's own comparison must pass before the class and field checks run.
        if (!super.equals(obj)) {
            return false;
        }
        // This is an exact class match rather than instanceof, so a subclass instance never equals
        // a plain BgpPeerGroup, even with the same four fields.
        if (getClass() != obj.getClass()) {
            return false;
        }
        BgpPeerGroup other = (BgpPeerGroup) obj;
        // Only these four fields decide equality, so timers, password fields, description and the
        // rest may differ between equal objects. Objects.equals treats two nulls as equal.
        return Objects.equals(vrfName, other.vrfName) && Objects.equals(afType, other.afType)
            && Objects.equals(groupName, other.groupName) && Objects.equals(groupType, other.groupType);
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Prints the simple class name, devID and vrID from the superclass, then the same four
        // fields equals uses. Every other field, such as pswdCipherText, is left out of the text.
        builder.append(this.getClass().getSimpleName()).append("[devID=");
        builder.append(this.getDevID());
        builder.append(", vrID=").append(this.getVrID());
        builder.append(", vrfName=").append(vrfName);
        builder.append(", afType=").append(afType);
        builder.append(", groupName=").append(groupName);
        builder.append(", groupType=").append(groupType);
        builder.append("]");
        return builder.toString();
    }

}
