/*
 * A single shared instance keeps a registry of TEPortTPDataRecord lists, keyed by NE type and cp
 * type. addTPDataRecord fills the registry under a lock. getPortTPInfo picks the layer-set list
 * for one port by matching the port set, shelf type and version range; if the exact NE type has no
 * entry, it falls back to TYPE_UNKNOWN. isSupTP answers whether a function block type can be
 * created under a port or a parent TTP. It splits bi types into their parts through
 * TEFuncBlockDescription and then searches the layer sets with findData. Layer sets that are
 * handed out are expanded in place with sub-TP entries, which changes the stored records.
 */
package com.huawei.nglct.nelist.model;

import com.huawei.nglct.mo.ttp.TETTPKey;

import gnu.trove.iterator.TIntIterator;
import gnu.trove.set.hash.TIntHashSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * NE类型、板件、配置等功能模型描述类
 * 
 */
public class TENEModelDescription
{
    /**
     * 空的shelftype标识:0XFF
     */
    public static final int ST_INVALID = 0xff;
    
    /**
     * NEType未知的标识:0X7FF
     */
    public static final int TYPE_UNKNOWN = 0x7ff;
    
    /**
     * Each key maps to its records in the order they were added. The lookups scan this list, and
     * the first record that qualifies wins.
     */
    private Map<TETPDataKey, List<TEPortTPDataRecord>> m_TPDataMap;
    
    /**
     * Only addTPDataRecord takes this lock. The read methods walk the map and lists without
     * holding it.
     */
    private Object m_Mutex;

    // 单例template   
    private static TENEModelDescription m_instance = new TENEModelDescription();
    
    private TENEModelDescription()
    {
        m_TPDataMap = new HashMap<TETPDataKey, List<TEPortTPDataRecord>>();
        m_Mutex = new Object();
    }
    
    public static TENEModelDescription getInstance()
    {
        return m_instance;
    }
    
    public Map<TETPDataKey, List<TEPortTPDataRecord>> getTPDataRecord()
    {
        // Returns the registry map itself, not a copy, so changes made through it affect every
        // user of the singleton.
        return m_TPDataMap;
    }
    
    /**
     * 功能描述 : 加入NE的TP信息
     * @param neType
     * @param cpType
     * @param record
     */
    public void addTPDataRecord(int neType, int cpType, TEPortTPDataRecord record)
    {
        // The lock makes the check-then-put a single step, so two threads adding the first records
        // for the same key end up in one list.
        synchronized (m_Mutex)
        {
            TETPDataKey key = new TETPDataKey(neType,cpType);
            
            if (m_TPDataMap.containsKey(key))
            {
                m_TPDataMap.get(key).add(record);
            }
            else
            {
                List<TEPortTPDataRecord> list = new ArrayList<TEPortTPDataRecord>(); 
                
                list.add(record);
                
                m_TPDataMap.put(key, list);
            }
        }
    }
    
    /**
     * 功能描述 : 获取指定端口的TP信息结构
     * @param portID
     * @param shelf
     * @param neVer 
     * @return
     */
    public List<Set<TETPLayerData>> getPortTPInfo(int neType, int cpType, int portID, int shelf, int neVer)
    {
        TETPDataKey key = new TETPDataKey(neType, cpType);
        
        TEPortTPDataRecord tmp = null;
        
        List<Set<TETPLayerData>> info = null;
        
        if (!m_TPDataMap.containsKey(key))
        {
            // Only the NE type is replaced and cpType is kept. Example: NE type 0x20 with no
            // records is looked up again as (0x7ff, cpType).
            key.neType = TYPE_UNKNOWN;
        }
        
        if (m_TPDataMap.containsKey(key))
        {
            List<TEPortTPDataRecord> recordList = new ArrayList<TEPortTPDataRecord>();
            
            List<TEPortTPDataRecord> list = m_TPDataMap.get(key);
            
            int m = list.size();
            
            for (int i = 0; i < m; i++)
            {
                tmp = list.get(i);
                
                // A shelf of ST_INVALID together with version 0 turns off filtering: the first
                // record whose port set holds the port is returned at once.
                if ((ST_INVALID == shelf) && (0 == neVer) && tmp.m_PortIDSet.contains(portID))
                {
                    info = tmp.m_TPList;
                    
                    // The expansion adds entries into the stored sets, so each call can make the
                    // cached record grow.
                    expandInnerTPSubTPInfo(info);
                    
                    return info;
                }
                
                if (tmp.m_PortIDSet.contains(portID))
                {
                    recordList.add(tmp);
                }
            }
            
            // Returns null when no record lists the port.
            if(recordList.size() == 0)
            {
                return null;
            }
            
            // A single candidate is returned without checking shelf or version.
            if(recordList.size() == 1)
            {
                info = recordList.get(0).m_TPList;
                expandInnerTPSubTPInfo(info);
                return info;
            }
            
            int n = recordList.size();
            
            for(int j = 0; j < n; j++)
            {
                tmp = recordList.get(j);
                
                // With several candidates, the first one qualifies if its shelf type equals the
                // shelf or is ST_INVALID, and if neVer lies strictly inside (m_MinVer, m_MaxVer)
                // or both bounds are 0. Example: with bounds 100 and 200, version 150 matches but
                // 100 and 200 do not.
                if (((tmp.m_ShelfType == shelf) || (tmp.m_ShelfType == ST_INVALID))
                        && (((neVer > tmp.m_MinVer) && (neVer < tmp.m_MaxVer)) || 
                            ((0 == tmp.m_MinVer) && (0 == tmp.m_MaxVer))))
                {
                    info = tmp.m_TPList;
                    
                    expandInnerTPSubTPInfo(info);
                    
                    return info;
                }
            }
        }
        
        // info is still null here when no candidate qualified or the key is missing even after the
        // fallback.
        return info;
    }
    
