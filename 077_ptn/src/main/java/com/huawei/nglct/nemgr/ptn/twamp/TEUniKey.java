/*
 * Identifies one access point by network element, service type, service index and access ID, and
 * is the key of the maps that the utility methods return. equals and hashCode both use all four
 * fields, so two keys are equal only when every field matches.
 */
package com.huawei.nglct.nemgr.ptn.twamp;

public class TEUniKey
{
    private int neID;

    private byte svcType;

    private long svcIndex;

    private long uniID;

    public TEUniKey(int neid, byte svcType, long svcIndex, long uniID)
    {
        this.neID = neid;
        this.svcType = svcType;
        this.svcIndex = svcIndex;
        this.uniID = uniID;
    }

    public byte getSvcType()
    {
        return svcType;
    }

    /**
     * All fields are mutable; changing one after the key is stored in a HashMap changes its hash,
     * and a lookup will then no longer find the entry.
     */
    public void setSvcType(byte svcType)
    {
        this.svcType = svcType;
    }

    public long getSvcIndex()
    {
        return svcIndex;
    }

    public void setSvcIndex(long svcIndex)
    {
        this.svcIndex = svcIndex;
    }

    public long getUniID()
    {
        return uniID;
    }

    public void setUniID(long uniID)
    {
        this.uniID = uniID;
    }

    public int getNeID()
    {
        return neID;
    }

    public void setNeID(int neID)
    {
        this.neID = neID;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (null == obj)
        {
            return false;
        }
        if (this == obj)
        {
            return true;
        }
        // Comparing getClass means a subclass instance never equals a plain TEUniKey.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        TEUniKey other = (TEUniKey) obj;
        return (neID == other.getNeID() && svcType == other.getSvcType() && svcIndex == other.getSvcIndex()
                && uniID == other.getUniID());
    }

    @Override
    public int hashCode()
    {
        // Folds the four fields with multiplier 3; for neID 1, svcType 2, svcIndex 7 and uniID 4,
        // the result is ((1*3+2)*3+7)*3+4 = 70.
        final int prime  = 3;
        int       result = neID;
        result = prime * result + Byte.valueOf(svcType).hashCode();
        result = prime * result + Long.valueOf(svcIndex).hashCode();
        result = prime * result + Long.valueOf(uniID).hashCode();
        return result;
    }

    @Override
    public String toString()
    {
        StringBuilder str = new StringBuilder();
        str.append("the uniKey is [");
        str.append("neID:").append(neID).append(", ");
        str.append("svcType:").append(svcType).append(", ");
        str.append("svcIndex:").append(svcIndex).append(", ");
        str.append("uniID:").append(uniID);
        str.append("]");
        return str.toString();
    }
}
