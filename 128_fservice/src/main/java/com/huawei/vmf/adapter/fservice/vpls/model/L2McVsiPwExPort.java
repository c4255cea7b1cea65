/*
 * Holds the egress port record of a multicast distribution tree on one VSI pseudowire, identified
 * by address family, VSI name, VC or site ID, remote peer address and PW type. All five fields are
 * key fields: equals and hashCode each start from the base-class result and add every one of them,
 * and toString prints them after the inherited devID and vrID. getFeatureName always reports L2MC,
 * and the setters store values without range or enum checks.
 */
package com.huawei.vmf.adapter.fservice.vpls.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * <p>
 * 表名：L2McVsiPwExPort
 * </p>
 * <p>
 * 功能描述：[组播分发树网管下发数据OLD(0：未下发；4：下发成功；6：下发失败)
 * 保存组播分发树VSI/PW上不同跨域角色的输出端口。]
 * </p>
 * <p>
 * 使用范围：VNF各个功能组件，包括文件管理功能组件，SBI驱动和北向接口
 * </p>
 * 
 */
public class L2McVsiPwExPort extends VmfMO
{
    /**
     * Serialization version stamp; changing it stops previously serialized instances of this class
     * from deserializing.
     */
    private static final long serialVersionUID = 8413025491845058517L;
    
    /**
     * [枚举定义]地址签名类型（IPV4， IPV6）
     */
    public static final class ADDR_FAMILY_ENUM
    {
        /**
         * 字段ADDR_FAMILY_ENUM.serialVersionUID的说明：[自动生成]
         */
        private static final long serialVersionUID = 1L;
        
        /**
         * IPv4单播地址族
         */
        public static final Integer IPV4UNICAST = 1;
    }
    
    /**
     * [枚举定义]PW类型
     */
    public static final class PW_TYPE_ENUM
    {
        /**
         * 字段PW_TYPE_ENUM.serialVersionUID的说明：[自动生成]
         */
        private static final long serialVersionUID = 1L;
        
        /**
         * BGPAD
         */
        public static final Integer BGPAD = 0;
        
        /**
         * LDP
         */
        public static final Integer LDP = 1;
    }
    
    /**
     * [特性表字段]地址签名类型（IPV4， IPV6）
     */
    public static final String ADDR_FAMILY = "addrFamily";
    
    /**
     * [特性表字段]VSI的名字。
     */
    public static final String VSI_NAME = "vsiName";
    
    /**
     * [特性表字段]如果该VSI是BGPAD类型，则vcOrSiteID表示该VSI的Site ID。 如果该VSI是BGP类型，则vcOrSiteID表示该PW的Vc ID。
     */
    public static final String VC_OR_SITE_ID = "vcOrSiteID";
    
    /**
     * [特性表字段]Remote Peer地址。
     */
    public static final String REMOTE_PEER_ADDR = "remotePeerAddr";
    
    /**
     * [特性表字段]PW类型。
     */
    public static final String PW_TYPE = "pwType";
    
    /**
     * [DB字段]地址签名类型（IPV4， IPV6）
     */
    private Integer addrFamily;

    /**
     * [DB字段]VSI的名字。
     */
    private String vsiName;
    
    /**
     * [DB字段]如果该VSI是BGPAD类型，则vcOrSiteID表示该VSI的Site ID。 如果该VSI是BGP类型，则vcOrSiteID表示该PW的Vc ID。
     */
    private Long vcOrSiteID;
    
    /**
     * [DB字段]Remote Peer地址。
     */
    private String remotePeerAddr;
    
    /**
     * [DB字段]PW类型。
     */
    private Integer pwType;
    
