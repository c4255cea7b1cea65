/*
 * Pairs a port number with one short value as a mutable bean whose equality and hash both use the
 * two fields.
 */
package com.huawei.nglct.po.embeddednemgrmo.otn;

/**
 * vb逻辑端口表查询
 */
public class TEEtherVBLPMOPO
{
    private int VBPortID;

    private short HubSpoken;

    public int getVBPortID()
    {
        return VBPortID;
    }

    public void setVBPortID(int vBPortID)
    {
        VBPortID = vBPortID;
    }

    public short getHubSpoken()
    {
        return HubSpoken;
    }

    public void setHubSpoken(short hubSpoken)
    {
        HubSpoken = hubSpoken;
    }

    /**
     * Example: HubSpoken 1 and VBPortID 5 give 31*1+1 = 32, then 32*31+5 = 997.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + HubSpoken;
        result = prime * result + VBPortID;
        return result;
    }

    /**
     * Both fields must match. instanceof lets subclass instances match too, and null returns
     * false.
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
        if (!(obj instanceof TEEtherVBLPMOPO))
        {
            return false;
        }
        TEEtherVBLPMOPO other = (TEEtherVBLPMOPO) obj;
        if (HubSpoken != other.HubSpoken)
        {
            return false;
        }
        if (VBPortID != other.VBPortID)
        {
            return false;
        }
        return true;
    }

    /**
     * The label reads TEEtherVBLP, not the class name.
     */
    @Override
    public String toString()
    {
        return "TEEtherVBLP [VBPortID=" + VBPortID + ", HubSpoken=" + HubSpoken + "]";
    }

}
