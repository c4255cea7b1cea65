/*
 * Holds one multicast distribution tree limit record, keyed by address family, VSI name and
 * interface name, with limitMaxEntry as the carried value. Equality and hashing combine the
 * base-class result with those three keys only, so records that differ just in limitMaxEntry are
 * equal and hash alike. getFeatureName always reports L2MC, and the accessors store nullable
 * wrappers without checks.
 */
package com.huawei.vmf.adapter.fservice.vpls.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * <p>
 * 表名：L2McVsiIfLimitCfg
 * </p>
 * <p>
 * 功能描述：[组播分发树网管下发数据OLD(0：未下发；4：下发成功；6：下发失败)
 * 保存组播分发树不同地址族/VSI/ACSubInterface的网管下发规格，取值范围为1～2147483647，即1～2147483647RTM。]
 * </p>
 * <p>
 * 使用范围：VNF各个功能组件，包括文件管理功能组件，SBI驱动和北向接口
 * </p>
 * 
 */
public class L2McVsiIfLimitCfg extends VmfMO
{
    /**
     * Version stamp for Java serialization; when instances are serialized, changing it makes
     * streams written with the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1502523413482538655L;

    /**
     * [枚举定义]室内业务地址族类型（IPv4，IPv6）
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
     * [特性表字段]室内业务地址族类型（IPv4，IPv6）
     */
    public static final String ADDR_FAMILY = "addrFamily";
    
    /**
     * [特性表字段]室内业务VSI名称
     */
    public static final String VSI_NAME = "vsiName";
    
    /**
     * [特性表字段]
     */
    public static final String IF_NAME = "ifName";
    
    /**
     * [特性表字段]
     */
    public static final String LIMIT_MAX_ENTRY = "limitMaxEntry";
    
    /**
     * [DB字段]
     */
    private Integer addrFamily;
    
    /**
     * [DB字段]
     */
    private String vsiName;
    
    /**
     * [DB字段]
     */
    private String ifName;
    
    /**
     * [DB字段]
     */
    private Long limitMaxEntry;
    
    /**
     * <p>
     * getFeatureName 
     * </p>
     * @return FeatureName
     */
    public FeatureName getFeatureName() {
        // Constant result: every instance maps to L2MC whatever its field values.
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
        // The base-class comparison has to pass first, so inherited state must also match before
        // the local keys are checked.
        if (!super.equals(obj))
        {
            return false;
        }
        // An exact class match rejects subclasses as well as unrelated types, which keeps equals
        // symmetric and guarantees the cast below cannot throw.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        L2McVsiIfLimitCfg other = (L2McVsiIfLimitCfg) obj;
        // Objects.equals counts two nulls as equal, so records with unset keys can still match;
        // limitMaxEntry is not compared.
        return (Objects.equals(this.addrFamily, other.addrFamily))
               && (Objects.equals(this.vsiName, other.vsiName))
               && (Objects.equals(this.ifName, other.ifName));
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
        // Folds the same three keys that equals compares into the base hash, so equal objects hash
        // alike; with base hash h, addrFamily 1 and both names null this gives 31h+1, then
        // 961h+31, then 29791h+961, wrapping on int overflow.
        int result = super.hashCode();
        result = prime * result + ((this.addrFamily == null) ? 0 : this.addrFamily.hashCode());
        result = prime * result + ((this.vsiName == null) ? 0 : this.vsiName.hashCode());
        result = prime * result + ((this.ifName == null) ? 0 : this.ifName.hashCode());
        return result;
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
     * @return the ifName
     */
    public String getIfName()
    {
        return ifName;
    }
    
    /**
     * @return the limitMaxEntry
     */
    public Long getLimitMaxEntry()
    {
        return limitMaxEntry;
    }
    
    /**
     * @param addrFamily the addrFamily to set
     */
    public void setAddrFamily(Integer addrFamily)
    {
        // addrFamily, vsiName and ifName feed hashCode, so changing one while the object is in a
        // HashSet or is a HashMap key leaves it in its old bucket where lookups miss it.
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
     * @param ifName the ifName to set
     */
    public void setIfName(String ifName)
    {
        this.ifName = ifName;
    }
    
    /**
     * @param limitMaxEntry the limitMaxEntry to set
     */
    public void setLimitMaxEntry(Long limitMaxEntry)
    {
        // limitMaxEntry plays no part in equals or hashCode, so it can change without affecting
        // the record's identity in collections.
        this.limitMaxEntry = limitMaxEntry;
    }
}
