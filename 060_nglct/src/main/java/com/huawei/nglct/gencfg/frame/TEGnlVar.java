/*
 * Process-wide registry for general configuration, held in a lazily created singleton. It stores
 * device paths by device type, command entries by key and attribute names by attribute ID, while
 * named integer macros are handed to SDXMLInterpreterMgr. Each of the two HashMaps has its own
 * lock object, so work on one never blocks work on the other. Values are registered first and
 * looked up later, and a key missing from any of the three maps gives null.
 */
package com.huawei.nglct.gencfg.frame;

import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;

import gnu.trove.TIntObjectHashMap;

import java.util.HashMap;
import java.util.Map;

/*
 ***************************************************************************
 * 所属模块	：	公共组件 /变量管理
 * 
 * 说明：		提供 变量管理功能。
 ***************************************************************************
 */
public class TEGnlVar
{
    private static TEGnlVar m_instance = null;
    
    private Object g_xmlDevPathMutex = new Object();
    
    private Map<Integer, String> g_devPathMap = new HashMap<Integer, String>();
    
    private Object g_xmlCmdEntryMutex = new Object();
    
    private Map<Integer, TEFuncEntry> g_xmlCmdEntryMap = new HashMap<Integer, TEFuncEntry>();
    
    private TIntObjectHashMap<String> attrIDNameMap = new TIntObjectHashMap<String>();
    
    private TEGnlVar()
    {
    }
    
    /**
     * Because the method is synchronized, the null check and the creation happen as one step, so
     * concurrent first calls still share a single instance.
     */
    public static synchronized TEGnlVar getInstance()
    {
        if (null == m_instance)
        {
            m_instance = new TEGnlVar();
        }
        return m_instance;
    }
    
    /**
     * Macro values are kept by SDXMLInterpreterMgr.
     */
    public void addGnlVar(String key, int value)
    {
        SDXMLInterpreterMgr.getInstance().addMacorValue(key, value);
    }
    
    /**
     * Returns -1 when the name is not defined.
     */
    public int getGnlVar(String key)
    {
        return SDXMLInterpreterMgr.getInstance().parseInt(key);
    }
    
    public void addGnlDevPath(int key, String value)
    {
        synchronized (g_xmlDevPathMutex)
        {
            // put replaces any earlier path for the same device type, so the last registration
            // wins.
            g_devPathMap.put(key, value);
        }
    }
    
    /**
     * Returns null for an unknown device type.
     */
    public String getGnlDevPath(int key)
    {
        synchronized (g_xmlDevPathMutex)
        {
            return g_devPathMap.get(key);
        }
    }
    
    public void addXMLCmdEntry(int key, TEFuncEntry value)
    {
        synchronized (g_xmlCmdEntryMutex)
        {
            g_xmlCmdEntryMap.put(key, value);
        }
    }
    
    public TEFuncEntry getXMLCmdEntry(int key)
    {
        synchronized (g_xmlCmdEntryMutex)
        {
            return g_xmlCmdEntryMap.get(key);
        }
    }
    
    public String getAttrNameByID(int attrID)
    {
        return attrIDNameMap.get(attrID);
    }
    
    public void addAttrIDNameMap(int attrID, String attrName)
    {
        attrIDNameMap.put(attrID, attrName);
    }
}
