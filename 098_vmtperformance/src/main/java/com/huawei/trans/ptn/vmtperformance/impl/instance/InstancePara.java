/*
 * Holds the identifying fields of one monitored instance, from NE down through subrack, slot,
 * subcard, port, path and layer; it is the value the codecs encode from and decode into. Fields
 * default to -1 (unset), except groupID 1 and mode "SDH", while the query constructors use 0 as a
 * wildcard. compareTo defines ordering and equality, and hashCode uses a subset of the same
 * fields. isContain and the is*Query helpers read 0 and -1 to match or classify queries.
 */
package com.huawei.trans.ptn.vmtperformance.impl.instance;

public class InstancePara implements Comparable<InstancePara>
{  
    // Base Information
    public int oneID = -1;
    public int neID = -1;
    public int subrackID = -1;
    public int slotID = -1;
    
    // For PktBoard
    public int cptype = -1;
    
    // For PktBoard
    public int subcardID = -1;
    public int portID = -1;
    public int porttype = -1;
    public String portName = "";
    
    // For NePathID
    public int nmPathID = -1;
    public int nePathID = -1;
    public String pathtype = "";
    
    // For layerType
    public int fbtype = -1;
    public int ttpId = -1;
    
    // groupID
    public int groupID = 1;
    
    // mode
    public String mode = "SDH";

    public InstancePara()
    {
        
    }
    
    /**
     * Copies all fields one by one, so the copy compares equal to para.
     */
    public InstancePara(InstancePara para)
    {
        this.oneID = para.oneID;
        this.neID = para.neID;
        this.subrackID = para.subrackID;
        this.slotID = para.slotID;
        
        this.cptype = para.cptype;
        
        this.subcardID = para.subcardID;
        this.portID = para.portID;
        this.porttype = para.porttype;
        this.portName = para.portName;
        this.nePathID = para.nePathID;
        this.nmPathID = para.nmPathID;
        this.pathtype = para.pathtype;
        this.fbtype = para.fbtype;
        this.ttpId = para.ttpId;
        
        this.groupID = para.groupID;
        this.mode = para.mode;
    }
    
    /**
     * 用于ME、NE、NE+shelf查询 
     * @param neId
     */
    public InstancePara(int neId)
    {
        // Zero for subrack, slot, port, fbtype and both path IDs marks them as wildcards for
        // isContain, while subcardID and ttpId stay -1.
        this.neID = neId;
        this.subrackID = 0;
        this.slotID = 0;
        this.portID = 0;
        this.fbtype = 0;
        this.nePathID = 0;
        this.nmPathID = 0;
    }
    
    /**
     * 用于NE+Slot查询，包括单板查询，PathID查询，FB层查询等 
     * @param neId
     * @param slotID
     */
    public InstancePara(int neId, int slotID)
    {
        // Like the NE constructor but fixes the slot, so isContain matches only that slot;
        // isAllBoardQuery is true because port and nePathID are 0.
        this.neID = neId;
        this.subrackID = 0;
        this.slotID = slotID;
        this.portID = 0;
        this.fbtype = 0;
        this.nePathID = 0;
        this.nmPathID = 0;
    }
    
    @Override
    public int hashCode()
    {
        // Uses only slotID and portID; compareTo can return 0 only when both match, so equal
        // instances share a hash.
        final int prime = 31;
        int result = 0;
        result = prime * result + slotID;
        result = prime * result + portID;
        return result;
    }
        
    @Override
    public String toString()
    {
        String result = "";
        result =  "OneID = " + oneID + ", neID = " + neID + ", subrackID = " + subrackID + ", slotID = " + slotID + 
            ", cptype = " + cptype + ", subcardID = " + subcardID + ", portID = " + portID + ", nmPathID = " + nmPathID + 
            ", nePathID = " + nePathID + ", fbtype = " + fbtype + ", pathtype = " + pathtype + 
            ", ttpID = " + ttpId+ ", groupID  = " + groupID;
      
        return result;
    }
    
    public int getNeID()
    {
        return neID;
    }

    public void setNeID(int neID)
    {
        this.neID = neID;
    }

    @Override
    public boolean equals(Object obj)
    {      
        if (obj == null)
        {          
            return false;
        }        
        if (this == obj)
        {          
            return true;
        }        
        if (getClass() != obj.getClass())
        {          
            return false;
        }        
        // Equality is delegated to compareTo, so two paras that differ only in fields it ignores,
        // such as portName, mode or groupID, are equal.
        if (compareTo((InstancePara) obj) == 0)
        {
            return true;
        }        
        else
        {
            return false;
        }      
    }
    
