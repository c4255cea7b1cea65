/*
 * Mutable record of one electrical cable joining a source endpoint to a sink endpoint. Each end
 * carries an endpoint type code and several possible identifications: a PFE NE id, a CTB name, and
 * a BU name with a port name. Nothing here ties which identifications apply to the type value, so
 * readers must check the type themselves. There is no equals or hashCode, so two records with
 * equal fields stay distinct in sets and maps.
 */
package com.huawei.nglct.po.embeddednemgrmo.marine;

public class TEMarineElecCablePO
{
    public int ElecCableID;
    
    public int SrcEndpointType;
    
    public int SrcPfeNEID;
    
    public String SrcCtbName;
    
    public String SrcBuName;
    
    public String SrcBuPortName;
    
    public int SinkEndpointType;
    
    public int SinkPfeNEID;
    
    public String SinkCtbName;
    
    public String SinkBuName;
    
    public String SinkBuPortName;
    
    public int getElecCableID()
    {
        return ElecCableID;
    }
    
    public void setElecCableID(int elecCableID)
    {
        ElecCableID = elecCableID;
    }
    
    public int getSrcEndpointType()
    {
        return SrcEndpointType;
    }
    
    public void setSrcEndpointType(int srcEndpointType)
    {
        SrcEndpointType = srcEndpointType;
    }
    
    public int getSrcPfeNEID()
    {
        return SrcPfeNEID;
    }
    
    public void setSrcPfeNEID(int srcPfeNEID)
    {
        // The PFE NE ids are int here, while TECableBondLinePO holds NE ids as long, so a long id
        // above Integer.MAX_VALUE cannot be stored without narrowing.
        SrcPfeNEID = srcPfeNEID;
    }
    
    public String getSrcCtbName()
    {
        return SrcCtbName;
    }
    
    public void setSrcCtbName(String srcCtbName)
    {
        SrcCtbName = srcCtbName;
    }
    
    public String getSrcBuName()
    {
        return SrcBuName;
    }
    
    public void setSrcBuName(String srcBuName)
    {
        SrcBuName = srcBuName;
    }
    
    public String getSrcBuPortName()
    {
        return SrcBuPortName;
    }
    
    public void setSrcBuPortName(String srcBuPortName)
    {
        SrcBuPortName = srcBuPortName;
    }
    
    public int getSinkEndpointType()
    {
        return SinkEndpointType;
    }
    
    public void setSinkEndpointType(int sinkEndpointType)
    {
        SinkEndpointType = sinkEndpointType;
    }
    
    public int getSinkPfeNEID()
    {
        return SinkPfeNEID;
    }
    
    public void setSinkPfeNEID(int sinkPfeNEID)
    {
        SinkPfeNEID = sinkPfeNEID;
    }
    
    public String getSinkCtbName()
    {
        return SinkCtbName;
    }
    
    public void setSinkCtbName(String sinkCtbName)
    {
        SinkCtbName = sinkCtbName;
    }
    
    public String getSinkBuName()
    {
        return SinkBuName;
    }
    
    public void setSinkBuName(String sinkBuName)
    {
        SinkBuName = sinkBuName;
    }
    
    public String getSinkBuPortName()
    {
        return SinkBuPortName;
    }
    
    public void setSinkBuPortName(String sinkBuPortName)
    {
        SinkBuPortName = sinkBuPortName;
    }
    
}
