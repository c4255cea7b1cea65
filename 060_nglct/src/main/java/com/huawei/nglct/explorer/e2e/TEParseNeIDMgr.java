package com.huawei.nglct.explorer.e2e;

import java.util.HashMap;
import java.util.Map;

/**
 * Parse the network element ID resolution manager
 * 
 */
public class TEParseNeIDMgr
{
    /**
     * Lazily created under the class lock in getInstance, so init runs once per class loader.
     */
    private static TEParseNeIDMgr instance;
    
    private Map<Integer, String> parserMap;
    
    private TEParseNeIDMgr()
    {
        parserMap = new HashMap<Integer, String>();
        init();
    }
    
    /**
     * Obtain the TEParseNeIDMgr instance
     * 
     * @return TEParseNeIDMgr instance
     */
    public static synchronized TEParseNeIDMgr getInstance()
    {
        if (null == instance)
        {
            instance = new TEParseNeIDMgr();
        }
        
        return instance;
    }
    
    /**
     * Keys are message function codes and values are fully qualified parser class names, so
     * renaming or moving a parser class breaks its lookup without a compile error.
     */
    private void init()
    {
        parserMap.put(11535915, "com.huawei.nglct.explorer.e2e.TEParseNeIDFromCrBfdReq");
        parserMap.put(11535917, "com.huawei.nglct.explorer.e2e.TEParseNeIDFromDelBfdReq");
        parserMap.put(11535916, "com.huawei.nglct.explorer.e2e.TEParseNeIDFromEdBfdReq");
        parserMap.put(11536529, "com.huawei.nglct.explorer.e2e.TEParseNeIDFromRfBfdReq");
        parserMap.put(11537165, "com.huawei.nglct.explorer.e2e.TEParseNeIDFromRfBfdStaReq");
    }
    
    /**
     * Obtains a Map of messages and classes that implement parsing network element IDS
     * 
     * @return the Map policy from functional code to implementation class
     */
    public Map<Integer, String> getParserMap()
    {
        // This returns the live internal map, so a caller that edits it changes the mapping for
        // every user of the singleton.
        return parserMap;
    }
}
