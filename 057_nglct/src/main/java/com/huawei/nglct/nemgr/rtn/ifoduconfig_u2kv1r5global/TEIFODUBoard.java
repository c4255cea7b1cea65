/*
 * Value object that pairs an IF board slot and port with an ODU slot, port and path ID, all ints
 * that start at 0. equals, hashCode and compareTo all use the same five fields, so the ordering
 * agrees with equality. compareTo orders by IF slot, then IF port, ODU slot, ODU port and path,
 * and Collections.sort relies on it when the ODU port list is sorted for display.
 */
package com.huawei.nglct.nemgr.rtn.ifoduconfig_u2kv1r5global;

/**
 * IF板及其ODU端口对应关系
 *
 */
public class TEIFODUBoard implements Comparable
{
    /** IF板slot*/
    private int ifSlotID = 0;
    /** IF板槽位上的端口ID*/
    private int ifPortID = 0;
    
    /** ODU板卡slot*/
    private int oduSlotID = 0;
    /** ODU板卡上的端口ID*/
    private int oduPortID = 0;
    /** ODU端口配置的路径ID*/
    private int oduPathID = 0;
    
    public int getIfSlotID()
    {
        return ifSlotID;
    }
    public void setIfSlotID(int ifSlotID)
    {
        this.ifSlotID = ifSlotID;
    }
    public int getIfPortID()
    {
        return ifPortID;
    }
    public void setIfPortID(int ifPortID)
    {
        this.ifPortID = ifPortID;
    }
    public int getOduSlotID()
    {
        return oduSlotID;
    }
    public void setOduSlotID(int oduSlotID)
    {
        this.oduSlotID = oduSlotID;
    }
    public int getOduPortID()
    {
        return oduPortID;
    }
    public void setOduPortID(int oduPortID)
    {
        this.oduPortID = oduPortID;
    }
    public int getOduPathID()
    {
        return oduPathID;
    }
    public void setOduPathID(int oduPathID)
    {
        this.oduPathID = oduPathID;
    }
    
    
    /**
     * The fields are hashed in a different sequence than equals checks them. Equal objects still
     * get equal hashes, because every field contributes.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result
                + ifPortID;
        result = prime * result
                + ifSlotID;
        result = prime * result
                + oduPathID;
        result = prime * result
                + oduPortID;
        result = prime * result
                + oduSlotID;
        return result;
    }
    
    @Override
    public boolean equals(Object obj)
    {
        
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        TEIFODUBoard other = (TEIFODUBoard)obj;
        if (ifSlotID != other.ifSlotID)
            return false;
        if (ifPortID != other.ifPortID)
            return false;
        if (oduSlotID != other.oduSlotID)
            return false;
        if (oduPortID != other.oduPortID)
            return false;
        if (oduPathID != other.oduPathID)
            return false;
        return true;
    }
    
    /**
     * Uses the raw Comparable, so the argument is an Object. A null argument or one of another
     * class sorts this object after it by returning 1, instead of throwing.
     */
    @Override
    public int compareTo(Object obj)
    {
        if (this == obj)
        {
            return 0;
        }
        
        if (obj == null)
        {
            return 1;
        }
        
        if (getClass() != obj.getClass())
        {
            return 1;
        }
        
        TEIFODUBoard other = (TEIFODUBoard) obj;
        // Each field decides only when all earlier fields tie. For example, IF slot 2 port 1
        // against IF slot 2 port 3 gives a slot difference of 0 and then 1 - 3 = -2, so the first
        // sorts earlier.
        if (this.ifSlotID - other.ifSlotID != 0)
        {
            return this.ifSlotID - other.ifSlotID;
        }
        
        if (this.ifPortID - other.ifPortID != 0)
        {
            return this.ifPortID - other.ifPortID;
        }
        
        if (this.oduSlotID - other.oduSlotID != 0)
        {
            return this.oduSlotID - other.oduSlotID;
        }
        
        if (this.oduPortID - other.oduPortID != 0)
        {
            return this.oduPortID - other.oduPortID;
        }
        
        // When every other field ties, the path difference decides, and 0 here matches equals
        // returning true.
        return this.oduPathID - other.oduPathID;
    }
}
