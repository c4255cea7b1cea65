/*
 * Holds one link record of seventeen values as a mutable bean: eleven int fields, four short
 * fields and two long fields, with no checks in any accessor. Equality compares all seventeen
 * fields, but the hash reads only IDOnNE. The two still agree, because equal objects share IDOnNE
 * and therefore share a hash. Records that share IDOnNE but differ elsewhere land in the same hash
 * bucket, and equals tells them apart. toString prints every field.
 */
package com.huawei.nglct.po.embeddednemgrmo.otn;

/**
 * vb链路表查询
 */
public class TEEtherVBLinkMOPO
{
    private int IDOnNE;

    private short Type;

    private short Dir;

    private int VBPortID;

    /**
     * Held as a long, so values above Integer.MAX_VALUE fit. equals compares it directly, but it
     * plays no part in the hash.
     */
    private long TunnelLabel;

    private long VCLabel;

    private short PhyPortType;

    private int PhyPortID;

    private int SVLanID;

    private int CVLanID;

    private short ActiveState;

    private int PktPRI;

    private int SVlanPRI;

    private int ForwardPRI;

    private int RPRFwdPRI;

    private int RPRRingDir;

    private int RPRdstNodeID;

    public int getIDOnNE()
    {
        return IDOnNE;
    }

    public void setIDOnNE(int iDOnNE)
    {
        IDOnNE = iDOnNE;
    }

    public short getType()
    {
        return Type;
    }

    public void setType(short type)
    {
        Type = type;
    }

    public short getDir()
    {
        return Dir;
    }

    public void setDir(short dir)
    {
        Dir = dir;
    }

    public int getVBPortID()
    {
        return VBPortID;
    }

    public void setVBPortID(int vBPortID)
    {
        VBPortID = vBPortID;
    }

    public long getTunnelLabel()
    {
        return TunnelLabel;
    }

    public void setTunnelLabel(long tunnelLabel)
    {
        TunnelLabel = tunnelLabel;
    }

    public long getVCLabel()
    {
        return VCLabel;
    }

    public void setVCLabel(long vCLabel)
    {
        VCLabel = vCLabel;
    }

    public short getPhyPortType()
    {
        return PhyPortType;
    }

    public void setPhyPortType(short phyPortType)
    {
        PhyPortType = phyPortType;
    }

    public int getPhyPortID()
    {
        return PhyPortID;
    }

    public void setPhyPortID(int phyPortID)
    {
        PhyPortID = phyPortID;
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

    public short getActiveState()
    {
        return ActiveState;
    }

    public void setActiveState(short activeState)
    {
        ActiveState = activeState;
    }

    public int getPktPRI()
    {
        return PktPRI;
    }

    public void setPktPRI(int pktPRI)
    {
        PktPRI = pktPRI;
    }

    public int getSVlanPRI()
    {
        return SVlanPRI;
    }

    public void setSVlanPRI(int sVlanPRI)
    {
        SVlanPRI = sVlanPRI;
    }

    public int getForwardPRI()
    {
        return ForwardPRI;
    }

    public void setForwardPRI(int forwardPRI)
    {
        ForwardPRI = forwardPRI;
    }

    public int getRPRFwdPRI()
    {
        return RPRFwdPRI;
    }

    public void setRPRFwdPRI(int rPRFwdPRI)
    {
        RPRFwdPRI = rPRFwdPRI;
    }

    public int getRPRRingDir()
    {
        return RPRRingDir;
    }

    public void setRPRRingDir(int rPRRingDir)
    {
        RPRRingDir = rPRRingDir;
    }

    public int getRPRdstNodeID()
    {
        return RPRdstNodeID;
    }

    public void setRPRdstNodeID(int rPRdstNodeID)
    {
        RPRdstNodeID = rPRdstNodeID;
    }

    /**
     * Uses only IDOnNE, so the result is 31 + IDOnNE whatever the other fields hold. Example:
     * IDOnNE 7 with Dir 1 and IDOnNE 7 with Dir 2 both hash to 38 yet compare unequal. A new field
     * added to equals need not be added here. Dropping IDOnNE from equals would break the rule
     * that equal objects hash alike, unless this method changes too.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + IDOnNE;
        return result;
    }

    /**
     * Checks the seventeen fields in alphabetical order and returns false at the first difference;
     * the order does not change the result. instanceof admits subclass instances, and null or
     * other types return false before the cast.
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
        if (!(obj instanceof TEEtherVBLinkMOPO))
        {
            return false;
        }
        TEEtherVBLinkMOPO other = (TEEtherVBLinkMOPO) obj;
        if (ActiveState != other.ActiveState)
        {
            return false;
        }
        if (CVLanID != other.CVLanID)
        {
            return false;
        }
        if (Dir != other.Dir)
        {
            return false;
        }
        if (ForwardPRI != other.ForwardPRI)
        {
            return false;
        }
        if (IDOnNE != other.IDOnNE)
        {
            return false;
        }
        if (PhyPortID != other.PhyPortID)
        {
            return false;
        }
        if (PhyPortType != other.PhyPortType)
        {
            return false;
        }
        if (PktPRI != other.PktPRI)
        {
            return false;
        }
        if (RPRFwdPRI != other.RPRFwdPRI)
        {
            return false;
        }
        if (RPRRingDir != other.RPRRingDir)
        {
            return false;
        }
        if (RPRdstNodeID != other.RPRdstNodeID)
        {
            return false;
        }
        if (SVLanID != other.SVLanID)
        {
            return false;
        }
        if (SVlanPRI != other.SVlanPRI)
        {
            return false;
        }
        if (TunnelLabel != other.TunnelLabel)
        {
            return false;
        }
        if (Type != other.Type)
        {
            return false;
        }
        if (VBPortID != other.VBPortID)
        {
            return false;
        }
        if (VCLabel != other.VCLabel)
        {
            return false;
        }
        return true;
    }

    /**
     * Prints under the label TEEtherVBLink in declaration order, with the two long labels shown in
     * decimal.
     */
    @Override
    public String toString()
    {
        return "TEEtherVBLink [IDOnNE=" + IDOnNE + ", Type=" + Type + ", Dir=" + Dir + ", VBPortID=" + VBPortID
                + ", TunnelLabel=" + TunnelLabel + ", VCLabel=" + VCLabel + ", PhyPortType=" + PhyPortType
                + ", PhyPortID=" + PhyPortID + ", SVLanID=" + SVLanID + ", CVLanID=" + CVLanID + ", ActiveState="
                + ActiveState + ", PktPRI=" + PktPRI + ", SVlanPRI=" + SVlanPRI + ", ForwardPRI=" + ForwardPRI
                + ", RPRFwdPRI=" + RPRFwdPRI + ", RPRRingDir=" + RPRRingDir + ", RPRdstNodeID=" + RPRdstNodeID + "]";
    }

}
