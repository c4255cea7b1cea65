/*
 * Holds one DHCP option82 format setting for an interface and VLAN: interface name, VLAN id,
 * option82 type, format code and user text, tagged with the DHCP feature. Two instances count as
 * the same entry when the superclass agrees and the interface name, VLAN id and option type all
 * match. The format and user text are left out of that check, so changing them does not change the
 * object's identity in hash-based collections. The nested classes hold the Integer codes that
 * optType and optFormat are meant to carry.
 */
package com.huawei.vmf.adapter.fservice.dhcp.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * DHCP option82格式(vlan级)
 *
 */
public class DhcpIntfOpt82Formate extends DeployableMO {
    
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -752533990239955839L;
    /**
     * ifName 接口名称
     * 
     */
    public static final String IF_NAME             = "ifName";
    /**
     * vlanId vlanId
     * 
     */
    public static final String VLAN_ID             = "vlanId";
    /**
     * 
     * optType option82类型
     */
    public static final String OPT_TYPE = "optType";
    /**
     * optFormat 请求报文中option82的格式
     * 
     */
    public static final String OPT_FORMAT ="optFormat";
    /**
     * 
     * userDefineText 当“格式”设为第三方字符时，用户自定义的字符
     * 
     */
    public static final String USER_DEFINE_TEXT    = "userDefineText";

    /**
     * ifName 接口名称
     * 
     */
    private String                  ifName;
    /**
     * vlanId vlanId
     * 
     */
    private Integer                 vlanId;
    /**
     * 
     * optType option82类型
     */
    private Integer optType;
    /**
     * 0:默认值;1:通用;2:扩展;3:用户自定义，取值见OPT_FORMAT_ENUM
     * 
     */
    private Integer                 optFormat;
    /**
     * 
     * userDefineText 当“格式”设为第三方字符时，用户自定义的字符
     * 
     */
    private String                  userDefineText;

    /**
     * ifName 接口名称
     * @param ifName 接口名称
     */
    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    /**
     * ifName 接口名称
     * @return 接口名称
     */
    public String getIfName() {
        return ifName;
    }

    /**
     * vlanId vlanId
     * @param vlanId vlanId
     */
    public void setVlanId(Integer vlanId) {
        this.vlanId = vlanId;
    }

    /**
     * vlanId vlanId
     * @return vlanId
     */
    public Integer getVlanId() {
        return vlanId;
    }

    /**
     * @param optType optType
     */
    public void setOptType(Integer optType) {
        this.optType = optType;
    }

    /**
     * optType optType
     * @return 接口optType
     */
    public Integer getOptType() {
        return optType;
    }

    /**
     * optFormat оption82的格式
     * @param optFormat оption82的格式，取值见OPT_FORMAT_ENUM
     */
    public void setOptFormat(Integer optFormat) {
        // The code is stored as given, with no check against OPT_FORMAT_ENUM, and it is not part
        // of equals or hashCode, so two entries that differ only in format compare equal.
        this.optFormat = optFormat;
    }

    /**
     * оption82的格式 
     * @return оption82的格式，取值见OPT_FORMAT_ENUM
     */
    public Integer getOptFormat() {
        return optFormat;
    }

    /**
     * userDefineText 当“格式”设为第三方字符时，用户自定义的字符
     * @param userDefineText 当“格式”设为第三方字符时，用户自定义的字符
     */
    public void setUserDefineText(String userDefineText) {
        // Like the format, this text is outside equals and hashCode, and nothing here ties it to
        // the user-defined format code.
        this.userDefineText = userDefineText;
    }

    /**
     * 当“格式”设为第三方字符时，用户自定义的字符
     * @return 当“格式”设为第三方字符时，用户自定义的字符
     */
    public String getUserDefineText() {
        return userDefineText;
    }

    /**
     * {@inheritDoc}<br>
     */
    public FeatureName getFeatureName() {
        // Every instance reports the DHCP feature, whatever its field values.
        return FeatureName.DHCP;
    }

    /**
     * optType option82类型
     *
     */
    public static final class OPT_TYPE_ENUM {
        
        /**
         * serialVersionUID
         */
        private static final long serialVersionUID = 1L;

        /**
         * 0:circuit-id
         */
        public static final Integer CIRCUIT_ID = Integer.valueOf(0);

        /**
         * 1:remote-id
         */
        public static final Integer REMOTE_ID  = Integer.valueOf(1);
        
        /**
         * 2:circuit-id和remote-id
         */
        public static final Integer CIRCUIT_REMOTE  = Integer.valueOf(2);
    }

    /**
     * optFormat оption82格式
     * 
     */
    public static final class OPT_FORMAT_ENUM {
        
        /**
         * serialVersionUID
         */
        private static final long serialVersionUID = 1L;

        /**
         * 0:默认值
         */
        public static final Integer DEFAULT           = Integer.valueOf(0);

        /**
         * 1:通用
         */
        public static final Integer COMMON            = Integer.valueOf(1);

        /**
         * 2:扩展
         */
        public static final Integer EXTEND = Integer.valueOf(2);

        /**
         * 3:用户自定义
         */
        public static final Integer USER_DEFINED      = Integer.valueOf(3);

        /**
         * 4:全信息
         */
        public static final Integer TYPE1      = Integer.valueOf(4);
        
        /**
         * 5:混合模式
         */
        public static final Integer TYPE2      = Integer.valueOf(5);

        /**
         * 6:电信格式
         */
        public static final Integer CN_TELECOM      = Integer.valueOf(6);
        
        /**
         * 7:自定义
         */
        public static final Integer SELF_DEFINE      = Integer.valueOf(7);
    }
    
    /** {@inheritDoc}<br> */
    @Override
    public int hashCode() {
        // Folds the superclass hash with the three key fields in the same order that equals
        // compares them, so equal objects keep equal hashes.
        final int prime = 31;
        int result = super.hashCode();
        // A null field adds 0; for example, with superclass hash s, a null ifName, vlanId 10 and
        // optType 0, the result is 31*(31*(31*s+0)+10)+0.
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        result = prime * result + ((vlanId == null) ? 0 : vlanId.hashCode());
        result = prime * result + ((optType == null) ? 0 : optType.hashCode());
        return result;
    }

    /** {@inheritDoc}<br> */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The superclass decides first, and the local key fields are compared only when it reports
        // a match.
        if (!super.equals(obj)) {
            return false;
        }
        // Requires the exact same runtime class, so a subclass instance never equals this one even
        // when its fields are identical.
        if (getClass() != obj.getClass()) {
            return false;
        }
        DhcpIntfOpt82Formate other = (DhcpIntfOpt82Formate) obj;
        // Objects.equals treats two nulls as equal, so entries with an unset VLAN id still match
        // each other when the other keys agree.
        return Objects.equals(ifName, other.ifName)
        	&& Objects.equals(vlanId, other.vlanId)
        	&& Objects.equals(optType, other.optType);
    }
    
}
