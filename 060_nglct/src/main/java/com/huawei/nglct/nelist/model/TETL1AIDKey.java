/*
 * Identifies a TL1 access point by NE, shelf, slot, port and path, parsed once from an AID string
 * and kept together with the AID prefix and a mod2 string. Equality and hashing use the parsed
 * fields, the prefix and mod2, so instances can serve as map keys; the raw AID string is kept but
 * not compared. getNMSlot packs shelf and slot into one board position number.
 */
package com.huawei.nglct.nelist.model;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.tl1.TETL1CommonUtil;

/**
 * TL1 AID键值.
 * 
 */
public class TETL1AIDKey
{
    /**
     * 网元ID
     */
    private int neID = -1;
    
    /**
     * 机架ID
     */
    private int shelfID = -1;
    
    /**
     * 槽位ID
     */
    private int slotID = -1;
    
    /**
     * 端口ID
     */
    private int portID = -1;
    
    /**
     * 路径ID
     */
    private int pathID = -1;
    
    /**
     * AID前缀
     */
    private String aidPre = "";
    
    /**
     * AID
     */
    private String aid = "";
    
    /**
     * mod2
     */
    private String mod2 = "";
    
    /**
     * constant BOARDOFFSET
     */
    private static final int BOARDOFFSET = 65536;
    /**
     * 构造函数，根据AID和网元ID解析出机框、槽位、端口和路径。
     * 
     * @param _neID 网元ID
     * @param _aid aid
     * @param _mod2 mod
     */
    public TETL1AIDKey(int _neID, String _aid, String _mod2)
    {
        neID = _neID;
        aid = _aid;
        mod2 = _mod2;
        
        // parseAID is read as prefix, shelf, slot, port and path at indexes 0 to 4. The prefix is
        // taken outside the try and the numbers inside it.
        String[] aidArray = TETL1CommonUtil.parseAID(aid, neID);
        
        aidPre = aidArray[0];
        
        try
        {
            // Parsing stops at the first bad or missing element: later fields keep -1 and earlier
            // ones keep their values. For example, an array whose path element is not a number
            // yields shelf, slot and port, but pathID stays -1. The error is only logged.
            shelfID = Integer.parseInt(aidArray[1]);
            slotID = Integer.parseInt(aidArray[2]);
            portID = Integer.parseInt(aidArray[3]);
            pathID = Integer.parseInt(aidArray[4]);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("", e);
        }
    }
    
    /**
     * 获取单板位置号
     * 
     * @return 单板位置号
     */
    public int getNMSlot()
    {
        // Shelf sits above slot in steps of 65536: shelf 2, slot 5 gives 2 * 65536 + 5 = 131077.
        // With both still at -1 the result is -65537.
        return (shelfID * BOARDOFFSET + slotID);
    }
    
    /**
     * 得到neID
     * 
     * @return neID
     */
    public int getNeID()
    {
        return neID;
    }
    
    /**
     * 设置neID
     * 
     * @param neID neID
     */
    public void setNeID(int neID)
    {
        // Setters change fields that hashCode and equals use, so changing a key while it is stored
        // in a hash-based collection makes it unreachable there.
        this.neID = neID;
    }
    
    /**
     * 得到机框号
     * 
     * @return 机框号
     */
    public int getShelfID()
    {
        return shelfID;
    }
    
    /**
     * 设置机框号
     * 
     * @param shelfID 机框号
     */
    public void setShelfID(int shelfID)
    {
        this.shelfID = shelfID;
    }
    
    /**
     * 得到槽位
     * 
     * @return 槽位
     */
    public int getSlotID()
    {
        return slotID;
    }
    
    /**
     * 设置槽位
     * 
     * @param slotID 槽位
     */
    public void setSlotID(int slotID)
    {
        this.slotID = slotID;
    }
    
    /**
     * 得到端口
     * 
     * @return 端口
     */
    public int getPortID()
    {
        return portID;
    }
    
    /**
     * 设置端口
     * 
     * @param portID 端口
     */
    public void setPortID(int portID)
    {
        this.portID = portID;
    }
    
    /**
     * 得到路径ID
     * 
     * @return 路径ID
     */
    public int getPathID()
    {
        return pathID;
    }
    
    /**
     * 设置路径ID
     * 
     * @param pathID 路径ID
     */
    public void setPathID(int pathID)
    {
        this.pathID = pathID;
    }
    
    /**
     * 得到AID前缀
     * 
     * @return aidPre
     */
    public String getAidPre()
    {
        return aidPre;
    }
    
    /**
     * 设置AID前缀
     * 
     * @param aidPre aidPre
     */
    public void setAidPre(String aidPre)
    {
        this.aidPre = aidPre;
    }
    
    /**
     * 得到AID
     * 
     * @return aid
     */
    public String getAid()
    {
        return aid;
    }
    
    /**
     * 设置AID
     * 
     * @param aid aid
     */
    public void setAid(String aid)
    {
        // aid is not part of equality, so changing it leaves equals and hashCode unaffected, and
        // it does not re-parse the other fields.
        this.aid = aid;
    }
    
    /**
     * 得到mod2
     * 
     * @return mod2
     */
    public String getMod2()
    {
        return mod2;
    }
    
    /**
     * 设置mod2
     * 
     * @param mod2 mod2
     */
    public void setMod2(String mod2)
    {
        this.mod2 = mod2;
    }
    
    /**
     * hashcode
     * @return hashcode
     * @see java.lang.Object#hashCode()
     */
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // Covers every field except aid, matching equals, so keys whose raw AID strings differ but
        // parse to the same values hash alike and compare equal.
        result = prime * result + ((aidPre == null) ? 0 : aidPre.hashCode());
        result = prime * result + ((mod2 == null) ? 0 : mod2.hashCode());
        result = prime * result + neID;
        result = prime * result + pathID;
        result = prime * result + portID;
        result = prime * result + shelfID;
        result = prime * result + slotID;
        return result;
    }
    
    /**
     * equals
     * @param obj obj
     * @return true:equals/false:notequals
     * @see java.lang.Object#equals(java.lang.Object)
     */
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
        // Uses instanceof rather than a class check, so a subclass instance with the same fields
        // is equal to this one.
        if (! (obj instanceof TETL1AIDKey))
        {
            return false;
        }
        TETL1AIDKey other = (TETL1AIDKey) obj;
        if (aidPre == null)
        {
            if (other.aidPre != null)
            {
                return false;
            }
        }
        else if (!aidPre.equals(other.aidPre))
        {
            return false;
        }
        if (mod2 == null)
        {
            if (other.mod2 != null)
            {
                return false;
            }
        }
        else if (!mod2.equals(other.mod2))
        {
            return false;
        }
        if (neID != other.neID)
        {
            return false;
        }
        if (pathID != other.pathID)
        {
            return false;
        }
        if (portID != other.portID)
        {
            return false;
        }
        if (shelfID != other.shelfID)
        {
            return false;
        }
        if (slotID != other.slotID)
        {
            return false;
        }
        return true;
    }
}
