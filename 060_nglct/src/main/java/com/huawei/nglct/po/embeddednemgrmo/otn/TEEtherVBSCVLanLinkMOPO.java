/*
 * Ties an IDOnNE value to an SVLanID and a CVLanID as a mutable bean. All three fields decide
 * equality and the hash, so each distinct triple is a separate member of a set, and identical
 * triples collapse to one member.
 */
package com.huawei.nglct.po.embeddednemgrmo.otn;

/**
 * vb vlan关联表查询
 */
public class TEEtherVBSCVLanLinkMOPO
{
    private int IDOnNE;

    private int SVLanID;

    private int CVLanID;

    public int getIDOnNE()
    {
        return IDOnNE;
    }

    public void setIDOnNE(int iDOnNE)
    {
        IDOnNE = iDOnNE;
    }

    public int getSVLanID()
    {
        return SVLanID;
    }

    public void setSVLanID(int sVLanID)
    {
        SVLanID = sVLanID;
    }

    public int getCVLanID()
    {
        return CVLanID;
    }

    public void setCVLanID(int cVLanID)
    {
        CVLanID = cVLanID;
    }

    /**
     * Example: CVLanID 2, IDOnNE 3 and SVLanID 4 give 31+2 = 33, then 33*31+3 = 1026, then
     * 1026*31+4 = 31810.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + CVLanID;
        result = prime * result + IDOnNE;
        result = prime * result + SVLanID;
        return result;
    }

    /**
     * All three ints must match. instanceof admits subclass instances, and null returns false.
     */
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
        if (!(obj instanceof TEEtherVBSCVLanLinkMOPO))
        {
            return false;
        }
        TEEtherVBSCVLanLinkMOPO other = (TEEtherVBSCVLanLinkMOPO) obj;
        if (CVLanID != other.CVLanID)
        {
            return false;
        }
        if (IDOnNE != other.IDOnNE)
        {
            return false;
        }
        if (SVLanID != other.SVLanID)
        {
            return false;
        }
        return true;
    }

    /**
     * The label reads TEEtherVBSCVLanLink, not the class name.
     */
    @Override
    public String toString()
    {
        return "TEEtherVBSCVLanLink [IDOnNE=" + IDOnNE + ", SVLanID=" + SVLanID + ", CVLanID=" + CVLanID + "]";
    }

}
