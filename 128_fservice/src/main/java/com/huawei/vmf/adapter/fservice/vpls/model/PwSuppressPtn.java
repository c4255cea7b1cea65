package com.huawei.vmf.adapter.fservice.vpls.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * <p>
 * 表名：PW_SUPPRESS
 * </p>
 * <p>
 * 功能描述：[OLD（0：未下发；4：下发成功；6：下发失败）
 * MAC抑制网管配置的发现方式的相关配置属性。]
 * </p>
 * <p>
 * 使用范围：VNF各个功能组件，包括文件管理功能组件，SBI驱动和北向接口
 * </p>
 * 
 */
public class PwSuppressPtn extends DeployableMO
{
    private static final long serialVersionUID = 9145460057404374221L;
    
    /**
     * [枚举定义]PW_ENCAP_ENUM
     */
    public static final class PW_ENCAP_ENUM
    {
        /**
         * 字段PW_ENCAP_ENUM.serialVersionUID的说明：[自动生成]
         */
        private static final long serialVersionUID = 1L;
        
        /**
         * VLAN
         */
        public static final Integer VLAN = 4;
        
        /**
         * ETHERNET
         */
        public static final Integer ETHERNET = 5;
    }
    
    /**
     * [枚举定义]SUPPRESS_TYPE_ENUM
     */
    public static final class SUPPRESS_TYPE_ENUM
    {
        /**
         * 字段SUPPRESS_TYPE_ENUM.serialVersionUID的说明：[自动生成]
         */
        private static final long serialVersionUID = 1L;
        
        /**
         * PERCENT
         */
        public static final Integer PERCENT = 1;
        
        /**
         * ABSOLUTE_VALUE
         */
        public static final Integer ABSOLUTE_VALUE = 2;
    }
    
    /**
     * [特性表字段]VSI名称
     */
    public static final String VSI_NAME = "vsiName";
    
    /**
     * [特性表字段]PE ID，远端地址
     */
    public static final String PEER_IP = "peerIp";
    
    /**
     * [特性表字段]网管下发VPLS PW的PW ID
     */
    public static final String PW_ID = "pwId";
    
    /**
     * [特性表字段]PW封装类型，该参数即允许用户看到PW的封装类型，也允许用户配置封装类型，取值见PW_ENCAP_ENUM
     */
    public static final String PWENCAP = "pwEncap";
    
    /**
     * [特性表字段]是否使能
     */
    public static final String ISENABLE = "isEnable";
    
    /**
     * [特性表字段]流量抑制类型
     */
    public static final String SUPPRESSTYPE = "suppressType";
    
    /**
     * [特性表字段]广播阈值
     */
    public static final String BROADCAST = "broadcast";
    
    /**
     * [特性表字段]未知单播阈值
     */
    public static final String UNICAST = "unicast";
    
    /**
     * [特性表字段]组播阈值
     */
    public static final String MULTICAST = "multicast";
    
    /**
     * [DB字段]VSI名称
     */
    private String vsiName;
    
    /**
     * [DB字段]PE ID，远端地址
     */
    private String peerIp;
    
    /**
     * [DB字段]网管下发VPLS PW的PW ID
     */
    private Long pwId;
    
    /**
     * [DB字段]PW封装类型，该参数即允许用户看到PW的封装类型，也允许用户配置封装类型，取值见PW_ENCAP_ENUM
     */
    private Integer pwEncap;
    
    /**
     * [DB字段]是否使能
     */
    private Boolean isEnable;
    
    /**
     * [DB字段]流量抑制类型
     */
    private Integer suppressType;
    
    /**
     * [DB字段]广播阈值
     */
    private Integer broadcast;
    
    /**
     * [DB字段]组播阈值
     */
    private Integer multicast;
    
    /**
     * [DB字段]未知单播阈值
     */
    private Integer unicast;
    
