/*
 * Identifies a DCC port by NE, slot and port numbers given directly to the constructor. Equality,
 * hash and ordering use those three numbers. toString builds and caches a label made of the
 * shelf-slot name, the board type name and the low eight bits of the port number.
 */
package com.huawei.nglct.nemgr.tl1necommon.necommunication.dccmgr;

import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;

public class TESONETDCCPort implements Comparable, Cloneable
{
    private int neID = -1;
    
    private int slotID = -1;
    
    private int portID = -1;
    
    
    public int getNeID()
    {
        return neID;
    }
    
    
    public int getSlotID()
    {
        return slotID;
    }
    
    
    public int getPortID()
    {
        return portID;
    }
    
    
    public TESONETDCCPort(int ineID, int islotID, int iportId)
    {
        neID = ineID;
        slotID = islotID;
        portID = iportId;
    }      
    
    
    /**
     * Uses the hashCode and name fields declared at the end of the class. For example, NE 1, slot
     * 2 and port 3 give (((17*37+1)*37+2)*37+3) = 862547.
     */
    public int hashCode()
    {
        if (0 == hashCode)
        {
            int ret = 17;
            ret = ret * 37  +  neID;
            ret = ret * 37  +  slotID;
            ret = ret * 37  +  portID;
            hashCode = ret;    
        }
        return hashCode;
    }
    
    public String toString()
    {
        if(null == name)
        {
            int boardtypeid = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
            String boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neID,
                    boardtypeid);
            StringBuffer buf = new StringBuffer();
            String showSlot = TETL1CommonUtil.getShelfSlotName(neID, slotID);
            buf.append(showSlot);
            buf.append("-");
            buf.append(boardName);
            buf.append("-");
            // Only the low byte of the port number is shown, so port 258 prints as 2.
            buf.append(portID & 0xff);
            name = buf.toString();
        }
        return name;
    }
    
    /**
     * Orders by the first nonzero difference of neID, slotID and portID, in that order.
     */
    public int compareTo(Object obj)
    {
        TESONETDCCPort comparePort = (TESONETDCCPort)obj;
        if (comparePort == null )
        {
            return 1;
        }
        
        int ret = this.neID - comparePort.neID;
        if (0 != ret)
        {
            return ret;
        }
        
        ret = this.slotID - comparePort.slotID;
        if (0 != ret)
        {
            return ret;
        }
        
        return this.portID - comparePort.portID;
    }
    
    public boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        
        if (!(obj instanceof TESONETDCCPort))
        {
            return false;
        }
        
        TESONETDCCPort comparePort = (TESONETDCCPort) obj;
        
        return this.neID == comparePort.getNeID() && this.slotID == comparePort.getSlotID()
                 && this.portID == comparePort.getPortID();
    }
    
    /**
     * The shallow copy shares the cached hash and label, which remain correct because the three
     * ids have no setters.
     */
    public Object clone() 
    {
        TESONETDCCPort dccPort = null;
        try{
            dccPort =(TESONETDCCPort)super.clone(); 
        }
        catch(CloneNotSupportedException ex) 
        {
            dccPort = new TESONETDCCPort(neID, slotID, portID);
        }
        return dccPort; 
    }
    
    /**
     * 0 marks the hash as not yet computed.
     */
    private int hashCode = 0;
    
    /**
     * Label built on the first toString call and reused afterwards.
     */
    private String name = null;
    
    
}
