/*
 * Keeps in memory a list of NE types and a list of version ids for each NE type. Callers fill
 * these with fillNETypeList and fillNEVersion and read them back through the getters.
 * loadingNMData does nothing. The constructor is public, so instances other than the shared one
 * can be created.
 */
package com.huawei.nglct.nelist.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TENMInfoDataMgr
{
    private static TENMInfoDataMgr instance = new TENMInfoDataMgr();
       
    private List supNETypeList;
    
    private List neTypeList;
    
    private Map verNETypeMap;
    
    public TENMInfoDataMgr()
    {
        supNETypeList = new ArrayList();
        neTypeList = new ArrayList();
        verNETypeMap = new HashMap();
    }
    
    public static TENMInfoDataMgr getInstance()
    {
        return instance;
    }
    
    public void loadingNMData()
    {
        //目前nm端不用完成初始化操作
    }

    public void fillNETypeList(int neType)
    {
        neTypeList.add(new Integer(neType));
    }

    public List getNETypeList()
    {
        // Returns the live list, not a copy.
        return neTypeList;
    }
    
    public List getSupNETypeList()
    {
        // Each call adds the whole NE type list again. Example: types [1,2] give [1,2] on the
        // first call and [1,2,1,2] on the second.
        supNETypeList.addAll(neTypeList);
        
        return supNETypeList;
    }
    
    /**
     * Versions are stored in the order they are added, and duplicates are kept.
     */
    public void fillNEVersion(int neType, String verId)
    {
        Integer integerNEType = new Integer(neType);
        
        if(verNETypeMap.containsKey(integerNEType))
        {
            List verList = (List)verNETypeMap.get(integerNEType);
            
            verList.add(verId);
        }
        else
        {
            List verList = new ArrayList();
            
            verList.add(verId);
            
            verNETypeMap.put(integerNEType, verList);
        }
    }
    
    public List getNEVersionList(int neType)
    {
        // Returns null for an NE type that has no versions. The cast holds because every list put
        // in the map here is an ArrayList.
        return (ArrayList)verNETypeMap.get(new Integer(neType));
    }
}
