/*
 * Extends AbstractIpAddress with IPv6 details: prefix length, address type and interface-ID
 * generation type. setIpAddr is overridden so each address set through it passes through
 * getComposeFullIPV6 and is stored upper-cased, keeping one case per address. equals and hashCode
 * extend the superclass result with all three extra fields. getAddrTypeName turns a type code into
 * a text label, and getFeatureName reports IFM.
 */
package com.huawei.vmf.adapter.fservice.ifm.model;

import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Locale;
import java.util.Objects;

public class Ipv6AddrOper extends AbstractIpAddress
{
    
    public static final String ADDR_PREFIXLEN = "addrPrefixLen";
    
    public static final String ADDR_TYPE6 = "addrType6";
    
    public static final String IF_ID_GEN_TYPE = "ifIDGenType";
    
    private static final long serialVersionUID = -5366451083074802747L;
    
    /**
     * Case labels for getAddrTypeName, equal to ADDR_TYPE6_ENUM ND_PREFIX, EUI64 and ANYCAST;
     * codes 0 and 1 appear there as bare literals.
     */
    private static final int NDPREFIX_TYPE = 2;
    
    private static final int EUI_TYPE = 3;
    
    private static final int ANYCAST_TYPE = 4;
    
    /**
     * IPv6地址的前缀掩码
     */
    private Integer addrPrefixLen;
    
    /**
     * IPv6地址类型
     */
    private Integer addrType6;
    
    /**
     * ifIDGenType
     */
    private Integer ifIDGenType;
    
    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.IFM;
    }
    
    @SuppressWarnings("checkstyle:NeedBraces")
    @Override
    public int hashCode()
    {
        final int prime = 31;
        // Folds in the three fields equals checks, on top of the superclass hash, so equal objects
        // hash alike; e.g. super 0, addrPrefixLen 64 and the others null give 64, then 31*64 =
        // 1984, then 31*1984 = 61504.
        int value = super.hashCode();
        
        value = prime * value + ((addrPrefixLen == null) ? 0 : addrPrefixLen.hashCode());
        value = prime * value + ((addrType6 == null) ? 0 : addrType6.hashCode());
        value = prime * value + ((ifIDGenType == null) ? 0 : ifIDGenType.hashCode());
        
        return value;
    }
    
    /*
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @SuppressWarnings("checkstyle:NeedBraces")
    @Override
    public boolean equals(Object obj)
    {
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
        Ipv6AddrOper other = (Ipv6AddrOper) obj;
        
        // All three extra fields must match; Objects.equals counts two nulls as equal.
        return (Objects.equals(addrPrefixLen, other.addrPrefixLen) && Objects.equals(addrType6, other.addrType6) && Objects.equals(ifIDGenType, other.ifIDGenType)) ? true : false;
    }
    
    /**
     * @param addrType
     *            IPv6地址类型
     * @return 地址类型名称
     */
    @SuppressWarnings("checkstyle:NeedBraces")
    public static String getAddrTypeName(int addrType)
    {
        // Any code outside 0 to 4, negatives included, falls to the default and keeps "unknown";
        // e.g. 3 returns "eui64" and 7 returns "unknown".
        String addrTypeName = "unknown";
        
        switch (addrType)
        {
            case 0:
                addrTypeName = "global";
                break;
            case 1:
                addrTypeName = "linklocal";
                break;
            case NDPREFIX_TYPE:
                addrTypeName = "ndprefix";
                break;
            case EUI_TYPE:
                addrTypeName = "eui64";
                break;
            case ANYCAST_TYPE:
                addrTypeName = "anycast";
                break;
            default:
                break;
        }
        
        return addrTypeName;
    }
    
    /*
     * @see com.huawei.vmf.adapter.fservice.ifm.model.AbstractIpAddress#toString()
     */
    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        // The text is labelled "Ipv6Address", not with this class's name.
        builder.append("Ipv6Address [").append("devID=").append(this.getDevID()).append(", vrID=").append(this.getVrID()).append(", ifName=").append(this.getIfName()).append(", ipAddr=")
            .append(this.getIpAddr()).append(", addrPrefixLen=").append(this.addrPrefixLen).append(", addrType6=").append(this.addrType6).append(", ifIDGenType=").append(this.ifIDGenType)
            .append(']');
        return builder.toString();
    }
    
    /*
     * @see com.huawei.vmf.adapter.fservice.ifm.model.AbstractIpAddress#setIpAddr(java.lang.String)
     */
    @Override
    public void setIpAddr(String sipAddr)
    {
        // Locale.ENGLISH keeps upper-casing independent of the default locale, so hex letters a-f
        // become A-F everywhere. The superclass field is written directly rather than through
        // super.setIpAddr.
        this.ipAddr = getComposeFullIPV6(sipAddr).toUpperCase(Locale.ENGLISH);
    }
    
    /**
     * @return 获取IPv6地址的前缀掩码
     */
    public Integer getAddrPrefixLen()
    {
        return addrPrefixLen;
    }
    
    /**
     * @return 获取IPv6地址的类型
     */
    public Integer getAddrType6()
    {
        return addrType6;
    }
    
    /**
     * @return 获取ifIDGenType
     */
    public Integer getIfIDGenType()
    {
        return ifIDGenType;
    }
    
    /**
     * @param addrPrefixLen
     *            设置IPv6地址的前缀掩码
     */
    public void setAddrPrefixLen(Integer addrPrefixLen)
    {
        this.addrPrefixLen = addrPrefixLen;
    }
    
    /**
     * @param addrType6
     *            设置IPv6地址的类型
     */
    public void setAddrType6(Integer addrType6)
    {
        this.addrType6 = addrType6;
    }
    
    /**
     * @param ifIDGenType
     *            the ifIDGenType to set
     */
    public void setIfIDGenType(Integer ifIDGenType)
    {
        this.ifIDGenType = ifIDGenType;
    }
    
    /**
     * Codes 0 to 4, the same values getAddrTypeName turns into text.
     */
    public static final class ADDR_TYPE6_ENUM
    {
        private static final long serialVersionUID = 1L;
        
        /**
         * GLOBAL
         */
        public static final Integer GLOBAL = 0;
        
        /**
         * LINK_LOCAL
         */
        public static final Integer LINK_LOCAL = 1;
        
        /**
         * ND_PREFIX
         */
        public static final Integer ND_PREFIX = 2;
        
        /**
         * EUI64
         */
        public static final Integer EUI64 = 3;
        
        /**
         * ANYCAST
         */
        public static final Integer ANYCAST = 4;
    }
    
    /**
     * A separate code space from ADDR_TYPE6_ENUM: EUI64 is 2 here but 3 there.
     */
    public static final class IF_ID_GEN_TYPE_ENUM
    {
        private static final long serialVersionUID = 1L;
        
        /**
         * NONE
         */
        public static final Integer NONE = 0;
        
        /**
         * CGA
         */
        public static final Integer CGA = 1;
        
        /**
         * EUI64
         */
        public static final Integer EUI64 = 2;
    }
}