    @Override
    public int compareTo(InstancePara obj)
    {
        if (this.neID != obj.neID)
        {
            return this.neID - obj.neID;
        }       
        if (this.subrackID != obj.subrackID)
        {
            return subrackID - obj.subrackID;
        }        
        if (this.slotID != obj.slotID)
        {
            return this.slotID - obj.slotID;
        }        
        if (this.subcardID != obj.subcardID)
        {
            return this.subcardID - obj.subcardID;
        }
        if (this.portID != obj.portID)
        {
            return this.portID - obj.portID;
        }        
        // nmPathID is compared only when both sides have it set; otherwise nePathID decides. For
        // example, nm 2 against nm 5 returns -3 whatever the nePathIDs are, while nm -1 against nm
        // 5 falls back to comparing nePathID.
        if (this.nmPathID != -1 && obj.nmPathID != -1)
        {
            if (this.nmPathID != obj.nmPathID)
            {
                return this.nmPathID - obj.nmPathID;
            }
        }
        else
        {
            if (this.nePathID != obj.nePathID)
            {
                return this.nePathID - obj.nePathID;
            }
        }        
        if (this.fbtype != obj.fbtype)
        {            
            return this.fbtype - obj.fbtype;           
        }       
        if (this.ttpId != obj.ttpId)
        {            
            return this.ttpId - obj.ttpId;           
        }        
        return 0;
    }
    
    /**
     * Treats each zero field in this as a wildcard and requires every non-zero one to equal
     * para's; subcardID, cptype and groupID are not compared. For example, new InstancePara(7, 3)
     * contains a para with neID 7 and slot 3 only if that para's ttpId is -1, because this
     * constructor leaves ttpId at -1 rather than 0.
     */
    public boolean isContain(InstancePara para)
    {        
        // neID is compared even when it is zero, so it never acts as a wildcard.
        if (this.neID != para.neID)
        {  
            return false;
        }      
        if (this.subrackID != 0 && this.subrackID != para.subrackID)
        {   
            return false;
        }        
        if (this.slotID != 0 && this.slotID != para.slotID)
        {    
            return false;
        }      
        if (this.portID != 0 && this.portID != para.portID)
        {    
            return false;
        }        
        if (this.nmPathID != 0 && this.nmPathID != para.nmPathID)
        {    
            return false;
        }        
        if (this.nePathID != 0 && this.nePathID != para.nePathID)
        {    
            return false;
        }        
        if (this.fbtype != 0 && this.fbtype != para.fbtype)
        {       
            return false;
        }        
        if (this.ttpId != 0 && this.ttpId != para.ttpId)
        {       
            return false;
        } 
        return true;
    }
    
    /**
     * 判断是否是单NE查询，即slot为0
     * @return
     */
    public boolean isNeQuery()
    {
        // Only slot 0 counts here; an unset slot of -1 is reported by isOnlyNeQuery instead.
        if ((0 == slotID))
        {
            return true;
        }
        return false;
    }
    
    /**
     * 判断是否是仅NE查询，即slotID < 0 
     * @return
     */
    public boolean isOnlyNeQuery()
    {
        if (slotID < 0)
        {
            return true;
        }
        return false;
    }
    
    /**
     * 判断是否是全单板查询
     * @return
     */
    public boolean isAllBoardQuery()
    {
        // True for paras built by either constructor that takes an NE ID, since both set port and
        // nePathID to 0.
        if ((0 == this.portID && 0 == this.nePathID))
        {
            return true;
        }
        
        return false;
    }
    
    /**
     * 判断是否是单NE查询，即slot为0或者-1
     * @return
     */
    public boolean isNbiNeQuery()
    {
        // Unlike isNeQuery, this also accepts -1, so both the wildcard slot and an unset slot
        // count.
        if (this.slotID <= 0)
        {
            return true;
        }
        return false;
    }
    
    /**
     * 判断是否是全slot查询，即port为0或者-1
     * @return
     */
    public boolean isNbiSlotQuery()
    {
        if (this.portID <= 0)
        {
            return true;
        }
        return false;
    }
    
    /**
     * 判断是否是全Port查询，即NmPathID为0或是-1
     * @return
     */
    public boolean isNbiPortQuery()
    {
        if (this.nmPathID <= 0)
        {
            return true;
        }
        return false;        
    }
}
