/*
 * Key made of a mother circuit pack type and a sub slot, with value equality over both fields. The
 * setters change the fields that hashCode uses, so a key modified while stored in a hash map can
 * no longer be found there.
 */
package com.huawei.nglct.nelist.model.circuitpack;

public class TEInstallSubCPKey
{
    public int motherCPType;

    public int subSlot;

    public TEInstallSubCPKey(int motherCPType, int subSlot)
    {
        this.motherCPType = motherCPType;
        this.subSlot = subSlot;
    }

    public int getMotherCPType()
    {
        return motherCPType;
    }

    public void setMotherCPType(int motherCPType)
    {
        this.motherCPType = motherCPType;
    }

    public int getSubSlot()
    {
        return subSlot;
    }

    public void setSubSlot(int subSlot)
    {
        this.subSlot = subSlot;
    }
  

    /**
     * Starts at 1 and folds in each field times 31; for mother type 3 and sub slot 2 this gives 34
     * and then 1056.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + motherCPType;
        result = prime * result + subSlot;
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        final TEInstallSubCPKey other = (TEInstallSubCPKey) obj;
        if (this.motherCPType != other.motherCPType)
            return false;
        if (this.subSlot != other.subSlot)
            return false;
        return true;
    }
}
