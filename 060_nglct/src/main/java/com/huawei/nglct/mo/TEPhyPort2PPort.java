package com.huawei.nglct.mo;

/**
 * Maps a physical port (slot and port) to the logical port it is correlated with.
 */
public class TEPhyPort2PPort
{
    public int phySlotID;
    
    /**
     * Both port records start as new objects, so they are never null before being replaced.
     */
    public TEPortInfo phyPort = new TEPortInfo();
    
    public TEPortInfo pPort = new TEPortInfo();
}
