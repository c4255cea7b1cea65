/*
 * Describes one configuration instance of a QoS profile bound to an interface, as a mutable bean
 * built on VmfMO. Besides the interface and profile names, it carries a direction, an anyOtherType
 * code, a CE VLAN begin/end pair, appPeVlan, an identify type, a group name and sessionLmtNum. All
 * values pass through plain setters and getters without checks. Equality covers eight of the ten
 * fields and leaves out groupName and sessionLmtNum, so changing either keeps an instance equal to
 * its earlier state.
 */
package com.huawei.vmf.adapter.fservice.qos.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * QOS profile配置-配置实例节点
 */
public class QosProBasInsCfgNode extends VmfMO {
    
    private static final long serialVersionUID = -2188415337242168283L;
    
    public static final String IF_NAME = "ifName";
    
    public static final String PROFILE_NAME = "profileName";
    
    public static final String DIRECTION = "direction";
    
    public static final String ANY_OTHER_TYPE = "anyOtherType";
    
    /**
     * The constant is named CE_BEGAIN_VLANID, but its value matches the field ceBeginVlanID
     * exactly, including the capital ID.
     */
    public static final String CE_BEGAIN_VLANID = "ceBeginVlanID";
    
    public static final String CE_END_VLANID = "ceEndVlanID";
    
    public static final String APP_PE_VLAN = "appPeVlan";
    
    public static final String IDENTIFY_TYPE = "identifyType";
    
    public static final String GROUP_NAME = "groupName";
    
    public static final String SESSION_LMT_NUM = "sessionLmtNum";
    
    private String ifName;
    
    private String profileName;
    
    /**
     * Takes a DIRECTION_ENUM code; ALL (2) is a value of its own rather than INBOUND and OUTBOUND
     * combined, so nodes with 0, 1 and 2 compare unequal.
     */
    private Integer direction;
    
    /**
     * Takes an ANY_OTHER_TYPE_ENUM code, where the not-configured state is 0, distinct from a null
     * field.
     */
    private Integer anyOtherType;
    
    private Integer ceBeginVlanID;
    
    private Integer ceEndVlanID;
    
    private Integer appPeVlan;
    
    private Integer identifyType;
    
    private String groupName;
    
    private Integer sessionLmtNum;
    
    public FeatureName getFeatureName() {
        return FeatureName.QOS;
    }

    /**
     * Folds super.hashCode() and the same eight fields that equals compares, in declaration order,
     * multiplying by 31 each step and adding 0 for a null. With super giving h and only ifName
     * set, with hash s, the result is 31^8*h + 31^7*s, wrapping on int overflow. groupName and
     * sessionLmtNum are left out, matching equals.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        result = prime * result + ((profileName == null) ? 0 : profileName.hashCode());
        result = prime * result + ((direction == null) ? 0 : direction.hashCode());
        result = prime * result + ((anyOtherType == null) ? 0 : anyOtherType.hashCode());
        result = prime * result + ((ceBeginVlanID == null) ? 0 : ceBeginVlanID.hashCode());
        result = prime * result + ((ceEndVlanID == null) ? 0 : ceEndVlanID.hashCode());
        result = prime * result + ((appPeVlan == null) ? 0 : appPeVlan.hashCode());
        result = prime * result + ((identifyType == null) ? 0 : identifyType.hashCode());
        return result;
    }

    /**
     * The && chain stops at the first differing field, and each of the eight uses Objects.equals,
     * so two nulls count as equal. Two nodes differing only in groupName or sessionLmtNum are
     * equal, so a Set or Map key keeps just one of them.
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
        QosProBasInsCfgNode other = (QosProBasInsCfgNode) obj;
        return Objects.equals(ifName, other.ifName) &&
                Objects.equals(profileName, other.profileName) &&
                Objects.equals(direction, other.direction) &&
                Objects.equals(anyOtherType, other.anyOtherType) &&
                Objects.equals(ceBeginVlanID, other.ceBeginVlanID) &&
                Objects.equals(ceEndVlanID, other.ceEndVlanID) &&
                Objects.equals(appPeVlan, other.appPeVlan) &&
                Objects.equals(identifyType, other.identifyType);
    }

    public String getIfName() {
        return ifName;
    }

    public String getProfileName() {
        return profileName;
    }

    public Integer getDirection() {
        return direction;
    }

    public Integer getAnyOtherType() {
        return anyOtherType;
    }

    public Integer getCeBeginVlanID() {
        return ceBeginVlanID;
    }

    public Integer getCeEndVlanID() {
        return ceEndVlanID;
    }

    public Integer getAppPeVlan() {
        return appPeVlan;
    }

    public Integer getIdentifyType() {
        return identifyType;
    }

    public String getGroupName() {
        return groupName;
    }

    public Integer getSessionLmtNum() {
        return sessionLmtNum;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }

    public void setDirection(Integer direction) {
        this.direction = direction;
    }

    public void setAnyOtherType(Integer anyOtherType) {
        this.anyOtherType = anyOtherType;
    }

    public void setCeBeginVlanID(Integer ceBeginVlanID) {
        this.ceBeginVlanID = ceBeginVlanID;
    }

    public void setCeEndVlanID(Integer ceEndVlanID) {
        this.ceEndVlanID = ceEndVlanID;
    }

    public void setAppPeVlan(Integer appPeVlan) {
        this.appPeVlan = appPeVlan;
    }

    public void setIdentifyType(Integer identifyType) {
        this.identifyType = identifyType;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setSessionLmtNum(Integer sessionLmtNum) {
        this.sessionLmtNum = sessionLmtNum;
    }
    
    /**
     * Holds boxed Integer codes for the direction field; test it against them with equals rather
     * than ==.
     */
    public static final class DIRECTION_ENUM {
        private static final long serialVersionUID = 1L;
        /**
         * 0:INBOUND
         */
        public static final Integer INBOUND = 0;
        
        /**
         * 1:OUTBOUND
         */
        public static final Integer OUTBOUND = 1;

        /**
         * 2:ALL
         */
        public static final Integer ALL = 2;
    }
    
    public static final class ANY_OTHER_TYPE_ENUM {
        private static final long serialVersionUID = 1L;
        /**
         * 0:NOT_CONFIG
         */
        public static final Integer NOT_CONFIG = 0;
        /**
         * 1:USER_VLAN
         */
        public static final Integer USER_VLAN = 1;
        
        /**
         * 2: QINQ
         */
        public static final Integer QINQ = 2;
    }
    
    public static final class IDENTIFY_TYPE_ENUM {
        private static final long serialVersionUID = 1L;
        /**
         * 0:NONE
         */
        public static final Integer NONE = 0;
        /**
         * 1:OPTION82
         */
        public static final Integer OPTION82 = 1;
        
        /**
         * 2: ACCESS_LINE_ID
         */
        public static final Integer ACCESS_LINE_ID = 2;
        
        /**
         * 3:PE_VID
         */
        public static final Integer PE_VID = 3;
        
        /**
         * 4:CE_VID
         */
        public static final Integer CE_VID = 4;
        
        /**
         * 5:PE_CE_VID
         */
        public static final Integer PE_CE_VID = 5;
        
        /**
         * 6:VLAN_ID
         */
        public static final Integer VLAN_ID = 6;
    }
    
}
