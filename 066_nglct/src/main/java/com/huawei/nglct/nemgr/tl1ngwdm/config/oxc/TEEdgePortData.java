/*
 * Holds one edge port as a slot number, a port number, a display name and two attribute strings.
 * Equality is defined by slot, port and the two attributes only. The name has no part in equals or
 * hashCode, so two ports that differ only by name count as the same.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.oxc;

public class TEEdgePortData
{
    
    // slotID
    private int slotID = -1;
    
    // portID
    private int portID = -1;
    
    // port name
    private String portName = "";
    
    // 入属性(00表示非image 01表示image)
    private String inattr = "";
    
    // 出属性(00表示非image 01表示image)
    private String outattr = "";
    
    /**
     * The no-argument form sets slot and port to 0, replacing the -1 field initializers, and sets
     * every string to empty.
     */
    public TEEdgePortData()
    {
        super();
        this.slotID = 0;
        this.portID = 0;
        this.portName = "";
        this.inattr = "";
        this.outattr = "";
    }
    
    /**
     * portName is not a parameter here, so it keeps its empty-string initializer until setPortName
     * is called.
     */
    public TEEdgePortData(int slotID, int portID, String inattr, String outattr)
    {
        super();
        this.slotID = slotID;
        this.portID = portID;
        this.inattr = inattr;
        this.outattr = outattr;
    }
    
    public void setSlotID(int slotID)
    {
        this.slotID = slotID;
    }
    
    public int getSlotID()
    {
        return this.slotID;
    }
    
    public void setPortID(int portID)
    {
        this.portID = portID;
    }
    
    public int getPortID()
    {
        return this.portID;
    }
    
    public void setInattr(String inattr)
    {
        this.inattr = inattr;
    }
    
    public String getInattr()
    {
        return inattr;
    }
    
    public void setOutattr(String outattr)
    {
        this.outattr = outattr;
    }
    
    public String getOutattr()
    {
        return outattr;
    }

    public String getPortName()
    {
        return portName;
    }

    public void setPortName(String portName)
    {
        this.portName = portName;
    }
    
    @Override
    public boolean equals(Object obj)
    {
        if (obj instanceof TEEdgePortData)
        {
            TEEdgePortData o = (TEEdgePortData)obj;
            // The attributes are compared without regard to case, and equalsIgnoreCase is called
            // on this object's strings, so inattr and outattr must not be null.
            return ((this.slotID == o.slotID) && (this.portID == o.portID)
                && (this.inattr.equalsIgnoreCase(o.inattr)) && (this.outattr.equalsIgnoreCase(o.outattr)));
        }
        
        return false;
        
    }
    
    @Override
    public int hashCode()
    {
        int result = 17;
        result = 37 * result + this.slotID;
        result = 37 * result + this.portID;
        // Both attributes are parsed as decimal integers, so they must hold digit text such as
        // "00" or "01". For example, slot 1, port 2, "00" and "01" give ((17*37+1)*37+2)*37*37+1 =
        // 31914129.
        result = 37 * result + Integer.parseInt(this.inattr);
        result = 37 * result + Integer.parseInt(this.outattr);
        return result;
    }
    
}
