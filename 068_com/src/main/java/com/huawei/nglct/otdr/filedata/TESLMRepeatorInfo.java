/*
 * Stores the gain readings of one repeater, at most one per date string, and renders them as text.
 * The first reading for a date wins; later adds with that date are dropped. Readings are removed
 * one date at a time, and hasGainInfo lets the owning line prune the repeater once none remain.
 * Hash and equality cover the id and the full reading map.
 */
package com.huawei.nglct.otdr.filedata;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class TESLMRepeatorInfo
{
    /**
     * 中继器编号
     */
    private int repeatorID = -1;
    
    /**
     * 增益信息
     */
    private Map<String, TESLMRepeatorGainInfo> gainMap = null;

    public TESLMRepeatorInfo(int repeatorID)
    {
        this.repeatorID = repeatorID;
        gainMap = new HashMap<String, TESLMRepeatorGainInfo>();
    }

    /**
     * @see Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        final int PRIME = 31;
        int result = 1;
        result = PRIME * result + ((gainMap == null) ? 0 : gainMap.hashCode());
        result = PRIME * result + repeatorID;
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
        final TESLMRepeatorInfo other = (TESLMRepeatorInfo)obj;
        if (gainMap == null)
        {
            if (other.gainMap != null)
            {
                return false;
            }
        }
        else if (!gainMap.equals(other.gainMap))
        {
            return false;
        }
        if (repeatorID != other.repeatorID)
        {
            return false;
        }
        return true;
    }

    /**
     * @return Returns the repeatorID.
     */
    public int getRepeatorID()
    {
        return repeatorID;
    }

    /**
     * 添加增益信息,同一日期已存在时不覆盖.
     * @param date 
     * @param gain 
     */
    public void addRepeatorGainInfo(String date, String gain)
    {
        // The containsKey check means a second gain for a date is discarded, not overwritten;
        // adding date A with "1" and then A with "2" keeps "1".
        if (!gainMap.containsKey(date))
        {
            TESLMRepeatorGainInfo gainInfo = new TESLMRepeatorGainInfo(repeatorID);

            gainInfo.setDate(date);

            gainInfo.setRepeatorGain(gain);

            gainMap.put(date, gainInfo);
        }
    }

    /**
     * @param testMode
     * @return
     */
    public String loadRepeatorGainInfo(int testMode)
    {
        // No readings gives null instead of an empty string.
        if(gainMap.isEmpty())
        {
            return null;
        }
        
        StringBuffer buf = new StringBuffer();
        
        Set<Map.Entry<String, TESLMRepeatorGainInfo>> entrySet = gainMap.entrySet();
        
        Iterator<Map.Entry<String, TESLMRepeatorGainInfo>> iter = entrySet.iterator();
        
        Map.Entry<String, TESLMRepeatorGainInfo> entry = null;
        
        while (iter.hasNext())
        {
            entry = iter.next();
            
            // Each entry becomes "date,value " with the gain object's toString as value; entries
            // follow HashMap order and trim removes the final space, so dates A and B give "A,x
            // B,y" or "B,y A,x".
            buf.append(entry.getKey()).append(",");
            
            buf.append(entry.getValue()).append(" ");
        }
        
        return buf.toString().trim();
    }
    
    /**
     * @param date
     */
    public void delGainInfoByDate(String date)
    {
        // Removing a date that is not stored changes nothing.
        gainMap.remove(date);
    }
    
    /**
     * @return
     */
    public boolean hasGainInfo()
    {
        // true while at least one dated reading remains.
        return !gainMap.isEmpty();
    }
}
