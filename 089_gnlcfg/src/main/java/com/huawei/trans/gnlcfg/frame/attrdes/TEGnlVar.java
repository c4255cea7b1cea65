/*
 * Single shared registry, created lazily by a synchronized getInstance, for name-to-integer
 * macros, device paths, XML command entries and attribute names. Macro reads and writes are passed
 * on to SDXMLInterpreterMgr instead of being stored here. The device-path map and the
 * command-entry map are each read and written only while holding their own lock object, so a
 * lookup's containsKey and get see the same state.
 */
package com.huawei.trans.gnlcfg.frame.attrdes;

import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.collections.impl.map.mutable.primitive.IntObjectHashMap;

/*
 ***************************************************************************
 * 所属模块	：	公共组件 /变量管理
 * 
 * 说明：		提供 变量管理功能。
 ***************************************************************************
 */

public class TEGnlVar
{

    private Object g_xmlDevPathMutex = new Object();
    private Map<Integer, String> g_devPathMap = new HashMap<Integer, String>();
    private Object g_xmlCmdEntryMutex = new Object();
    private Map<Integer, TEFuncEntry> g_xmlCmdEntryMap = new HashMap<Integer, TEFuncEntry>();

    private static TEGnlVar m_instance = null;
    private IntObjectHashMap<String> attrIDNameMap = new IntObjectHashMap<String>();

    public static synchronized TEGnlVar getInstance()
    {
        if (null == m_instance)
        {
            m_instance = new TEGnlVar();
        }
        return m_instance;
    }

    private TEGnlVar()
    {

    }

    public int gnlGetFuncActionID(int nCmdCode)
    {
        // 0 is returned when no entry is registered for the command code.
        int actionID = 0;
        synchronized (g_xmlCmdEntryMutex)
        {
            if (g_xmlCmdEntryMap.containsKey(nCmdCode))
            {
                actionID = g_xmlCmdEntryMap.get(nCmdCode).actionID;
            }
        }
        return actionID;
    }

    public void addGnlVar(String key, int value)
    {
        SDXMLInterpreterMgr.getInstance().addMacorValue(key, value);
    }

    /**
     * Callers in TEGnlXMLParse treat a result of -1 as an unknown name and then fall back to
     * integer parsing or skip the entry.
     */
    public int getGnlVar(String key)
    {
        return SDXMLInterpreterMgr.getInstance().parseInt(key);
    }

    public void addGnlDevPath(int key, String value)
    {
        synchronized (g_xmlDevPathMutex)
        {
            // A second path for the same device type replaces the first.
            g_devPathMap.put(key, value);
        }
    }

    public String getGnlDevPath(final int key)
    {
        synchronized (g_xmlDevPathMutex)
        {
            String value = null;
            if (g_devPathMap.containsKey(key))
            {
                value = g_devPathMap.get(key);
            }

            return value;
        }
    }

    public void addXMLCmdEntry(int key, TEFuncEntry value)
    {
        synchronized (g_xmlCmdEntryMutex)
        {
            // Adding a command code again replaces its earlier entry.
            g_xmlCmdEntryMap.put(key, value);
        }
    }

    public TEFuncEntry getXMLCmdEntry(final int key)
    {
        synchronized (g_xmlCmdEntryMutex)
        {
            TEFuncEntry value = null;
            if (g_xmlCmdEntryMap.containsKey(key))
            {
                value = g_xmlCmdEntryMap.get(key);
            }

            return value;
        }
    }

    /**
     * Returns null for an id that was never added through addAttrIDNameMap.
     */
    public String getAttrNameByID(int attrID)
    {
        return attrIDNameMap.get(attrID);
    }

    public void addAttrIDNameMap(int attrID, String attrName)
    {
        attrIDNameMap.put(attrID, attrName);
    }
}
