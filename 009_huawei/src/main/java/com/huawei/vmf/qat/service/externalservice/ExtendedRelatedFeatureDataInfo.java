/*
 * Holds three strings, a node name, a table id and a feature xpath, which travel together as one
 * argument to IRelatedFeatureDataService.getRelatedFeatureDataInfo. The constructor stores them as
 * given. equals and hashCode both use exactly these three fields and treat null the same way, so
 * instances with equal strings (nulls included) act as one key in hash-based collections.
 */
package com.huawei.vmf.qat.service.externalservice;

import org.apache.commons.lang3.StringUtils;

/**
 * <扩展接口传递查询关联数据所需相关参数>
 */
public class ExtendedRelatedFeatureDataInfo
{
    /** 节点名称*/
    String funcnodeName;
    
    /** 子特性id*/
    String tableId;
    
    /** 子特性xpath*/
    String featureXpath;
    
    /**
     * Each field is folded in with multiplier 31, and a null field adds 0; with all three null the
     * result is ((1*31)*31)*31 = 29791.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((funcnodeName == null) ? 0 : funcnodeName.hashCode());
        result = prime * result + ((tableId == null) ? 0 : tableId.hashCode());
        result = prime * result + ((featureXpath == null) ? 0 : featureXpath.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        // Comparing exact classes instead of using instanceof means a subclass instance never
        // equals a base instance, which keeps equals symmetric.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        ExtendedRelatedFeatureDataInfo other = (ExtendedRelatedFeatureDataInfo) obj;
        // StringUtils.equals counts two nulls as equal and null against non-null as unequal, which
        // matches hashCode mapping null to 0.
        return StringUtils.equals(funcnodeName, other.funcnodeName)
                && StringUtils.equals(tableId, other.tableId) && StringUtils.equals(featureXpath, other.featureXpath);
    }

    /**
     * @see java.lang.Object#toString()
     * @return result
     */
    @Override
    public String toString() 
    {
        // Labels and values are appended with no separator between them, and a null field prints
        // as "null".
        StringBuffer buf = new StringBuffer();
        buf.append("funcnodeName is ").append(funcnodeName);
        buf.append("tableId is ").append(tableId);
        buf.append("featureXpath is ").append(featureXpath);
        
        return buf.toString();
    }
    
    /**
     * constructor
     * 
     * @param funcnodeName 节点名称
     * @param tableId  子特性id
     * @param featureXpath 子特性xpath
     */
    public ExtendedRelatedFeatureDataInfo(String funcnodeName, String tableId, String featureXpath)
    {
        this.funcnodeName = funcnodeName;
        this.tableId = tableId;
        this.featureXpath = featureXpath;
    }
}
