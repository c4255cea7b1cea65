/*
 * Holds a sink and a source current-performance record side by side; both are created empty on
 * construction, so neither field starts null, and the setters replace them.
 */
package com.huawei.nglct.nemgr.rtn.performance;

public class TERTNPeerCurrentPFMInfo
{
    public TERTNCurrentPFMStruc snkStruct;
    
    public TERTNCurrentPFMStruc srcStruct;
    
    public TERTNPeerCurrentPFMInfo()
    {
        snkStruct = new TERTNCurrentPFMStruc();
        srcStruct = new TERTNCurrentPFMStruc();
    }
    
    public TERTNCurrentPFMStruc getSnkStruct()
    {
        return snkStruct;
    }
    
    public void setSnkStruct(TERTNCurrentPFMStruc snkStruct)
    {
        this.snkStruct = snkStruct;
    }
    
    public TERTNCurrentPFMStruc getSrcStruct()
    {
        return srcStruct;
    }
    
    public void setSrcStruct(TERTNCurrentPFMStruc srcStruct)
    {
        this.srcStruct = srcStruct;
    }
    
}
