/*
 * Pairs a BU name with its type. Equality and hashing use only the name, so two pairs with the
 * same name but different types are equal, and a hash-based set keeps only the first of them.
 */
package com.huawei.nglct.nemgr.marine.bumanagement.model;

public class TEMarineBUAndTypePair
{

    private String buName;

    private int buType;

    public String getBuName()
    {
        return buName;
    }

    public void setBuName(String buName)
    {
        this.buName = buName;
    }

    public int getBuType()
    {
        return buType;
    }

    public void setBuType(int buType)
    {
        this.buType = buType;
    }

    /**
     * Hashes only buName, matching equals, so the type can change without moving the pair between
     * hash buckets.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((buName == null) ? 0 : buName.hashCode());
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
        TEMarineBUAndTypePair other = (TEMarineBUAndTypePair) obj;
        if (buName == null)
        {
            if (other.buName != null)
                return false;
        }
        else if (!buName.equals(other.buName))
        {
            return false;
        }

        return true;
    }

}