    /**
     * 功能描述 : 检查是否支持创建指定端口及其相关TP 
     * @param tpKey
     * @param shelf
     * @param neVer
     * @return
     */
    public boolean isSupTP(int fb, int neType,  int cpType, TETTPKey tpKey, int shelf, int neVer)
    {
        // The probe sets only m_FBType, and findData matches it with TETPLayerData.equals.
        TETPLayerData findFB = new TETPLayerData();
        
        findFB.m_FBType = fb;
        
        // The search uses a copy of the key so the bi-type loop below can change its TTP type
        // without touching the caller's key.
        TETTPKey tmpTPTKey = new TETTPKey(tpKey);
        
        TEFuncBlockDescription pFBDes = TEFuncBlockDescription.getInstance();
        
        TIntIterator iter = null;
        
        TIntHashSet fbSet = new TIntHashSet();
        
        // When fb is a bi type, each of its component types is tried in turn, and the result is
        // true if any one of them is supported.
        if (pFBDes.isBiFBType(fb) && (pFBDes.getFBTypeByBiType(fb, fbSet) > 0))
        {
            iter = fbSet.iterator();
            
            while(iter.hasNext())
            {
                if(this.isSupTP(iter.next(), neType, cpType, tpKey, shelf, neVer))
                {
                    return true;
                }
            }
            
            return false;
        }
        
        // Same split for the key's TTP type: each component type is put into the copied key and
        // the check is run again.
        if (pFBDes.isBiFBType(tpKey.getTTPType()) && (pFBDes.getFBTypeByBiType(tpKey.getTTPType(), fbSet) > 0))
        {
            iter = fbSet.iterator();
            
            while(iter.hasNext())
            {
                tmpTPTKey.setTTPType(iter.next());
                
                if(this.isSupTP(fb, neType, cpType, tmpTPTKey, shelf, neVer))
                {
                    return true;
                }
            }
            
            return false;
        }
        
        // Port 0 means any port: the records are searched without looking at their port sets.
        if (tpKey.getPortID() == 0)
        {
            List<Set<TETPLayerData>> tpList = null;    
            
            List<TEPortTPDataRecord> list = null;
            
            TEPortTPDataRecord tmp = null;
            
            TETPDataKey key = new TETPDataKey(neType, cpType);
            
            if (!m_TPDataMap.containsKey(key))
            {
                key.neType = TYPE_UNKNOWN;
            }
            
            if (m_TPDataMap.containsKey(key))
            {
                List<TEPortTPDataRecord> recordList = new ArrayList<TEPortTPDataRecord>();
                
                list = m_TPDataMap.get(key);
                
                int m = list.size();
                
                for (int i = 0; i < m; i++)
                {
                    tmp = list.get(i);
                    
                    // With the wildcard shelf and version 0, every record is searched directly.
                    // recordList then stays empty, so the filtered loop below does nothing.
                    if ((ST_INVALID == shelf) && (0 == neVer))
                    {
                        tpList = tmp.m_TPList;
                        
                        int n = tpList.size();
                        
                        for (int j = 0; j < n; j++)
                        {
                            if (null != this.findData(tpList.get(j), findFB))
                            {
                                return true;
                            }
                        }
                    }
                    else
                    {
                        recordList.add(tmp);
                    }
                }
                
                int mn = recordList.size();
                for (int k = 0; k < mn; k++)
                {
                    tmp = recordList.get(k);
                    
                    // This filter is looser than the one in getPortTPInfo: ST_INVALID on either
                    // side matches any shelf, and version 0 matches any range.
                    if (((ST_INVALID == shelf) || (tmp.m_ShelfType == shelf) || (ST_INVALID == tmp.m_ShelfType))
                            && ((0 == neVer) || (((neVer > tmp.m_MinVer) && (neVer < tmp.m_MaxVer)) || ((0 == tmp.m_MinVer) && (0 == tmp.m_MaxVer)))))
                    {
                        tpList = tmp.m_TPList;
                        
                        int t = tpList.size();
                        
                        for (int s = 0; s < t; s++)
                        {
                            if (null != this.findData(tpList.get(s), findFB))
                            {
                                return true;
                            }
                        }
                    }
                }
            }
            
            return false;
        }
        else
        {
            // A specific port goes through getPortTPInfo, which applies the same fallback and
            // selection and also expands the sets it returns.
            List<Set<TETPLayerData>> portData = this.getPortTPInfo(neType, cpType, tpKey.getPortID(), shelf, neVer);
            
            if (portData == null)
            {
                return false;
            }
            
            // With no TTP type, fb only has to appear somewhere in the port's layer sets.
            if (tpKey.getTTPType() == 0)
            {
                int m = portData.size();
                
                for (int i = 0; i< m; i++)
                {
                    if (null != this.findData(portData.get(i), findFB))
                    {
                        return true;
                    }
                }
            }
            else if (tpKey.getTTPType() != 0)
            {
                // Otherwise the parent TTP is found by its type in each set, and fb must appear at
                // a deeper layer (a larger m_iLayer) in that same set.
                TETPLayerData parentTP = new TETPLayerData();
                
                parentTP.m_FBType = tpKey.getTTPType();
                
                TETPLayerData layerData = null; 
                
                TETPLayerData tmpData = null;
                
                Set<TETPLayerData> set = null;
                
                Iterator<TETPLayerData> iter1 = null;
                
                // With TTPLow 0, the parent's m_FBIDList must contain TTPHigh.
                if (tpKey.getTTPLow() == 0)
                {
                    int m = portData.size();
                    
                    for (int i = 0; i < m; i++)
                    {
                        set = portData.get(i);
                        
                        layerData = this.findData(set, parentTP);
                        
                        if ((layerData != null) && layerData.m_FBIDList.contains(tpKey.getTTPHigh()))
                        {
                            // parentTP is replaced by the entry it found, so the sets after this
                            // one are searched with that entry as the probe instead of the fresh
                            // one.
                            parentTP = layerData;
                            
                            iter1 = set.iterator();
                            
                            while (iter1.hasNext())
                            {
                                tmpData = iter1.next();
                                
                                if (tmpData.m_FBType == fb && parentTP.m_iLayer < tmpData.m_iLayer)
                                {
                                    return true;
                                }
                            }
                        }
                    }
                }
                else
                {
                    int m = portData.size();
                    
                    for (int i = 0; i < m; i++)
                    {
                        set = portData.get(i);
                        
                        layerData = this.findData(set, parentTP);
                        
                        if ((layerData != null) && layerData.m_FBIDList.contains(tpKey.getTTPLow()))
                        {
                            parentTP = layerData;
                            
                            // With TTPLow set, the parent must list TTPLow and be above layer 1.
                            if (parentTP.m_iLayer > 1)
                            {
                                iter1 = set.iterator();
                                
                                // Moves the iterator up to the parent entry, so only entries after
                                // it in the set's iteration order are checked.
                                while (iter1.hasNext())
                                {
                                    tmpData = iter1.next();
                                    
                                    if (tmpData.equals(parentTP))
                                    {
                                        break;
                                    }
                                }
                                
                                // After the break, tmpData is the entry equal to the parent. The
                                // scan goes on only if more entries follow and that entry does not
                                // list TTPHigh.
                                if (iter1.hasNext()
                                        && ((tmpData == null) || !tmpData.m_FBIDList.contains(tpKey.getTTPHigh())))
                                {
                                    while (iter1.hasNext())
                                    {
                                        tmpData = iter1.next();
                                        
                                        if (tmpData.m_FBType == fb && parentTP.m_iLayer < tmpData.m_iLayer)
                                        {
                                            return true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            
            return false;
        }
    }
    
    /**
     * Scans the set in a straight line and returns the first element equal to the probe under
     * probe.equals, or null if none matches.
     */
    TETPLayerData findData(Set<TETPLayerData> dataList, TETPLayerData findData)
    {
        Iterator<TETPLayerData> iter = dataList.iterator();
        
        TETPLayerData data = null;
        
        while (iter.hasNext())
        {
            data = iter.next();
            
            if (findData.equals(data))
            {
                return data;
            }
        }
        
        return null;
    }
    
    /**
     * For each layer set, gathers the sub-TP entries that TEFuncBlockDescription appends for every
     * member's m_SubInnerFBType. They go into a separate set first, so the layer set is not
     * changed while its iterator is in use, and are then merged in. Only the original members are
     * expanded, so entries added in this call are not expanded further until a later call.
     */
    void expandInnerTPSubTPInfo(List<Set<TETPLayerData>> info)
    {
        TETPLayerData data = null;
        
        Set tpset = null;
        
        Set<TETPLayerData> set = null;
        
        Iterator<TETPLayerData> iter = null;
        
        int m = info.size();
        
        for(int i = 0; i < m; i++)
        {
            set = info.get(i);
            
            tpset = new HashSet();
            
            iter = set.iterator();
            
            while(iter.hasNext())
            {
                data = iter.next();
                
                TEFuncBlockDescription.getInstance().appendSubTPSet(data.m_SubInnerFBType, tpset);
            }
            
            set.addAll(tpset);
        }
        
        return;
    }

}
