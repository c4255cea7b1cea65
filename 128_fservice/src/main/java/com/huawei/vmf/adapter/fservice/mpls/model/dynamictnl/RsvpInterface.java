/*
 * Carries one interface's settings for authentication, auto FRR mode, hello and BFD timing, as a
 * VmfMO that reports the MPLS feature. Each setting is a nullable wrapper field with a plain
 * getter, and a setter that stores whatever it is given with no range or code checks. The public
 * String constants spell the field names exactly. The nested holders list the numeric codes for
 * autoFrrMode and bfdAbility. Equality and hashing add only interfaceName to the superclass's own
 * check, so two objects that differ only in authentication or BFD settings compare equal.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 隧道接口参数对象
 */
public class RsvpInterface extends VmfMO
{
    
    private static final long serialVersionUID = 8527328916859436014L;
    
    /**
     * 自动FRR工作方式的枚举
     */
    public static final class AUTO_FRR_MODE_ENUM
    {
        /**
         * The codes below are for autoFrrMode and are boxed Integer constants to match that
         * field's type; setAutoFrrMode does not check that a value is one of 0 to 3.
         */
        private static final long serialVersionUID = 1L;
        
        /**
         * 默认值
         */
        public static final Integer DEFAULT = 0;
        
        /**
         * 链路保护
         */
        public static final Integer LINK = 1;
        
        /**
         * 节点保护
         */
        public static final Integer NODE = 2;
        
        /**
         * 禁止保护
         */
        public static final Integer DISABLE = 3;
    }
    
    /**
     * BFD能力的枚举
     */
    public static final class BFD_ABILITY_ENUM
    {
        /**
         * The codes below are for bfdAbility; 0, 1 and 2 are the only values listed, but
         * setBfdAbility accepts any Integer or null.
         */
        private static final long serialVersionUID = 1L;
        
        /**
         * 默认
         */
        public static final Integer DEFAULT = 0;
        
        /**
         * 隧道绑定BFD
         */
        public static final Integer ENABLE = 1;
        
        /**
         * 隧道与BFD解绑定
         */
        public static final Integer BLOCK = 2;
        
    }
    
    /**
     * 鉴权模式
     */
    public static final String AUTH_ENABLE = "authEnable";
    
    /**
     * 鉴权MD5密钥
     */
    public static final String AUTH_MD5_KEY = "authMD5Key";
    
    /**
     * 自动FRR工作方式
     */
    public static final String AUTO_FRR_MODE = "autoFrrMode";
    
    /**
     * Hello扩展功能
     */
    public static final String HELLO_ENABLE = "helloEnable";
    
    /**
     * 接口名字
     */
    public static final String INTERFACE_NAME = "interfaceName";
    
    /**
     * BFD能力
     */
    public static final String BFD_ABILITY = "bfdAbility";
    
    /**
     * BFD检测超时数目
     */
    public static final String BFD_DETECT_MULTIPLIER = "bfdDetectMultiplier";
    
    /**
     * 接收BFD控制包间隔
     */
    public static final String BFD_MIN_RX_INTERVAL = "bfdMinRxInterval";
    
    /**
     * 发送BFD控制包间隔
     */
    public static final String BFD_MIN_TX_INTERVAL = "bfdMinTxInterval";
    
    /**
     * Every field starts as null and stays null until its setter is called, since nothing in the
     * class assigns a default.
     */
    private Boolean authEnable;
    
    /**
     * Stored as given; toString leaves this field out, while it prints every other field of the
     * class.
     */
    private String authMD5Key;
    
    private Integer autoFrrMode;
    
    private Boolean helloEnable;
    
    /**
     * The only field of this class that takes part in equals and hashCode.
     */
    private String interfaceName;
    
    private Integer bfdAbility;
    
    /**
     * Like the two interval fields below, any Integer is accepted here, including zero, negatives
     * and null; no check relates it to bfdAbility.
     */
    private Integer bfdDetectMultiplier;
    
    private Integer bfdMinRxInterval;
    
    private Integer bfdMinTxInterval;
    
    /**
     * Passes only if the superclass check passes, the runtime classes are identical and
     * interfaceName matches. Two objects with the same interfaceName but autoFrrMode 1 and 2 still
     * count as equal, so a HashSet keeps only the first one added.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        
        if (!super.equals(obj))
            return false;
        
        if (getClass() != obj.getClass())
            return false;
        // The cast cannot fail here because the class comparison above already matched.
        RsvpInterface other = (RsvpInterface)obj;
        // 特殊逻辑，只比较接口名字字段
        return Objects.equals(interfaceName, other.interfaceName);
    }
    
    /**
     * Returns MPLS whatever the field values are.
     */
    public FeatureName getFeatureName()
    {
        return FeatureName.MPLS;
    }
    
