/*
 * Key pairing an NE type with a cp type for hash-based lookups. equals and hashCode both use
 * exactly these two public fields. Changing either field after the key is stored in a map leaves
 * the entry under its old hash.
 */
package com.huawei.nglct.nelist.model;

public class TETPDataKey
{
    public int neType;

    public int cpType;

    public TETPDataKey()
    {

    }

    public TETPDataKey(int neType, int cpType)
    {
        this.neType = neType;
        this.cpType = cpType;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // For example, cpType 3 and neType 2 give 31 * (31 + 3) + 2 = 1056.
        result = prime * result + cpType;
        result = prime * result + neType;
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
        if (getClass() != obj.getClass())
        {
            return false;
        }
        TETPDataKey other = (TETPDataKey) obj;
        if (cpType != other.cpType)
        {
            return false;
        }
        if (neType != other.neType)
        {
            return false;
        }
        return true;
    }

}
