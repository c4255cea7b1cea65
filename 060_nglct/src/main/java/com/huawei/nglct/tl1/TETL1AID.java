/*
 * Holds one TL1 access identifier, either parsed from its text or assembled from a prefix and
 * shelf, slot, port and path numbers. Parsing splits the text with TETL1CommonUtil.parseAID into
 * five parts. Assembling joins the parts with "-", adds the shelf only when
 * TETL1CommonUtil.hasShelfNE reports shelves for the NE, and adds slot, port and path only when
 * they are positive. Equality and hashing use the prefix, neid and the four numbers, never the
 * text, so two identifiers with the same parts are equal however they were made.
 */
package com.huawei.nglct.tl1;

import com.huawei.nglct.cbb.log.TELogFactory;

/**
 * <TL1 AID的处理>
 * 
 */
public class TETL1AID
{
    // 原始TL1格式AID
    private String tl1Aid = "";
    
    // 所属网元ID
    private int neid = -1;
    
    // 所属机框编号
    private int shelfID = -1;
    
    // 所属槽位编号
    private int slotID = -1;
    
    // 所属层次端口编号（如果对应层次）
    private int portID = -1;
    
    // 所属路径编号（如果对应层次）
    private int pathID = -1;
    
    // AID前缀字串
    private String aidPre = "";
    
    /**
     * TETL1AID构造函数
     * 
     * @param neid 所属网元ID
     * @param tl1Aid 原始TL1格式AID
     */
    public TETL1AID(int neid, String tl1Aid)
    {
        // neid must be set before parsing, because parseAID receives it.
        this.neid = neid;
        this.tl1Aid = tl1Aid;
        initAidParam();
    }
    
    /**
     * TETL1AID构造函数，利用TL1AID组件组成
     * 
     * @param aidPre AID前缀字串
     * @param neid 所属网元ID
     * @param shelfID 所属机框编号
     * @param slotID 所属槽位编号
     * @param portID 所属层次端口编号（如果对应层次）
     * @param pathID 所属路径编号（如果对应层次）
     */
    public TETL1AID(String aidPre, int neid, int shelfID, int slotID, int portID, int pathID)
    {
        // All parts are stored before initTL1AidStr runs, since it reads every one of them.
        this.aidPre = aidPre;
        this.neid = neid;
        this.shelfID = shelfID;
        this.pathID = pathID;
        this.portID = portID;
        this.slotID = slotID;
        initTL1AidStr();
    }
    
    /*
     * 初始化TL1AID参数
     */
    private void initAidParam()
    {
        // Parts 1 to 4 are parsed in order, and a non-numeric part stops the rest. For example, a
        // bad slot part leaves shelfID parsed while slotID, portID and pathID stay -1. The text
        // itself is kept as given.
        String[] aidStrArray = TETL1CommonUtil.parseAID(tl1Aid, neid);
        aidPre = aidStrArray[0];
        try
        {
            shelfID = Integer.parseInt(aidStrArray[1]);
            slotID = Integer.parseInt(aidStrArray[2]);
            portID = Integer.parseInt(aidStrArray[3]);
            pathID = Integer.parseInt(aidStrArray[4]);
        }
        catch (NumberFormatException e)
        {
            TELogFactory.getNormalLogger().error(
                    "NEID:" + neid + " AID: " + tl1Aid + "format error.", e);
        }
    }
    
    /*
     * 生成TL1 AID字符串
     */
    private void initTL1AidStr()
    {
        StringBuffer sb = new StringBuffer();
        sb.append(aidPre);
        // Asked once here, so the text reflects whether the NE had shelves when the object was
        // built.
        if (this.isMultiShelf())
        {
            sb.append("-");
            sb.append(shelfID);
        }
        // A slot of 0 or less is only logged and left out of the text; port and path are likewise
        // left out unless positive. For example, prefix "P" on a multi-shelf NE with shelf 1, slot
        // 3, port 2 and path 0 gives "P-1-3-2".
        if (slotID > 0)
        {
            sb.append("-");
            sb.append(slotID);
        }
        else
        {
            TELogFactory.getNormalLogger().error("AID slot is Error: " + slotID);
        }
        if (portID > 0)
        {
            sb.append("-");
            sb.append(portID);
        }
        if (pathID > 0)
        {
            sb.append("-");
            sb.append(pathID);
        }
        
        tl1Aid = sb.toString();
    }
    
    @Override
    public String toString()
    {
        return tl1Aid;
    }
    
    public String getTl1Aid()
    {
        return tl1Aid;
    }
    
    public int getNeid()
    {
        return neid;
    }
    
    public int getShelfID()
    {
        return shelfID;
    }
    
    public int getSlotID()
    {
        return slotID;
    }
    
    public int getPortID()
    {
        return portID;
    }
    
    public int getPathID()
    {
        return pathID;
    }
    
    public String getAidPre()
    {
        return aidPre;
    }
    
    /**
     * 此方法主要用于shelf中，shelf下有子框的判断
     * 
     * @return
     */
    public boolean isMultiShelf()
    {
        // Evaluated on every call, so later answers can differ from the one used when the text was
        // built.
        return TETL1CommonUtil.hasShelfNE(neid);
    }
    
    @Override
    public int hashCode()
    {
        // Uses the same six fields as equals, so objects that are equal get equal hash codes.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((aidPre == null) ? 0 : aidPre.hashCode());
        result = prime * result + neid;
        result = prime * result + pathID;
        result = prime * result + portID;
        result = prime * result + shelfID;
        result = prime * result + slotID;
        return result;
    }
    
    @Override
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
        // Uses instanceof, so an instance of a subclass can compare equal to a plain TETL1AID.
        if (!(obj instanceof TETL1AID))
        {
            return false;
        }
        TETL1AID other = (TETL1AID) obj;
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
        if (neid != other.neid)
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
