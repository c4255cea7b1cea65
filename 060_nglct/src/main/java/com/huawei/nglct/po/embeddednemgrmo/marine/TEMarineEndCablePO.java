/*
 * Mutable record of one end cable in a station, joining a source and a destination. Each end is
 * located by a OneID, an NE id and name, a board id and name, and a port id and name. The record
 * also carries a link type, direction, length text, memo and the names of the people who built and
 * maintain the cable. Every public field has a plain getter and setter, and there is no equals or
 * hashCode, so identity is by reference.
 */
package com.huawei.nglct.po.embeddednemgrmo.marine;

public class TEMarineEndCablePO
{
    
    public int EndCableID;
    
    /**
     * A single station id, unlike TEMarineCablePO, which keeps separate source and sink station
     * ids.
     */
    public int StationID;
    
    /**
     * An int code with no checks and no constants defined in this class.
     */
    public int LinkType;
    
    public String EndCableName;
    
    public String EndCableMemo;
    
    public int SrcOneID;
    
    /**
     * NE ids are long here, as in TECableBondLinePO, while the board and port ids stay int.
     */
    public long SrcNEID;
    
    public String SrcNEName;
    
    public int SrcBoardID;
    
    public String SrcBoardName;
    
    public int SrcPortID;
    
    public String SrcPortName;
    
    public int DstOneID;
    
    public long DstNEID;
    
    public String DstNEName;
    
    public int DstBoardID;
    
    public String DstBoardName;
    
    public int DstPortID;
    
    public String DstPortName;
    
    /**
     * Dir is an int code with no validation and no named values in this class.
     */
    public int Dir;
    
    /**
     * Held as a String, unlike the int CableLen of TEMarineCablePO, so no unit or number format is
     * enforced. Code that parses it must handle null or non-numeric text.
     */
    public String Length;
    
    public String BuildPerson;
    
    /**
     * BuildPerson and MaintainPerson are free text that nothing here checks or trims.
     */
    public String MaintainPerson;
    
    public int getEndCableID()
    {
        return EndCableID;
    }
    
    public void setEndCableID(int endCableID)
    {
        EndCableID = endCableID;
    }
    
    public int getLinkType()
    {
        return LinkType;
    }
    
    public void setLinkType(int linkType)
    {
        LinkType = linkType;
    }
    
    public String getEndCableName()
    {
        return EndCableName;
    }
    
    public void setEndCableName(String endCableName)
    {
        EndCableName = endCableName;
    }
    
    public String getEndCableMemo()
    {
        return EndCableMemo;
    }
    
    public void setEndCableMemo(String endCableMemo)
    {
        EndCableMemo = endCableMemo;
    }
    
    public int getSrcOneID()
    {
        return SrcOneID;
    }
    
    public void setSrcOneID(int srcOneID)
    {
        SrcOneID = srcOneID;
    }
    
    public long getSrcNEID()
    {
        return SrcNEID;
    }
    
    public void setSrcNEID(long srcNEID)
    {
        SrcNEID = srcNEID;
    }
    
    public String getSrcNEName()
    {
        return SrcNEName;
    }
    
    public void setSrcNEName(String srcNEName)
    {
        SrcNEName = srcNEName;
    }
    
    public int getSrcBoardID()
    {
        return SrcBoardID;
    }
    
    public void setSrcBoardID(int srcBoardID)
    {
        SrcBoardID = srcBoardID;
    }
    
    public String getSrcBoardName()
    {
        return SrcBoardName;
    }
    
    public void setSrcBoardName(String srcBoardName)
    {
        SrcBoardName = srcBoardName;
    }
    
    public int getSrcPortID()
    {
        return SrcPortID;
    }
    
    public void setSrcPortID(int srcPortID)
    {
        SrcPortID = srcPortID;
    }
    
    public String getSrcPortName()
    {
        return SrcPortName;
    }
    
    public void setSrcPortName(String srcPortName)
    {
        SrcPortName = srcPortName;
    }
    
    public int getDstOneID()
    {
        return DstOneID;
    }
    
    public void setDstOneID(int dstOneID)
    {
        DstOneID = dstOneID;
    }
    
    public long getDstNEID()
    {
        return DstNEID;
    }
    
    public void setDstNEID(long dstNEID)
    {
        DstNEID = dstNEID;
    }
    
    public String getDstNEName()
    {
        return DstNEName;
    }
    
    public void setDstNEName(String dstNEName)
    {
        DstNEName = dstNEName;
    }
    
    public int getDstBoardID()
    {
        return DstBoardID;
    }
    
    public void setDstBoardID(int dstBoardID)
    {
        DstBoardID = dstBoardID;
    }
    
    public String getDstBoardName()
    {
        return DstBoardName;
    }
    
    public void setDstBoardName(String dstBoardName)
    {
        DstBoardName = dstBoardName;
    }
    
    public int getDstPortID()
    {
        return DstPortID;
    }
    
    public void setDstPortID(int dstPortID)
    {
        DstPortID = dstPortID;
    }
    
    public String getDstPortName()
    {
        return DstPortName;
    }
    
    public void setDstPortName(String dstPortName)
    {
        DstPortName = dstPortName;
    }
    
    public int getDir()
    {
        return Dir;
    }
    
    public void setDir(int dir)
    {
        Dir = dir;
    }
    
    public String getLength()
    {
        return Length;
    }
    
    public void setLength(String length)
    {
        Length = length;
    }
    
    public String getBuildPerson()
    {
        return BuildPerson;
    }
    
    public void setBuildPerson(String buildPerson)
    {
        BuildPerson = buildPerson;
    }
    
    public String getMaintainPerson()
    {
        return MaintainPerson;
    }
    
    public void setMaintainPerson(String maintainPerson)
    {
        MaintainPerson = maintainPerson;
    }
    
    public int getStationID()
    {
        return StationID;
    }
    
    public void setStationID(int stationID)
    {
        StationID = stationID;
    }
    
}
