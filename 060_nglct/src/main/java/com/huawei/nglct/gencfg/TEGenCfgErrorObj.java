/*
 * Holds one attribute-setting failure: the attribute ID, a fault code (default -1) and the
 * associated RowErrors. Equality and hashing use only attrID and faultCode. Two objects that
 * differ only in rowError are therefore equal, and a hash set keeps one entry per attribute and
 * code pair.
 */
package com.huawei.nglct.gencfg;

import com.huawei.nglct.common.datainterface.RowErrors;

public class TEGenCfgErrorObj
{

    /**
     * 差错码
     */
    private int faultCode = -1;

    /**
     * 设置的属性ID
     */
    private String attrID = null;

    /**
     * 行差错类
     */
    private RowErrors rowError = null;

    /**
     * The row errors are stored as passed, and null is accepted.
     */
    public TEGenCfgErrorObj(String attrID, int faultCode, RowErrors rowErrors)
    {
        this.attrID = attrID;
        this.faultCode = faultCode;
        this.rowError = rowErrors;
    }

    /**
     * 获取 faultCode
     * 
     * @return 返回 faultCode
     */
    public int getFaultCode()
    {
        return faultCode;
    }

    /**
     * 设置 faultCode
     * 
     * @param faultCode 要设置的 faultCode
     */
    public void setFaultCode(int faultCode)
    {
        this.faultCode = faultCode;
    }

    /**
     * 获取 attrID
     * 
     * @return 返回 attrID
     */
    public String getAttrID()
    {
        return attrID;
    }

    /**
     * 设置 attrID
     * 
     * @param attrID 要设置的 attrID
     */
    public void setAttrID(String attrID)
    {
        this.attrID = attrID;
    }

    public RowErrors getRowError()
    {
        return rowError;
    }

    public void setRowError(RowErrors rowError)
    {
        this.rowError = rowError;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // Hashes attrID then faultCode using prime 31. rowError is left out so that the hash stays
        // consistent with equals.
        result = prime * result + ((attrID == null) ? 0 : attrID.hashCode());
        result = prime * result + faultCode;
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
        // Comparing exact classes means an instance of a subclass is never equal to a
        // TEGenCfgErrorObj.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        TEGenCfgErrorObj other = (TEGenCfgErrorObj) obj;
        // Two null attrIDs count as equal.
        if (attrID == null)
        {
            if (other.attrID != null)
            {
                return false;
            }
        }
        else if (!attrID.equals(other.attrID))
        {
            return false;
        }
        if (faultCode != other.faultCode)
        {
            return false;
        }
        return true;
    }

}
