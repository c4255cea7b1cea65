/*
 * Holds one bond line of a cable as a line id plus source and sink NE ids. Equality and hashing
 * use all three fields, so a HashSet such as the cable's BONDLineList keeps only one copy of
 * identical lines.
 */
package com.huawei.nglct.po.embeddednemgrmo.marine;

public class TECableBondLinePO
{
    private int LineId;
    
    private long SrcNeID;
    
    private long SnkNeID;
    
    public int getLineId()
    {
        return LineId;
    }
    
    public void setLineId(int lineId)
    {
        LineId = lineId;
    }
    
    public long getSrcNeID()
    {
        return SrcNeID;
    }
    
    public void setSrcNeID(long srcNeID)
    {
        SrcNeID = srcNeID;
    }
    
    public long getSnkNeID()
    {
        return SnkNeID;
    }
    
    public void setSnkNeID(long snkNeID)
    {
        SnkNeID = snkNeID;
    }
    
    @Override
    public int hashCode()
    {
        int prime = 31;
        int result = 1;
        result = prime * result + LineId;
        // Each long id is folded into an int by XORing its upper and lower 32-bit halves, the same
        // folding Long.hashCode uses, so ids that differ only above bit 31 can still collide.
        result = prime * result + (int)(SnkNeID ^ (SnkNeID >>> 32));
        result = prime * result + (int)(SrcNeID ^ (SrcNeID >>> 32));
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
        // Uses an exact class match rather than instanceof, so a subclass instance never equals an
        // instance of this class.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        TECableBondLinePO other = (TECableBondLinePO)obj;
        if (LineId != other.LineId)
        {
            return false;
        }
        if (SnkNeID != other.SnkNeID)
        {
            return false;
        }
        if (SrcNeID != other.SrcNeID)
        {
            return false;
        }
        
        return true;
    }
}
