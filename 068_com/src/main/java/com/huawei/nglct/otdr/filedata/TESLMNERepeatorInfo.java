/*
 * Groups the repeater gain readings of one network element by logical line id, one line repeater
 * object per line. Adding creates the line object on first use with this element's id; reads and
 * date deletes on an unknown line return null or do nothing. Deleting by date leaves the line
 * entry in place even if all its repeaters are pruned, while deleting by line drops the entry and
 * every reading under it.
 */
package com.huawei.nglct.otdr.filedata;

import gnu.trove.map.hash.TIntObjectHashMap;

/**
 * 中继器增益信息
 */
public class TESLMNERepeatorInfo
{
    /**
     * 网元ID
     */
    private int neID = -1;
    
    /**
     * 中继器增益信息
     */
    private TIntObjectHashMap<TESLMLineRepeatorInfo> repeatorInfoMap = null;

    public TESLMNERepeatorInfo(int neID)
    {
        this.neID = neID;
        
        repeatorInfoMap = new TIntObjectHashMap<TESLMLineRepeatorInfo>();
    }
    
    /**
     * @return Returns the neID.
     */
    public int getNeID()
    {
        return neID;
    }

    /**
     * @see Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        final int PRIME = 31;
        int result = 1;
        result = PRIME * result + neID;
        result =
                PRIME * result + ((repeatorInfoMap == null) ? 0 : repeatorInfoMap.hashCode());
        return result;
    }

    /**
     * @see Object#equals(Object)
     */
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
        if (getClass() != obj.getClass())
        {
            return false;
        }
        final TESLMNERepeatorInfo other = (TESLMNERepeatorInfo)obj;
        if (neID != other.neID)
        {
            return false;
        }
        if (repeatorInfoMap == null)
        {
            if (other.repeatorInfoMap != null)
            {
                return false;
            }
        }
        else if (!repeatorInfoMap.equals(other.repeatorInfoMap))
        {
            return false;
        }
        return true;
    }

    /**
     * 添加中继器增益信息,线路不存在时新建.
     * @param indexID
     * @param repeatorID
     * @param date
     * @param gain
     */
    public void addRepeatorGainInfo(int indexID,int repeatorID, String date, String gain)
    {
        TESLMLineRepeatorInfo lineInfo =
            repeatorInfoMap.get(indexID);

        if (null == lineInfo)
        {
            // New line objects get test mode 1 from the TESLMLineRepeatorInfo constructor.
            lineInfo = new TESLMLineRepeatorInfo(neID,indexID);

            repeatorInfoMap.put(indexID, lineInfo);
        }

        lineInfo.addRepeatorGainInfo(repeatorID, date, gain);
    }

    /**
     * 按日期删除线路的中继器增益信息.
     * @param indexID
     * @param mDate
     */
    public void delRepeatorGainInfo(int indexID,String mDate)
    {
        TESLMLineRepeatorInfo lineInfo =
            repeatorInfoMap.get(indexID);
        
        if(null == lineInfo)
        {
            return ;
        }
        
        // Removes that date's readings from every repeater on the line and prunes repeaters left
        // empty; the line entry itself stays.
        lineInfo.delRepeatorGainInfo(mDate);
    }
    
    /**
     * 删除中继器增益信息
     * @param indexID
     */
    public void delRepeatorGainInfo(int indexID)
    {
        // Removing a line id that is not in the map changes nothing.
        repeatorInfoMap.remove(indexID);
    }
    
    /**
     * @param lineID
     * @param testMode
     * @param repeatorID
     * @return
     */
    public String loadRepeatorGainInfo(int lineID,int testMode,int repeatorID)
    {
        TESLMLineRepeatorInfo lineInfo =
            repeatorInfoMap.get(lineID);
        
        if(null == lineInfo)
        {
            // null for an unknown line; a known line may still return null for an unknown repeater
            // or one without readings.
            return null;
        }
        
        return lineInfo.loadRepeatorGainInfo(testMode,repeatorID);
    }
    
    /**
     * 获得中继器ID列表
     * @param mLineID 
     */
    public String getRepeaterIDInfo(int mLineID)
    {
        TESLMLineRepeatorInfo lineInfo = repeatorInfoMap.get(mLineID);
        if (null == lineInfo)
        {
            return null;
        }
        // A line whose repeaters were all pruned by date deletes returns null here, since its
        // repeater map is empty.
        return lineInfo.getRepeaterIDInfo();
    }
}
