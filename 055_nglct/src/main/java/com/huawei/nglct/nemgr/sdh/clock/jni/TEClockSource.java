/*
 * Describes a clock source as a mutable record that places it on a network element by slot,
 * subboard and port, and holds display text for its fiber's far end.
 */
package com.huawei.nglct.nemgr.sdh.clock.jni;

public interface TEClockSource
{
    
    public void setClockID(int clockID);
    
    public int getClockID();
    
    public void setNeID(int neID);
    
    public int getNeID();
    
    public void setSlotID(int slotID);
    
    public int getSlotID();
    
    public void setSubboardId(int subboardId);
    
    public int getSubboardId();
    
    public void setPortID(int portID);
    
    public int getPortID();
    
    public void setOtherFiberEnd(String otherFiberEnd);
    
    public String getOtherFiberEnd();
    
}