    /**
     * <p>
     * getFeatureName 
     * </p>
     * @return FeatureName
     */
    public FeatureName getFeatureName() {
        // Every instance reports L2MC regardless of its field values.
        return FeatureName.L2MC;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // The base-class comparison runs before the class check, so inherited fields must match as
        // well as the five local ones.
        if (!super.equals(obj))
        {
            return false;
        }
        // Requires the exact same class, so a subclass instance never equals this one and the
        // following cast cannot fail.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        L2McVsiPwExPort other = (L2McVsiPwExPort) obj;
        // Every declared field is compared, with two nulls counting as equal, so any single
        // difference, such as another pwType, makes the records unequal.
        return (Objects.equals(this.addrFamily, other.addrFamily))
               && (Objects.equals(this.vsiName, other.vsiName))
               && (Objects.equals(this.vcOrSiteID, other.vcOrSiteID))
               && (Objects.equals(this.remotePeerAddr, other.remotePeerAddr))
               && (Objects.equals(this.pwType, other.pwType));
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        // Adds the same five fields equals compares; with base hash h, addrFamily 1, pwType 1
        // (LDP) and the rest null the steps are 31h+1, 961h+31, 29791h+961, 923521h+29791 and
        // finally 28629151h+923522, wrapping on int overflow.
        int result = super.hashCode();
        result = prime * result + ((this.addrFamily == null) ? 0 : this.addrFamily.hashCode());
        result = prime * result + ((this.vsiName == null) ? 0 : this.vsiName.hashCode());
        // Long.hashCode XORs the upper and lower 32 bits, so distinct vcOrSiteID values can share
        // a hash; equals still tells them apart.
        result = prime * result + ((this.vcOrSiteID == null) ? 0 : this.vcOrSiteID.hashCode());
        result = prime * result + ((this.remotePeerAddr == null) ? 0 : this.remotePeerAddr.hashCode());
        result = prime * result + ((this.pwType == null) ? 0 : this.pwType.hashCode());
        return result;
    }
    
    /**
     * [重写方法]
     * 
     * @return String
     */
    @Override
    public String toString()
    {
        // Builds a one-line summary; getDevID and getVrID come from the base class, and any null
        // field is appended as the text null.
        StringBuilder builder = new StringBuilder();
        builder.append("L2McVsiCfg [devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", addrFamily=");
        builder.append(this.addrFamily);
        builder.append(", vsiName=");
        builder.append(this.vsiName);
        builder.append(", vcOrSiteID=");
        builder.append(this.vcOrSiteID);
        builder.append(", remotePeerAddr=");
        builder.append(this.remotePeerAddr);
        builder.append(", pwType=");
        builder.append(this.pwType);
        builder.append("]");
        return builder.toString();
    }
    
    /**
     * @return the addrFamily
     */
    public Integer getAddrFamily()
    {
        return addrFamily;
    }
    
    /**
     * @return the vsiName
     */
    public String getVsiName()
    {
        return vsiName;
    }
    
    /**
     * @return the vcOrSiteID
     */
    public Long getVcOrSiteID()
    {
        return vcOrSiteID;
    }
    
    /**
     * @return the remotePeerAddr
     */
    public String getRemotePeerAddr()
    {
        return remotePeerAddr;
    }
    
    /**
     * @return the pwType
     */
    public Integer getPwType()
    {
        return pwType;
    }
    
    /**
     * @param addrFamily the addrFamily to set
     */
    public void setAddrFamily(Integer addrFamily)
    {
        // All five fields feed hashCode, so mutating any of them while the object is held in a
        // hash-based set or map key makes it unreachable there.
        this.addrFamily = addrFamily;
    }
    
    /**
     * @param vsiName the vsiName to set
     */
    public void setVsiName(String vsiName)
    {
        this.vsiName = vsiName;
    }
    
    /**
     * @param vcOrSiteID the vcOrSiteID to set
     */
    public void setVcOrSiteID(Long vcOrSiteID)
    {
        this.vcOrSiteID = vcOrSiteID;
    }
    
    /**
     * @param remotePeerAddr the remotePeerAddr to set
     */
    public void setRemotePeerAddr(String remotePeerAddr)
    {
        this.remotePeerAddr = remotePeerAddr;
    }
    
    /**
     * @param pwType the pwType to set
     */
    public void setPwType(Integer pwType)
    {
        // Callers are expected to pass a PW_TYPE_ENUM value (0 BGPAD, 1 LDP); nothing here rejects
        // other integers.
        this.pwType = pwType;
    }
}
