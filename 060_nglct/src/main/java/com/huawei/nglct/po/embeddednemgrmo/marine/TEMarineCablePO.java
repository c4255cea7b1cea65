/*
 * Mutable record of one cable linking a source end and a sink end, each given by a type, a station
 * id and name, a node name and a BU port name. It also carries the cable's name, RptNum, fault
 * type, length, two resistance values, temperature and memo. It owns hash sets of repeaters and of
 * bond lines, and the bond-line set relies on the value equality of TECableBondLinePO to drop
 * duplicates. All fields are public, so callers may skip the accessors, and no equals or hashCode
 * is defined here, so two cables compare by reference.
 */
package com.huawei.nglct.po.embeddednemgrmo.marine;

import java.util.HashSet;
import java.util.Set;

public class TEMarineCablePO
{
    
    /**
     * These defaults are public, static and not final, so any code can change the shared value.
     * Cables created after such a change pick up the new value, because field initializers read it
     * at construction.
     */
    public static int RESISTANCE_DEFVALUE = 3;
    
    public static int TEMP_DEFVALUE = 4;
    
    public int CableID;
    
    public int SrcType;
    
    public int SrcStationID;
    
    public String SrcStationName;
    
    public String SrcNodeName;
    
    public String SrcBuPortName;
    
    public int SinkType;
    
    public int SinkStationID;
    
    public String SinkStationName;
    
    public String SinkNodeName;
    
    public String SinkBuPortName;
    
    /**
     * 水线名称
     */
    public String CableName;
    
    public int RptNum;
    
    public int FaultType = 0;
    
    /**
     * 水昂缆长度，单位：KM
     */
    public int CableLen;
    
    /**
     * Both resistance fields copy RESISTANCE_DEFVALUE once, when the object is built; a later
     * change to the static does not reach existing cables.
     */
    public int CableResistance = RESISTANCE_DEFVALUE;
    
    public int Cable20Resistance = RESISTANCE_DEFVALUE;
    
    /**
     * Copies TEMP_DEFVALUE once, at construction time.
     */
    public int CurTemperature = TEMP_DEFVALUE;
    
    public String CableMemo;
    
    /**
     * Both sets start empty. setRPTList and setBONDLineList store the given reference, so the
     * caller's set becomes the cable's own set, and later changes through either reference are
     * shared.
     */
    public Set<TEMarineRepeaterPO> RPTList = new HashSet<TEMarineRepeaterPO>();
    
    public Set<TECableBondLinePO> BONDLineList = new HashSet<TECableBondLinePO>();
    
    public int getCableID()
    {
        return CableID;
    }
    
    public void setCableID(int cableID)
    {
        CableID = cableID;
    }
    
    public int getSrcType()
    {
        return SrcType;
    }
    
    public void setSrcType(int srcType)
    {
        SrcType = srcType;
    }
    
    public int getSrcStationID()
    {
        return SrcStationID;
    }
    
    public void setSrcStationID(int srcStationID)
    {
        SrcStationID = srcStationID;
    }
    
    public String getSrcStationName()
    {
        return SrcStationName;
    }
    
    public void setSrcStationName(String srcStationName)
    {
        SrcStationName = srcStationName;
    }
    
    public String getSrcNodeName()
    {
        return SrcNodeName;
    }
    
    public void setSrcNodeName(String srcNodeName)
    {
        SrcNodeName = srcNodeName;
    }
    
    public int getSinkType()
    {
        return SinkType;
    }
    
    public void setSinkType(int sinkType)
    {
        SinkType = sinkType;
    }
    
    public int getSinkStationID()
    {
        return SinkStationID;
    }
    
    public void setSinkStationID(int sinkStationID)
    {
        SinkStationID = sinkStationID;
    }
    
    public String getSinkStationName()
    {
        return SinkStationName;
    }
    
    public void setSinkStationName(String sinkStationName)
    {
        SinkStationName = sinkStationName;
    }
    
    public String getSinkNodeName()
    {
        return SinkNodeName;
    }
    
    public void setSinkNodeName(String sinkNodeName)
    {
        SinkNodeName = sinkNodeName;
    }
    
    public String getCableName()
    {
        return CableName;
    }
    
    public void setCableName(String cableName)
    {
        CableName = cableName;
    }
    
    public int getRptNum()
    {
        return RptNum;
    }
    
    public void setRptNum(int rptNum)
    {
        // RptNum is stored on its own and is not derived from RPTList.size(), so the two can
        // disagree unless callers keep them in step.
        RptNum = rptNum;
    }
    
    public int getFaultType()
    {
        return FaultType;
    }
    
    public void setFaultType(int faultType)
    {
        FaultType = faultType;
    }
    
    public String getCableMemo()
    {
        return CableMemo;
    }
    
    public void setCableMemo(String cableMemo)
    {
        CableMemo = cableMemo;
    }
    
    public Set<TEMarineRepeaterPO> getRPTList()
    {
        return RPTList;
    }
    
    public void setRPTList(Set<TEMarineRepeaterPO> rptList)
    {
        RPTList = rptList;
    }
    
    public Set<TECableBondLinePO> getBONDLineList()
    {
        return BONDLineList;
    }
    
    public void setBONDLineList(Set<TECableBondLinePO> bONDLineList)
    {
        BONDLineList = bONDLineList;
    }
    
    public String getSrcBuPortName()
    {
        return SrcBuPortName;
    }
    
    public void setSrcBuPortName(String srcBuPortName)
    {
        SrcBuPortName = srcBuPortName;
    }
    
    public String getSinkBuPortName()
    {
        return SinkBuPortName;
    }
    
    public void setSinkBuPortName(String sinkBuPortName)
    {
        SinkBuPortName = sinkBuPortName;
    }
    
    public int getCableLen()
    {
        return CableLen;
    }
    
    public void setCableLen(int cableLen)
    {
        // Stored as whole kilometres with no range or sign check, so a caller holding 12.6 km must
        // round it to an int first.
        CableLen = cableLen;
    }
    
    public int getCableResistance()
    {
        return CableResistance;
    }
    
    public void setCableResistance(int cableResistance)
    {
        CableResistance = cableResistance;
    }
    
    public int getCable20Resistance()
    {
        return Cable20Resistance;
    }
    
    public void setCable20Resistance(int cable20Resistance)
    {
        Cable20Resistance = cable20Resistance;
    }
    
    public int getCurTemperature()
    {
        return CurTemperature;
    }
    
    public void setCurTemperature(int curTemperature)
    {
        CurTemperature = curTemperature;
    }
    
}
