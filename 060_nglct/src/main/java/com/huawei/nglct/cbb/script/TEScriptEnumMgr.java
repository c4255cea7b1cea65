/*
 * Keeps one shared instance that loads enum and data mappings from XML parsers and translates
 * parameter values between text and numbers. init loads enumMap and dataMap on the first call and
 * only increments the reference count on later calls. release decrements the count and clears
 * enumMap when the count reaches zero. valueS2I and valueI2S return false until init has run. They
 * look up the list stored under the key (cmdID, paraName, extend) and append the first matching
 * value to the caller's hook list.
 */
package com.huawei.nglct.cbb.script;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEScriptEnumMgr
{
    /**
     * init takes writeMutex and then readMutex, so any new code that nests these two locks must
     * take them in the same order.
     */
    protected static Object readMutex = new Object();
    protected static Object writeMutex = new Object();
    protected boolean loaded;
    /**
     * The count is static while the maps belong to the instance; this is coherent only because
     * instance() always hands out the single object.
     */
    protected static int refCnt;
    private Map<TEEnumMapKey, List> enumMap = new HashMap<TEEnumMapKey, List>();
    private Map<TEDataMapKey, List<TEBDName>> dataMap = new HashMap<TEDataMapKey, List<TEBDName>>();
    /**
     * The instance is created eagerly when the class loads, so instance() never returns null.
     */
    private static TEScriptEnumMgr taskManager = new TEScriptEnumMgr();

    public static TEScriptEnumMgr instance()
    {
        return taskManager;
    }

    private TEScriptEnumMgr()
    {

    }

    public int init()
    {
        synchronized (writeMutex)
        {
            synchronized (readMutex)
            {
                // A repeat init only counts the extra user and does not parse the XML again.
                if (loaded)
                {
                    refCnt++;
                    return TEScriptDataConstants.TE_SUCCEED;
                }
                try
                {
                    TEScriptXMLParser scriptXMLParser = new TEScriptXMLParser();
                    scriptXMLParser.connnect(enumMap);
                    scriptXMLParser.parseScriptEnumXML();
                    dataMapXMLInit(dataMap);
                }
                catch (Exception ex)
                {
                    loaded = false;
                }
                refCnt++;
                loaded = true;
            }
        }
        return TEScriptDataConstants.TE_SUCCEED;
    }

    public boolean dataMapXMLInit(Map<TEDataMapKey, List<TEBDName>> dataMap)
    {
        TEDataMapXMLParser dataMapXMLParser = new TEDataMapXMLParser();
        dataMapXMLParser.connect(dataMap);
        dataMapXMLParser.parse();
        return true;

    }

    public void release()
    {
        synchronized (writeMutex)
        {
            if (refCnt > 0)
            {
                refCnt--;
            }
            // Only enumMap is emptied here; dataMap keeps its entries.
            if (loaded && refCnt == 0)
            {
                enumMap.clear();
                loaded = false;
            }
        }
    }

    /**
     * The live map is returned, not a copy, so callers see and can change the manager's own data.
     */
    public Map<TEDataMapKey, List<TEBDName>> getDataMap()
    {
        return dataMap;
    }

    public boolean valueS2I(List<Integer> hook, String strEnumVal, int cmdID, String paraName, int extend)
    {
        synchronized (readMutex)
        {
            // hook is left untouched whenever the method returns false.
            if (!loaded || hook == null)
            {
                return false;
            }

            TEEnumMapKey key = new TEEnumMapKey(cmdID, paraName, extend);
            List<TEEnumPair> list = enumMap.get(key);
            if (list == null)
            {
                return false;
            }

            for (int i = 0, len = list.size(); i < len; i++)
            {
                TEEnumPair enumPair = list.get(i);
                // The text match ignores case, so "On" matches a stored "ON", and the number of
                // the first such pair is appended.
                if (strEnumVal.equalsIgnoreCase(enumPair.strEnumVal))
                {
                    hook.add(Integer.valueOf(enumPair.numEnumVal));
                    return true;
                }
            }
        }

        return false;
    }

    public boolean valueI2S(List<String> hook, int numVal, int cmdID, String paraName, int extend)
    {
        synchronized (readMutex)
        {
            if (!loaded || (hook == null))
            {
                return false;
            }

            TEEnumMapKey key = new TEEnumMapKey(cmdID, paraName, extend);
            List<TEEnumPair> list = (List<TEEnumPair>) enumMap.get(key);
            if (list == null)
            {
                return false;
            }

            for (int i = 0, len = list.size(); i < len; i++)
            {
                TEEnumPair enumPair = (TEEnumPair) list.get(i);
                // The number must match exactly, and only the first matching pair's text is
                // appended.
                if (enumPair.numEnumVal == numVal)
                {
                    hook.add(enumPair.strEnumVal);
                    return true;
                }
            }
        }

        return false;
    }

}