    /**
     * Prints getDevID and getVrID from the superclass first, then the fields in a fixed order;
     * StringBuilder.append writes any null field as the text null.
     */
    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append(this.getClass().getSimpleName());
        builder.append(" [devID=");
        builder.append(this.getDevID());
        builder.append(", vrID=");
        builder.append(this.getVrID());
        
        builder.append(", interfaceName=");
        builder.append(interfaceName);
        builder.append(", authEnable=");
        builder.append(authEnable);
        builder.append(", autoFrrMode=");
        builder.append(autoFrrMode);
        builder.append(", helloEnable=");
        builder.append(helloEnable);
        
        builder.append(", bfdAbility=");
        builder.append(bfdAbility);
        builder.append(", bfdDetectMultiplier=");
        builder.append(bfdDetectMultiplier);
        builder.append(", bfdMinRxInterval=");
        builder.append(bfdMinRxInterval);
        builder.append(", bfdMinTxInterval=");
        builder.append(bfdMinTxInterval);
        
        builder.append("]");
        return builder.toString();
    }
    
    /**
     * Mixes in the same single field as equals, so equal objects get equal hashes. A null
     * interfaceName adds 0, leaving 31 times the superclass hash, with int overflow wrapping.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((interfaceName == null) ? 0 : interfaceName.hashCode());
        return result;
    }
    
    /**
     * @return the authEnable
     */
    public Boolean getAuthEnable()
    {
        return authEnable;
    }
    
    /**
     * @return the authMD5Key
     */
    public String getAuthMD5Key()
    {
        return authMD5Key;
    }
    
    /**
     * @return the autoFrrMode
     */
    public Integer getAutoFrrMode()
    {
        return autoFrrMode;
    }
    
    /**
     * @return the helloEnable
     */
    public Boolean getHelloEnable()
    {
        return helloEnable;
    }
    
    /**
     * @return the interfaceName
     */
    public String getInterfaceName()
    {
        return interfaceName;
    }
    
    /**
     * @return the bfdAbility
     */
    public Integer getBfdAbility()
    {
        return bfdAbility;
    }
    
    /**
     * @return the bfdDetectMultiplier
     */
    public Integer getBfdDetectMultiplier()
    {
        return bfdDetectMultiplier;
    }
    
    /**
     * @return the bfdMinRxInterval
     */
    public Integer getBfdMinRxInterval()
    {
        return bfdMinRxInterval;
    }
    
    /**
     * @return the bfdMinTxInterval
     */
    public Integer getBfdMinTxInterval()
    {
        return bfdMinTxInterval;
    }
    
    /**
     * @param authEnable
     *            the authEnable to set
     */
    public void setAuthEnable(Boolean authEnable)
    {
        this.authEnable = authEnable;
    }
    
    /**
     * @param authMD5Key
     *            the authMD5Key to set
     */
    public void setAuthMD5Key(String authMD5Key)
    {
        this.authMD5Key = authMD5Key;
    }
    
    /**
     * @param autoFrrMode
     *            the autoFrrMode to set
     */
    public void setAutoFrrMode(Integer autoFrrMode)
    {
        this.autoFrrMode = autoFrrMode;
    }
    
    /**
     * @param helloEnable
     *            the helloEnable to set
     */
    public void setHelloEnable(Boolean helloEnable)
    {
        this.helloEnable = helloEnable;
    }
    
    /**
     * @param interfaceName
     *            the interfaceName to set
     */
    public void setInterfaceName(String interfaceName)
    {
        // Changing the name after the object has been put in a hash-based set or map changes its
        // hash, and the entry can no longer be found there.
        this.interfaceName = interfaceName;
    }
    
    /**
     * @param bfdAbility
     *            the bfdAbility to set
     */
    public void setBfdAbility(Integer bfdAbility)
    {
        this.bfdAbility = bfdAbility;
    }
    
    /**
     * @param bfdDetectMultiplier
     *            the bfdDetectMultiplier to set
     */
    public void setBfdDetectMultiplier(Integer bfdDetectMultiplier)
    {
        this.bfdDetectMultiplier = bfdDetectMultiplier;
    }
    
    /**
     * @param bfdMinRxInterval
     *            the bfdMinRxInterval to set
     */
    public void setBfdMinRxInterval(Integer bfdMinRxInterval)
    {
        this.bfdMinRxInterval = bfdMinRxInterval;
    }
    
    /**
     * @param bfdMinTxInterval
     *            the bfdMinTxInterval to set
     */
    public void setBfdMinTxInterval(Integer bfdMinTxInterval)
    {
        this.bfdMinTxInterval = bfdMinTxInterval;
    }
    
}
