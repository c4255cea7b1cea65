/*
 * Represents one DCC or GCC channel endpoint, identified by NE, slot, port and channel numbers
 * parsed from a TL1 AID string when it is constructed. Equality, hash and ordering all use only
 * those four numbers, so the AID prefix held in preAid never tells two instances apart. toString
 * builds a display label from board and port names looked up in the configuration data manager,
 * and caches it on the first call.
 */
package com.huawei.nglct.nemgr.tl1necommon.necommunication.dccmgr;

import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;

public class TESONETDCCAIDData implements Comparable, Cloneable
{
    private int neID = -1;
    
    private int slotID = -1;
    
    private int portID = -1;
    
    private int channelID = -1;
    
    /**
     * First part of the parsed AID; toString uses it to pick the port-name lookup type and which
     * set of channel labels to append.
     */
    private String preAid = "";
    
    /**
     * Cached hash; 0 means not yet computed, so a combination whose hash really is 0 is recomputed
     * on every call.
     */
    private int hashCode = 0;
    
    /**
     * Label cached by toString; it stays null until the first call.
     */
    private String name = null;
    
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
    
    public int getChannelID()
    {
        return channelID;
    }
    
    /**
     * Slot comes from getNMSlotStr, while port and channel are the fourth and fifth parts of
     * parseAID's result. The AID must therefore yield at least five parts with numeric parts 3 and
     * 4, or the array access or Integer.parseInt throws.
     */
    public TESONETDCCAIDData(int _neID, String _dcc)
    {
        String[] aidParts = TETL1CommonUtil.parseAID(_dcc, _neID);
        neID = _neID;
        slotID = TETL1CommonUtil.getNMSlotStr(_dcc, _neID);
        portID = Integer.parseInt(aidParts[3]);
        channelID = Integer.parseInt(aidParts[4]);
        preAid = aidParts[0];
    }
    
    /**
     * 17/37 polynomial hash. For example, NE 1, slot 2, port 3 and channel 4 give
     * ((((17*37+1)*37+2)*37+3)*37+4) = 31914243.
     */
    public int hashCode()
    {
        if (0 == hashCode)
        {
            int ret = 17;
            ret = ret * 37 + neID;
            ret = ret * 37 + slotID;
            ret = ret * 37 + portID;
            ret = ret * 37 + channelID;
            hashCode = ret;
        }
        return hashCode;
    }
    
    public String toString()
    {
        if (name == null)
        {
            int boardtypeid = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
            String boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neID, boardtypeid);
            String portName = "";
            // DCC and GCC prefixes are looked up as FAC ports; any other prefix is passed through
            // unchanged as the port type.
            if (preAid.equalsIgnoreCase("DCC") || preAid.equalsIgnoreCase("GCC"))
            {
                portName = TETL1CommonUtil.getPortNameFromNEPort("FAC", slotID, portID, neID);
            }
            else
            {
                portName = TETL1CommonUtil.getPortNameFromNEPort(preAid, slotID, portID, neID);
            }
            StringBuffer buf = new StringBuffer();
            String showSlot = TETL1CommonUtil.getShelfSlotName(neID, slotID);
            buf.append(showSlot);
            buf.append("-");
            buf.append(boardName);
            buf.append("-");
            buf.append(portName);
            // For DCC, channels 1 to 4 map to fixed labels, and channel 3 shows OSC18 instead of
            // ETHA on board types 1275 and 1262. Any other channel number leaves a trailing dash
            // with no label.
            if (preAid.equalsIgnoreCase("DCC"))
            {
                buf.append("-");
                if (channelID == 1)
                {
                    buf.append("D1-D3");
                }
                else if (channelID == 2)
                {
                    buf.append("D4-D12");
                }
                else if (channelID == 3)
                {
                    if (boardtypeid != 1275 && boardtypeid != 1262)
                    {
                        buf.append("ETHA");
                    }
                    else
                    {
                        buf.append("OSC18");
                    }
                }
                else if (channelID == 4)
                {
                    buf.append("ETHB");
                }
            }
            else if (!preAid.equals("") &&!preAid.equals("-1")&& !preAid.equalsIgnoreCase("DCC"))
            {
                buf.append("-");
                if (channelID == 1)
                {
                    buf.append("GCC0");
                }
                else if (channelID == 2)
                {
                    buf.append("GCC12");
                }
                else if (channelID == 3)
                {
                    buf.append("GCCA");
                }
            }
            name = buf.toString();
        }
        return name;
    }
    
    /**
     * Returns 1 for null or another type. Otherwise it returns the first nonzero difference of
     * neID, slotID, portID and channelID, in that order; for example, the same NE and slot with
     * ports 3 and 5 give -2.
     */
    public int compareTo(Object obj)
    {
        if (obj == null || (!(obj instanceof TESONETDCCAIDData)))
        {
            return 1;
        }
        
        TESONETDCCAIDData compareAIDData = (TESONETDCCAIDData) obj;
        int ret = this.neID - compareAIDData.neID;
        if (0 != ret)
        {
            return ret;
        }
        
        ret = this.slotID - compareAIDData.slotID;
        if (0 != ret)
        {
            return ret;
        }
        
        ret = this.portID - compareAIDData.portID;
        if (0 != ret)
        {
            return ret;
        }
        
        return this.channelID - compareAIDData.channelID;
    }
    
    /**
     * Agrees with hashCode and compareTo: the same four numbers mean equal, whatever preAid or the
     * cached label hold.
     */
    public boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        
        if (!(obj instanceof TESONETDCCAIDData))
        {
            return false;
        }
        
        TESONETDCCAIDData compareAIDData = (TESONETDCCAIDData) obj;
        
        return this.neID == compareAIDData.getNeID() && this.slotID == compareAIDData.getSlotID()
                && this.portID == compareAIDData.getPortID() && this.channelID == compareAIDData.getChannelID();
    }
    
    /**
     * Object.clone copies every field, including the cached hash and label. Because the class
     * implements Cloneable, it does not throw CloneNotSupportedException here.
     */
    public Object clone()
    {
        TESONETDCCAIDData dccAIDData = null;
        try
        {
            dccAIDData = (TESONETDCCAIDData) super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            dccAIDData = new TESONETDCCAIDData(neID, "");
        }
        return dccAIDData;
    }
    
    
    
    public String getPreAid()
    {
        return preAid;
    }
    
    /**
     * Changes only the prefix; equality and hash are unaffected, and a label already cached by
     * toString is not rebuilt.
     */
    public void setPreAid(String preAid)
    {
        this.preAid = preAid;
    }
    
    
}
