/*
 * Holds a node name and a table id as one value. equals and hashCode use just these two fields and
 * handle null the same way, so instances can serve as keys in hash-based collections.
 */
package com.huawei.vmf.qat.service.externalservice;

import org.apache.commons.lang3.StringUtils;

/**
 * <扩展写操作日志所需相关参数>
 */
public class ExtendedWriteOperLogger
{
    /** 节点名称*/
    String funcnodeName;

    /** 子特性id*/
    String tableId;
    
    /**
     * Two-field hash with multiplier 31 and null counted as 0; with both fields null the result is
     * (1*31)*31 = 961.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((funcnodeName == null) ? 0 : funcnodeName.hashCode());
        result = prime * result + ((tableId == null) ? 0 : tableId.hashCode());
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
        // Requiring the exact same class means a subclass instance never equals this type.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        ExtendedWriteOperLogger other = (ExtendedWriteOperLogger) obj;
        // Null-safe comparison: two null fields count as equal, which is consistent with hashCode.
        return StringUtils.equals(funcnodeName, other.funcnodeName)
                && StringUtils.equals(tableId, other.tableId);
    }

    /**
     * @see java.lang.Object#toString()
     * @return result
     */
    @Override
    public String toString() 
    {
        // A null field prints as "null", and the two parts are joined without a separator.
        StringBuffer buf = new StringBuffer();
        buf.append("funcnodeName is ").append(funcnodeName);
        buf.append("tableId is ").append(tableId);
        
        return buf.toString();
    }

    /**
     * constructor
     * 
     * @param funcnodeName 节点名称
     * @param tableId 子特性
     */
    public ExtendedWriteOperLogger(String funcnodeName, String tableId)
    {
        this.funcnodeName = funcnodeName;
        this.tableId = tableId;
    }
}