    /**
     * <p>
     * getFeatureName 
     * </p>
     * @return FeatureName
     */
    public FeatureName getFeatureName() {
        // Grouped under the MAC feature, like PwSuppress.
        return FeatureName.MAC;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        // Hashes VSI name, peer IP, PW ID and encapsulation; the enable flag, suppress type and
        // thresholds are not part of the key.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((this.vsiName == null) ? 0 : this.vsiName.hashCode());
        result = prime * result + ((this.peerIp == null) ? 0 : this.peerIp.hashCode());
        result = prime * result + ((this.pwId == null) ? 0 : this.pwId.hashCode());
        result = prime * result + ((this.pwEncap == null) ? 0 : this.pwEncap.hashCode());
        return result;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj)
    {
        // Identity, superclass, then exact class, as in the other models.
        if (this == obj)
        {
            return true;
        }
        if (!super.equals(obj))
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        PwSuppressPtn other = (PwSuppressPtn) obj;
        // Encapsulation is part of the key, so the same PW with VLAN (4) and with ETHERNET (5)
        // gives two distinct rows; suppressType, isEnable and the three thresholds never affect
        // equality.
        return (Objects.equals(this.vsiName, other.vsiName)) && (Objects.equals(this.peerIp, other.peerIp))
               && (Objects.equals(this.pwId, other.pwId)) && (Objects.equals(this.pwEncap, other.pwEncap));
    }
    
    /**
     * @return the vsiName
     */
    public String getVsiName()
    {
        return vsiName;
    }
    
    /**
     * @return the peerIp
     */
    public String getPeerIp()
    {
        return peerIp;
    }
    
    /**
     * @return the pwId
     */
    public Long getPwId()
    {
        return pwId;
    }
    
    /**
     * @return the pwEncap
     */
    public Integer getPwEncap()
    {
        return pwEncap;
    }
    
    /**
     * @return the isEnable
     */
    public Boolean getIsEnable()
    {
        return isEnable;
    }
    
    /**
     * @return the suppressType
     */
    public Integer getSuppressType()
    {
        return suppressType;
    }
    
    /**
     * @return the broadcast
     */
    public Integer getBroadcast()
    {
        // Whether this threshold is a percentage or an absolute value depends on suppressType,
        // PERCENT 1 or ABSOLUTE_VALUE 2; the field itself does not record the unit.
        return broadcast;
    }
    
    /**
     * @return the multicast
     */
    public Integer getMulticast()
    {
        return multicast;
    }
    
    /**
     * @return the unicast
     */
    public Integer getUnicast()
    {
        return unicast;
    }
    
    /**
     * @param vsiName the vsiName to set
     */
    public void setVsiName(String vsiName)
    {
        this.vsiName = vsiName;
    }
    
    /**
     * @param peerIp the peerIp to set
     */
    public void setPeerIp(String peerIp)
    {
        this.peerIp = peerIp;
    }
    
    /**
     * @param pwId the pwId to set
     */
    public void setPwId(Long pwId)
    {
        this.pwId = pwId;
    }
    
    /**
     * @param pwEncap the pwEncap to set
     */
    public void setPwEncap(Integer pwEncap)
    {
        this.pwEncap = pwEncap;
    }
    
    /**
     * @param isEnable the isEnable to set
     */
    public void setIsEnable(Boolean isEnable)
    {
        this.isEnable = isEnable;
    }
    
    /**
     * @param suppressType the suppressType to set
     */
    public void setSuppressType(Integer suppressType)
    {
        this.suppressType = suppressType;
    }
    
    /**
     * @param broadcast the broadcast to set
     */
    public void setBroadcast(Integer broadcast)
    {
        this.broadcast = broadcast;
    }
    
    /**
     * @param multicast the multicast to set
     */
    public void setMulticast(Integer multicast)
    {
        this.multicast = multicast;
    }
    
    /**
     * @param unicast the unicast to set
     */
    public void setUnicast(Integer unicast)
    {
        this.unicast = unicast;
    }
}
