/*
 * Holds the cache settings for one MO: its name, whether cached results are deep-copied before
 * being returned, a hit threshold, and a flag that the cache layer reads back through
 * isSuperFromVmfMO.
 */
package com.huawei.vmf.adapter.framework.dao.cache.cfg;

import java.util.Objects;

public class MoCfgModel
{
    private String moName;
    
    /** Is it clone */
    private boolean isClone = Boolean.FALSE;
    
    /** Cache threshold */
    private int threshold = 2;
    
    /** Is upper MO */
    private boolean isSuperFromVmfMO = Boolean.FALSE;
    
    /**
     * Compares only moName, matching hashCode. Two models with the same name but different clone,
     * threshold or super flags are therefore equal.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null || getClass() != obj.getClass())
        {
            return false;
        }
        MoCfgModel that = (MoCfgModel) obj;
        return Objects.equals(moName, that.moName);
    }
    
    @Override
    public int hashCode()
    {
        return Objects.hash(moName);
    }

    /**
     * Writes the same field as setMoName; the configuration loader calls this one.
     */
    public void setMo(String moName)
    {
        this.moName = moName;
    }
    
    public boolean isClone()
    {
        return isClone;
    }
    
    public void setClone(boolean clone)
    {
        isClone = clone;
    }
    
    public boolean isSuperFromVmfMO()
    {
        return isSuperFromVmfMO;
    }
    
    public void setSuperFromVmfMO(boolean superFromVmfMO)
    {
        isSuperFromVmfMO = superFromVmfMO;
    }
    
    @Override
    public String toString()
    {
        return "MoCfgModel(moName=" + this.getMoName() + ", isClone=" + this.isClone() + ", threshold=" + this.getThreshold() + ", isSuperFromVmfMO=" + this.isSuperFromVmfMO() + ")";
    }
    
    public String getMoName()
    {
        return moName;
    }
    
    public void setMoName(String moName)
    {
        this.moName = moName;
    }
    
    public int getThreshold()
    {
        return threshold;
    }
    
    public void setThreshold(int threshold)
    {
        this.threshold = threshold;
    }
}
