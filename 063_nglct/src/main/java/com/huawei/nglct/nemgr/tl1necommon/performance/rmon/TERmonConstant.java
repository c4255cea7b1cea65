/*
 * Loads RMON performance settings from XML files named by the current system language and serves
 * them from in-memory caches, each filled on the first query that finds it empty. Event
 * definitions are keyed by short name and can also be found by numeric event ID. Alarm-performance
 * names map an event ID to its name. Object-selection entries are filtered by the NE host version
 * and grouped by board type. One shared instance comes from getInstance, and no shown method
 * clears a cache, so the neid passed on the first load decides what is cached.
 */
package com.huawei.nglct.nemgr.tl1necommon.performance.rmon;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.tl1.TEAIDAndTypeList;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TERmonConstant
{

    /**
     * Scratch state reused by each init method; every load overwrites it.
     */
    private StringBuffer path = null;

    /**
     * Static event cache keyed by a TERMONPfmEventKey built from EventShortName; a later param
     * with the same short name replaces an earlier one.
     */
    private static HashMap hm_events = new HashMap();

    /**
     * Static cache from event ID to EventName; a repeated ID keeps the last name read.
     */
    private static HashMap hm_almPfm = new HashMap();

    /**
     * Board type to its TERMONPfmObjSelect entries, one entry per port and path pair.
     */
    private HashMap<Integer, List> objSelectData = new HashMap<Integer, List>();

    private static TERmonConstant instance = null;

    private Document doc = null;

    private NodeList list = null;

    private Element element = null;

    private Logger log = TELogFactory.getNormalLogger();

    private TEAIDAndTypeList aidAndTypeList = null;

    private TERmonConstant()
    {
    }

    public List parseObjSelectData(int neid, int boardType)
    {
        // Loading depends only on emptiness, so if no row matches this NE's version, the file is
        // parsed again on every call.
        if (0 == objSelectData.size())
        {
            initObjSelectData(neid);
        }

        // Returns a new list of the cached references, so callers may add or remove items without
        // changing the cache.
        List result = new ArrayList();
        // A board type with no entries yields an empty list rather than null.
        List list = objSelectData.get(boardType);
        if (list != null)
        {
            int m = list.size();
            for (int i = 0; i < m; i++)
            {
                result.add(list.get(i));
            }
        }
        return result;
    }

    public HashMap parseAlmPfmData(int neid)
    {
        if (0 == hm_almPfm.size())
        {
            initAlmPfmData(neid);
        }
        // Returns the cache map itself, so caller changes are seen by later calls.
        return hm_almPfm;
    }

    public TERMONPfmEvent getRmonEvent(int neid, TERMONPfmEventKey key)
    {
        if (hm_events.isEmpty())
        {
            initEventData(neid);
        }
        return (TERMONPfmEvent) hm_events.get(key);
    }

    public TERMONPfmEvent getRmonEventByEventID(int neid, int eventID)
    {
        if (hm_events.isEmpty())
        {
            initEventData(neid);
        }
        // Linear scan of the cache; if two events share an ID, whichever the hash iteration
        // reaches first is returned.
        Iterator it = hm_events.entrySet().iterator();
        while (it.hasNext())
        {
            Map.Entry entry = (Map.Entry) it.next();
            TERMONPfmEvent event = (TERMONPfmEvent) entry.getValue();

            if (eventID == event.getEventID())
            {
                return event;
            }
        }
        return null;
    }

    private void initEventData(int neid)
    {
        path = new StringBuffer("nemgr").append(File.separator).append("tl1necommon")
                .append(File.separator).append("conf").append(File.separator).append("performance")
                .append(File.separator).append("boardattribute").append(File.separator).append("rmon")
                .append(File.separator).append("rmonpfmevent").append("_").append(
                        TESysManagerBean.getInstance().getlanguage()).append(".xml");

        doc = this.getPfmXMLDoc(neid, path.toString());
        list = doc.getElementsByTagName("param");

        int len = list.getLength();
        for (int i = 0; i < len; i++)
        {
            element = (Element) list.item(i);
            // Numeric attributes must hold decimal integers, or the Integer constructor throws
            // NumberFormatException and the load stops partway through.
            int eventID = new Integer(element.getAttribute("EventID")).intValue();
            String eventShortName = element.getAttribute("EventShortName");
            String eventName = element.getAttribute("EventName");
            int historicalEvent = new Integer(element.getAttribute("HistoricalEvent")).intValue();
            int statisticEvent = new Integer(element.getAttribute("StatisticEvent")).intValue();
            int pMLocation = new Integer(element.getAttribute("PMLocation")).intValue();
            int groupID = new Integer(element.getAttribute("GroupID")).intValue();
            String unitName = element.getAttribute("UnitName");
            String pMParameterName = element.getAttribute("PMParameterName");

            TERMONPfmEvent event = new TERMONPfmEvent(eventID, eventShortName, eventName, historicalEvent,
                    statisticEvent, groupID, unitName, pMParameterName, pMLocation);

            // The key uses only the short name, which is what getRmonEvent callers must supply.
            TERMONPfmEventKey eventKey = new TERMONPfmEventKey(eventShortName);
            hm_events.put(eventKey, event);
        }
    }

    private void initObjSelectData(int neid)
    {

        path = new StringBuffer("nemgr").append(File.separator).append("tl1necommon")
                .append(File.separator).append("conf").append(File.separator).append("performance")
                .append(File.separator).append("boardattribute").append(File.separator).append("rmon")
                .append(File.separator).append("rmonpfmobjselect").append("_").append(
                        TESysManagerBean.getInstance().getlanguage()).append(".xml");
        log.info("TERmonConstant ------ initObjSelectData(), TEResourceManager.getPath() = "
                +  TEResourceManager.getPath() );
        log.info("TERmonConstant ------ initObjSelectData(), path = "
                + path);

        doc = this.getPfmXMLDoc(neid, path.toString());
        list = doc.getElementsByTagName("param");
        
        TETL1NE ne = (TETL1NE) TENEListUtils.getNEObj(neid);
        String neVersion = ne.getHostVersion();
        // Turns the host version into a number that can be compared with the per-row NEVerBegin
        // and NEVerEnd bounds.
        long neVer = getNEVerLong(neVersion);

        List<Integer> portList = null;
        List<Integer> portTEList = null;
        List<Integer> pathList = null;
        int len = list.getLength();
        for (int i = 0; i < len; i++)
        {
            element = (Element) list.item(i);

            int brdType = new Integer(element.getAttribute("BrdType")).intValue();
            long nEVerBegin = new Long(element.getAttribute("NEVerBegin")).longValue();
            long nEVerEnd = new Long(element.getAttribute("NEVerEnd")).longValue();
            int type = new Integer(element.getAttribute("Type")).intValue();
            
            // Both bounds are inclusive: a row is kept when NEVerBegin <= neVer <= NEVerEnd.
            if (neVer < nEVerBegin || neVer > nEVerEnd)
            {
                continue;
            }
            portList = getListFromStr(element.getAttribute("PortId"));
            portTEList = getListFromStr(element.getAttribute("PortIdTE"));
            pathList = getListFromStr(element.getAttribute("PathId"));

            // Rows for the same board type accumulate into one list across the loop.
            expendPortPath(brdType, portList, portTEList, pathList, type, nEVerBegin,
                    nEVerEnd);
        }
    }

    /**
     * 根据传入的portList、pathList的值，取出所有
     * portList、pathList的配置
     */
    private void expendPortPath(int boardType, List<Integer> portList,
            List<Integer> portTEList, List<Integer> pathList, int type, long nEVerBegin,
            long nEVerEnd)
    {
        int port = 0;
        int portTE = 0;
        int path = 0;

        List objList = null;

        // Each port is paired with the PortIdTE value at the same index, so portTEList needs at
        // least as many entries as portList.
        int m = portList.size();
        for (int i = 0; i < m; i++)
        {
            port = portList.get(i).intValue();
            portTE = portTEList.get(i).intValue();

            int n = pathList.size();
            // Builds the cross product of ports and paths. For example, two ports and three paths
            // give six objects, each carrying the same board, type and version bounds.
            for (int j = 0; j < n; j++)
            {
                path = pathList.get(j).intValue();
                TERMONPfmObjSelect objSelect = new TERMONPfmObjSelect(boardType,
                        nEVerBegin, nEVerEnd, type, port, path, portTE);
                // Appends to the existing group so that several XML rows for one board type share
                // one list.
                if (objSelectData.containsKey(boardType))
                {
                    objList = objSelectData.get(boardType);
                    objList.add(objSelect);
                } else
                {
                    objList = new ArrayList();
                    objList.add(objSelect);
                    objSelectData.put(boardType, objList);
                }
            }
        }
    }

    /**
     * Parses a comma-separated list of numbers and inclusive ranges; null or blank input gives an
     * empty list.
     */
    private List<Integer> getListFromStr(String value)
    {
        List list = new ArrayList();
        if (!(null == value || "".equals(value.trim())))
        {
            String[] portlistStr = value.split(",");
            String portStr = null;
            int minportno = -1;
            int maxportno = -1;

            // Tokens are read from last to first, so "3,1-2" yields [1, 2, 3]: the range is added
            // first in ascending order, then 3.
            for (int i = portlistStr.length - 1; i >= 0; i--)
            {
                portStr = portlistStr[i];
                // Skips empty tokens such as the one between two adjacent commas.
                if (portStr == null || portStr.equals("")) // 当前元素值
                {
                    continue;
                }
                portStr = portStr.trim();
                // Requiring the dash past index 0 means a token that starts with "-" is parsed as
                // a single negative number, not a range.
                if (portStr.indexOf("-") > 0)
                {
                    minportno = Integer.parseInt(portStr.split("-")[0]);
                    maxportno = Integer.parseInt(portStr.split("-")[1]);

                    // A range whose start exceeds its end, such as "5-3", adds nothing.
                    for (int portno = minportno; portno <= maxportno; portno++)
                    {
                        list.add(Integer.valueOf(portno));
                    }
                } else
                {
                    list.add(Integer.valueOf(portStr));
                }

            }
        }
        return list;
    }

    private void initAlmPfmData(int neid)
    {
        path = new StringBuffer("nemgr").append(File.separator).append("tl1necommon")
                .append(File.separator).append("conf").append(File.separator).append("performance")
                .append(File.separator).append("boardattribute").append(File.separator).append("rmon")
                .append(File.separator).append("rmonalmpfmevent").append("_").append(
                        TESysManagerBean.getInstance().getlanguage()).append(".xml");

        doc = this.getPfmXMLDoc(neid, path.toString());

        list = doc.getElementsByTagName("param");

        int len = list.getLength();
        for (int i = 0; i < len; i++)
        {
            element = (Element) list.item(i);
            int eventID = new Integer(element.getAttribute("EventID")).intValue();
            String eventName = element.getAttribute("EventName");
            // Keys are Integer, so lookups must use Integer event IDs.
            hm_almPfm.put(new Integer(eventID), eventName);
        }
    }

    private Document getPfmXMLDoc(int neid, String path)
    {
        // The relative path is appended directly to the resource root with no separator added.
        String filepath =  TEResourceManager.getPath() + path;
        Document doc = null;

        try
        {
            doc = TEParseXMLFile.parseFile("com.huawei.weblct.tl1necommon", filepath);
        } catch (Exception e)
        {
            // A parse failure is logged and the method returns null.
            TELogFactory.getNormalLogger().error("TERmonConstant.getPfmXMLDoc() fail!", e);
        }
        return doc;
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized TERmonConstant getInstance()
    {
        if (instance == null)
        {
            instance = new TERmonConstant();
        }
        return instance;
    }

    /**
     * @return 返回 aidAndTypeList。
     */
    public TEAIDAndTypeList getAidAndTypeList()
    {
        return aidAndTypeList;
    }

    /**
     * @param aidAndTypeList
     *            要设置的 aidAndTypeList。
     */
    public void setAidAndTypeList(TEAIDAndTypeList aidAndTypeList)
    {
        this.aidAndTypeList = aidAndTypeList;
    }

    /**
     * Converts a dotted NE version string into a number by dropping the dots and reading it as hex.
     */
    private long getNEVerLong(String strVer)
    {
        String ver = strVer.replace(".", "");
        // For example, "1.2.3" becomes "123" and decodes to 0x123 = 291, so "1.2.10" gives 0x1210
        // = 4624.
        Long lon = Long.decode("0x" + ver);
        long lonvalue = lon.longValue();
        return lonvalue;
    }
}
