/*
 * Holds repeater gain readings for one logical line of one network element, keyed by repeater id,
 * with each repeater keeping its readings by date. Gains are added per repeater, read back as
 * text, listed by id, and deleted by date across all repeaters; a repeater left with no readings
 * is removed from the map. Equality and hash cover both ids, the fixed test mode and the full map
 * contents, so both change as readings are added or deleted.
 */
package com.huawei.nglct.otdr.filedata;

import gnu.trove.iterator.TIntObjectIterator;
import gnu.trove.map.hash.TIntObjectHashMap;

/**
 * 中继器增益信息
 */
public class TESLMLineRepeatorInfo
{
    /**
     * 网元ID
     */
    private int neID = -1;
    
    /**
     * 测试模式
     */
    private final int testMode;
    
    /**
     * 逻辑线路ID
     */
    private int indexID = -1;
    
    /**
     * 中继器增益信息
     */
    private TIntObjectHashMap<TESLMRepeatorInfo> repeatorInfoMap = null;

    public TESLMLineRepeatorInfo(int neID, int indexID)
    {
        this.neID = neID;
        this.indexID = indexID;
        // Test mode is always 1 here; the constructor takes no mode and there is no setter.
        this.testMode = 1;
        
        repeatorInfoMap = new TIntObjectHashMap<TESLMRepeatorInfo>();
    }
    
    /**
     * @return Returns the indexID.
     */
    public int getIndexID()
    {
        return indexID;
    }

    /**
     * @param indexID The indexID to set.
     */
    public void setIndexID(int indexID)
    {
        this.indexID = indexID;
    }

    /**
     * @return Returns the neID.
     */
    public int getNeID()
    {
        return neID;
    }

    /**
     * @param neID The neID to set.
     */
    public void setNeID(int neID)
    {
        this.neID = neID;
    }

    /**
     * @return Returns the testMode.
     */
    public int getTestMode()
    {
        return testMode;
    }

    /**
     * @see Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        final int PRIME = 31;
        int result = 1;
        result = PRIME * result + indexID;
        result = PRIME * result + neID;
        result =
                PRIME * result + ((repeatorInfoMap == null) ? 0 : repeatorInfoMap.hashCode());
        result = PRIME * result + testMode;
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
        final TESLMLineRepeatorInfo other = (TESLMLineRepeatorInfo)obj;
        if (indexID != other.indexID)
        {
            return false;
        }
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
        if (testMode != other.testMode)
        {
            return false;
        }
        return true;
    }

    /**
     * 添加中继器增益信息
     */
    public void addRepeatorGainInfo(int repeatorID, String date, String gain)
    {
        // The boxed id is unboxed again for the primitive-keyed map, so lookup is by the plain int
        // id.
        Integer repeatorInteger = Integer.valueOf(repeatorID);

        TESLMRepeatorInfo repeatorInfo =
                repeatorInfoMap.get(repeatorInteger);

        // The first reading for an id creates its repeater entry; later readings reuse it, and the
        // repeater keeps the first gain stored for a given date.
        if (null == repeatorInfo)
        {
            repeatorInfo = new TESLMRepeatorInfo(repeatorID);

            repeatorInfoMap.put(repeatorInteger, repeatorInfo);
        }

        repeatorInfo.addRepeatorGainInfo(date, gain);
    }
    
    /**
     * @param testMode
     * @param repeatorID
     * @return
     */
    public String loadRepeatorGainInfo(int testMode,int repeatorID)
    {
        Integer repeatorInteger = Integer.valueOf(repeatorID);

        TESLMRepeatorInfo repeatorInfo =
        repeatorInfoMap.get(repeatorInteger);

        // An unknown repeater gives null, as does a known repeater with no readings.
        if (null == repeatorInfo)
        {
            return null;
        }
        
        // The testMode passed on is the argument, not the field.
        return repeatorInfo.loadRepeatorGainInfo(testMode);
    }

    /**
     * 获得中继器ID列表
     */
    public String getRepeaterIDInfo()
    {
        // An empty map returns null rather than an empty string.
        if (repeatorInfoMap.isEmpty())
        {
            return null;
        }
        
        StringBuffer buf = new StringBuffer();
        
        // Ids come in hash-map order, not sorted; for example repeaters 3 and 7 give "3 7" or "7
        // 3", and trim drops the trailing space.
        int[] keys = repeatorInfoMap.keys();
        
        for (int key : keys)
        {
            buf.append(key).append(" ");
        }
        
        return buf.toString().trim();
    }
    
    /**
     * @param date
     */
    public void delRepeatorGainInfo(String date)
    {                
        TIntObjectIterator<TESLMRepeatorInfo> iter = repeatorInfoMap.iterator();
        
        while (iter.hasNext())
        {
            // advance must run before value; removing through the iterator lets the map shrink
            // during the walk without breaking it.
            iter.advance();
            
            TESLMRepeatorInfo repeaterInfo = iter.value();
            
            repeaterInfo.delGainInfoByDate(date);
            
            // Example: a repeater with readings for dates A and B keeps B after deleting A, while
            // one holding only A is removed.
            if(!repeaterInfo.hasGainInfo())
            {
                iter.remove();
            }
        }       
    }
}
