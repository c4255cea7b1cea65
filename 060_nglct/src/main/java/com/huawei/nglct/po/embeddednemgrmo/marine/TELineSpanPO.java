package com.huawei.nglct.po.embeddednemgrmo.marine;

/**
 * Natural order is by SpanID, descending, because compareTo subtracts this SpanID from the other
 * one.
 */
public class TELineSpanPO implements Comparable<TELineSpanPO>
{
    
    public int SpanID;
    
    public String FiberType;
    
    public int RefractiveIndex;
    
    /**
     * The field name is spelled FiberLenth, and the getter and setter follow that spelling.
     */
    public int FiberLenth;
    
    public int AtteCoefficient;
    
    /**
     * @return the SpanID
     */
    public int getSpanID()
    {
        return SpanID;
    }
    
    /**
     * @param spanID the SpanID to set
     */
    public void setSpanID(int spanID)
    {
        this.SpanID = spanID;
    }
    
    /**
     * @return the FiberType
     */
    public String getFiberType()
    {
        return FiberType;
    }
    
    /**
     * @param fiberType the FiberType to set
     */
    public void setFiberType(String fiberType)
    {
        FiberType = fiberType;
    }
    
    /**
     * @return the RefractiveIndex
     */
    public int getRefractiveIndex()
    {
        return RefractiveIndex;
    }
    
    /**
     * @param refractiveIndex the RefractiveIndex to set
     */
    public void setRefractiveIndex(int refractiveIndex)
    {
        RefractiveIndex = refractiveIndex;
    }
    
    /**
     * @return the FiberLenth
     */
    public int getFiberLenth()
    {
        return FiberLenth;
    }
    
    /**
     * @param fiberLenth the FiberLenth to set
     */
    public void setFiberLenth(int fiberLenth)
    {
        FiberLenth = fiberLenth;
    }
    
    /**
     * @return the AtteCoefficient
     */
    public int getAtteCoefficient()
    {
        return AtteCoefficient;
    }
    
    /**
     * @param atteCoefficient the AtteCoefficient to set
     */
    public void setAtteCoefficient(int atteCoefficient)
    {
        AtteCoefficient = atteCoefficient;
    }
    
    @Override
    public int compareTo(TELineSpanPO otherSpan)
    {
        // A null argument yields -1, so this span sorts before null rather than throwing.
        int ret = -1;
        if (null != otherSpan)
        {
            // Example: this.SpanID 3 and other.SpanID 5 give 2, so span 5 sorts first; subtraction
            // can overflow for IDs of opposite sign far apart.
            ret = otherSpan.SpanID - this.SpanID;
        }
        return ret;
    }
}
