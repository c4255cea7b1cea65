/*
 * Loads RMON monitoring constants from XML resources in the jar that holds this class into
 * in-memory maps, and answers lookups on them. The monitored-object table is parsed eagerly when
 * the singleton is built. Each param's port, entity-port and path ranges are expanded into one
 * entry per port-path pair, grouped by board type. The event and event-name tables are parsed
 * lazily on their first lookup, from files named for the current language. The three init methods
 * share the path, doc, list and element fields as working state, so each overwrites the others'
 * values. Object lookups merge the static table with objects supplied by TERmonDataMgr, and
 * getPortPathName builds a display name from a port and a path.
 */
package com.huawei.nglct.nemgr.necommon.rmon;

import com.huawei.core.util.common.JarPackage;
import com.huawei.core.util.common.TEJarPackageManager;
import com.huawei.nglct.bscfg.equipment.TEEquipmentDescription;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.nelist.model.performance.TERMONPfmEvent;
import com.huawei.nglct.nelist.model.performance.TERMONPfmObjSelect;
import com.huawei.nglct.nelist.model.performance.TERmonDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * RMON 常量解析类，将 rmonalmpfmevent、
 * rmonpfmevent、rmonpfmobjselect 的 xml 解析为 TERMONPfmEvent 或 HashMap，
 * 相应信息仅存放于内存中
 *
 */
public class TERmonConstant
{
    /**
     * Exclusive lower bound of the first VCTRUNK range in getPortPathName; a port ID above it and
     * below VCTRUNK_PORT_MAX is shown as VCTRUNK plus its distance from this value.
     */
    private static final int VCTRUNK_PORT_MIN = 8192;
    
    /**
     * Exclusive upper bound, so port 10240 itself keeps the name looked up for it.
     */
    private static final int VCTRUNK_PORT_MAX = 10240;
    
    /**
     * Resource path of the XML file being parsed; each init method rebuilds it.
     */
    private StringBuffer path = null;
    
    /**
     * Event definitions keyed by EventID, filled once on the first getRmonEvent call from the file
     * for the language active at that moment.
     */
    private static HashMap<Integer, TERMONPfmEvent> hm_events = new HashMap<Integer, TERMONPfmEvent>();
    
    /**
     * Event names keyed by EventID, filled once by parseAlmPfmData and handed to callers as this
     * shared map itself.
     */
    private static HashMap<Integer, String> hm_almPfm = new HashMap<Integer, String>();
    
    /**
     * Monitored-object entries grouped by board type, one entry per port-path pair; filled in the
     * constructor and only read afterwards.
     */
    private HashMap<Integer, List<TERMONPfmObjSelect>> objSelectData = new HashMap<Integer, List<TERMONPfmObjSelect>>();
    
    /**
     * Built during class initialisation, so the object-selection XML is parsed the first time the
     * class is used.
     */
    private static TERmonConstant instance = new TERmonConstant();
    
    /**
     * Threshold at or above which a path ID triggers the port/path swap, and a port ID is named
     * VCTRUNK relative to this value.
     */
    private static int VCTRUNCK_PORT = 32768;
    
    private Document doc = null;
    
    private NodeList list = null;
    
    private Element element = null;
    
    /**
     * 构造方法  初始化常量配置表
     */
    private TERmonConstant()
    {
        // The map is freshly created by its initializer, so this branch runs on every
        // construction; only the private singleton construction reaches it, so the file is parsed
        // once.
        if (objSelectData.isEmpty())
        {
            initObjSelectData();
        }
    }
    
    /**
     * 根据网元ID及单板类型获取单板监测的某些类型的对象
     * 
     * @param neid
     * @param boardType
     * @return                指定网元和单板类型的单板监测的对象列表
     */
    public List<TERMONPfmObjSelect> getObjSelectData(int neid, int boardType)
    {
        // Returns a new list, so callers can change it without altering objSelectData, though the
        // entries themselves are shared. Static entries for the board type come first, then those
        // from TERmonDataMgr; neid only affects the second part, and no NE version filtering
        // happens here.
        List<TERMONPfmObjSelect> result = new ArrayList<TERMONPfmObjSelect>();
        
        //读取常量配置表支持的对象
        List<TERMONPfmObjSelect> list = objSelectData.get(boardType);
        // Board types absent from the file give null here, leaving only the data-manager entries.
        if (list != null)
        {
            int size = list.size();
            for (int i = 0; i < size; i++)
            {
                result.add(list.get(i));
            }
        }
        
        //获取 RMON 数据管理中支持的对象
        List<TERMONPfmObjSelect> objSelect = TERmonDataMgr.getInstance().getSupportObjectList(neid, boardType);
        if (objSelect != null && !objSelect.isEmpty())
        {
            result.addAll(objSelect);
        }
        
        return result;
    }
    
    /**
     * 解析“性能监测事件名称”的配置文件
     * 
     * @param neid
     * @return HashMap<Integer, String>
     */
    public HashMap<Integer, String> parseAlmPfmData(int neid)
    {
        // 告警名称只需解析一次即可
        if (hm_almPfm.isEmpty())
        {
            // neid does not affect parsing; the file chosen depends only on the current language.
            initAlmPfmData(neid);
        }
        return hm_almPfm;
    }
    
    /**
     * 根据主键：EventID 获取“Pfm Event”配置文件中的事件
     * 
     * @param neid
     * @param eventID
     * @return TERMONPfmEvent
     */
    public TERMONPfmEvent getRmonEvent(int neid, int eventID)
    {
        if (hm_events.isEmpty())
        {
            initEventData(neid);
        }
        // Returns null when no param carried this EventID.
        return hm_events.get(eventID);
    }
    
    /** 根据主键：EventID 解析“Pfm Event”的配置文件*/
    private void initEventData(int neid)
    {
        // 解析 rmonpfmevent 配置文件
        path = new StringBuffer("nemgr").append(File.separator)
            .append("necommon")
            .append(File.separator)
            .append("conf")
            .append(File.separator)
            .append("rmon")
            .append(File.separator)
            .append("rmonpfmevent")
            .append("_")
            .append(TESysManagerBean.getInstance().getlanguage())
            .append(".xml");
        // The file name carries the current language code, so cached events stay in the language
        // active at the first load.
        doc = getPfmXMLDoc(path.toString());
        list = doc.getElementsByTagName("param");
        int len = list.getLength();
        for (int i = 0; i < len; i++)
        {
            element = (Element) list.item(i);
            // EventID, HistoricalEvent, StatisticEvent, GroupID and PMLocation go through
            // Integer.parseInt. A missing attribute reads as an empty string, so it throws
            // NumberFormatException and the remaining params are not loaded.
            int eventID = Integer.parseInt(element.getAttribute("EventID"));
            String eventShortName = element.getAttribute("EventShortName");
            String eventName = element.getAttribute("EventName");
            int historicalEvent = Integer.parseInt(element.getAttribute("HistoricalEvent"));
            int statisticEvent = Integer.parseInt(element.getAttribute("StatisticEvent"));
            int groupID = Integer.parseInt(element.getAttribute("GroupID"));
            String unitName = element.getAttribute("UnitName");
            String fecUnitName = element.getAttribute("FecUnitName");
            String pMParameterName = element.getAttribute("PMParameterName");
            int pMLocation = Integer.parseInt(element.getAttribute("PMLocation"));
            TERMONPfmEvent event = new TERMONPfmEvent(eventID, eventShortName, eventName, historicalEvent, statisticEvent,
                groupID, unitName, pMParameterName, pMLocation, fecUnitName);
            // A later param with the same EventID replaces an earlier one.
            hm_events.put(event.getEventID(), event);
        }
        
    }
    
    /**
     * 解析“监测对象”的配置文件
     *
     */
    private void initObjSelectData()
    {
        // 解析 rmonpfmobjselect 配置文件
        path = new StringBuffer("nemgr").append(File.separator)
            .append("necommon")
            .append(File.separator)
            .append("conf")
            .append(File.separator)
            .append("rmon")
            .append(File.separator)
            .append("rmonpfmobjselect")
            .append(".xml");
        doc = getPfmXMLDoc(path.toString());
        list = doc.getElementsByTagName("param");
        List<Integer> portList = null;
        List<Integer> portTEList = null;
        List<Integer> pathList = null;
        // One template object serves every param; the attributes read below are set on it for each
        // row, overwriting the previous row's values before clones are stored.
        TERMONPfmObjSelect objSelect = new TERMONPfmObjSelect();
        int len = list.getLength();
        for (int i = 0; i < len; i++)
        {
            element = (Element) list.item(i);
            int brdType = Integer.parseInt(element.getAttribute("BrdType"));
            objSelect.setBrdType(brdType);
            long nEVerBegin = Long.parseLong(element.getAttribute("NEVerBegin"));
            objSelect.setNEVerBegin(nEVerBegin);
            long nEVerEnd = Long.parseLong(element.getAttribute("NEVerEnd"));
            objSelect.setNEVerEnd(nEVerEnd);
            int type = Integer.parseInt(element.getAttribute("Type"));
            objSelect.setType(type);
            // ObjType and OffsetPortId are optional and an empty attribute becomes 0, while
            // BrdType, Type and both NE version bounds must be numbers.
            int objType = 0;
            String objTypes = element.getAttribute("ObjType");
            if (objTypes != null && !"".equals(objTypes))
            {
                objType = Integer.parseInt(objTypes);
            }
            objSelect.setObjType(objType);
            
            String offsetPortIds = element.getAttribute("OffsetPortId");
            if (offsetPortIds != null && !"".equals(offsetPortIds))
            {
                objSelect.setOffsetPortId(Integer.parseInt(offsetPortIds));
            }
            else
            {
                objSelect.setOffsetPortId(0);
            }
            // Each attribute may hold ranges such as 1-3,5; an empty attribute yields an empty
            // list.
            portList = getListFromStr(element.getAttribute("PortId"));
            portTEList = getListFromStr(element.getAttribute("PortIdTE"));
            pathList = getListFromStr(element.getAttribute("PathId"));
            
            expendPortPath(brdType, portList, portTEList, pathList, objSelect);
        }
        
    }
    
    /**
     *对监测对象进行扩展处理
     *
     * @param boardType
     * @param portList
     * @param portTEList
     * @param pathList
     * @param objSelect
     */
    private void expendPortPath(int boardType, List<Integer> portList, List<Integer> portTEList,
        List<Integer> pathList, TERMONPfmObjSelect objSelect)
    {
        // 如果端口个数和实体端口的个数不相同，直接返回
        if (portList.size() != portTEList.size())
        {
            // Ports and entity ports are paired by index, so a row whose two lists differ in
            // length adds nothing to the table.
            return;
        }
        
        int port = 0;
        int portTE = 0;
        int path = 0;
        
        List<TERMONPfmObjSelect> objList = null;
        
        int portCount = portList.size();
        
        // Every port pair is crossed with every path. PortId 1-2, PortIdTE 3-4 and PathId 0-1 give
        // four entries: (1,3,0), (1,3,1), (2,4,0), (2,4,1). An empty PathId list adds no entries.
        for (int i = 0; i < portCount; i++)
        {
            port = portList.get(i);
            portTE = portTEList.get(i);
            objSelect.setPortId(port);
            objSelect.setPortIdTE(portTE);
        
            int pathCount = pathList.size();
            
            for (int j = 0; j < pathCount; j++)
            {
                path = pathList.get(j);
                objSelect.setPathId(path);
                
                if (objSelectData.containsKey(boardType))
                {
                    objList = objSelectData.get(boardType);
                    // A clone is stored because the template keeps changing on later iterations
                    // and rows.
                    objList.add((TERMONPfmObjSelect) objSelect.clone());
                }
                else
                {
                    objList = new ArrayList<TERMONPfmObjSelect>();
                    objList.add((TERMONPfmObjSelect) objSelect.clone());
                    objSelectData.put(boardType, objList);
                }
            }
        }
    }
    
    /**
     * 按照“,”和“-”截取字符串，生成整数的集合列表
     * 
     * @param value : "1-15,17-50,100-150"
     * @return List<Integer>
     */
    private List<Integer> getListFromStr(String value)
    {
        List<Integer> list = new ArrayList<Integer>();
        // Null, empty or blank input yields an empty list.
        if (null == value || "".equals(value.trim()))
        {
            return list;
        }
        
        String[] portlistStr = value.split(",");
        String portStr = null;
        int minportno = -1;
        int maxportno = -1;
        
        // Comma segments are read last to first, while each range expands upward, so "1-3,5"
        // yields [5, 1, 2, 3]. Lookups that return the first match depend on this order.
        for (int i = portlistStr.length - 1; i >= 0; i--)
        {
            portStr = portlistStr[i];
            // Empty segments, as in "1,,2", are skipped.
            if (portStr == null || portStr.equals(""))
            {
                continue;
            }
            
            portStr = portStr.trim();
            
            // Only a hyphen after the first character marks a range, so "-5" is parsed as the
            // single number -5; a range whose minimum exceeds its maximum adds nothing.
            if (portStr.indexOf("-") > 0)
            {
                minportno = Integer.parseInt(portStr.split("-")[0]);
                maxportno = Integer.parseInt(portStr.split("-")[1]);
                for (int portno = minportno; portno <= maxportno; portno++)
                {
                    list.add(Integer.valueOf(portno));
                }
            }
            else
            {
                list.add(Integer.valueOf(portStr));
            }
        }
        
        return list;
    }
    
    /**
     * 解析“性能监测事件名称”的配置文件
     */
    private void initAlmPfmData(int neid)
    {
        // 解析 rmonalmpfmevent 配置文件
        path = new StringBuffer("nemgr").append(File.separator)
            .append("necommon")
            .append(File.separator)
            .append("conf")
            .append(File.separator)
            .append("rmon")
            .append(File.separator)
            .append("rmonalmpfmevent")
            .append("_")
            .append(TESysManagerBean.getInstance().getlanguage())
            .append(".xml");
        // Like the event file, the name file is chosen by language and cached after the first
        // load.
        doc = getPfmXMLDoc(path.toString());
        list = doc.getElementsByTagName("param");
        
        int len = list.getLength();
        for (int i = 0; i < len; i++)
        {
            element = (Element) list.item(i);
            int eventID = Integer.parseInt(element.getAttribute("EventID"));
            String eventName = element.getAttribute("EventName");
            // A later duplicate EventID overwrites the earlier name.
            hm_almPfm.put(eventID, eventName);
        }
    }
    
    /**
     * 从各 xml 配置文件里解析数据成 Document
     * 
     * @param path
     * @return Document parse file document
     */
    private Document getPfmXMLDoc(String path)
    {
        Document doc = null;
        try
        {
            // Resolves the path inside the jar that contains this class rather than on the file
            // system.
            JarPackage jarPackage = TEJarPackageManager.getInstance().getJarPackage(TERmonConstant.class);
            doc = TEParseXMLFile.parseFile(jarPackage, path);
        }
        catch (Exception e)
        {
            // Any failure is logged and null is returned.
            TELogFactory.getNormalLogger().error("Parse File fail!", e);
        }
        return doc;
    }
    
    public static TERmonConstant getInstance()
    {
        return instance;
    }
    
    /**
     * Reads the board type in the slot, then returns, as text, the ObjType of the first entry
     * whose port and path both match; "96" when none matches.
     */
    public String getObjType(int neid, int slotID, int portID, int pathID)
    {
        TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
        int boardType = cfgDataMgr.getBoardType(neid, slotID);
        
        List<TERMONPfmObjSelect> list = getObjSelectData(neid, boardType);
        String objType = "96";
        TERMONPfmObjSelect objSelect = null;
        int size = list.size();
        for (int i = 0; i < size; i++)
        {
            objSelect = list.get(i);
            
            if (objSelect.getPortId() == portID && objSelect.getPathId() == pathID)
            {
                objType = String.valueOf(objSelect.getObjType());
                break;
            }
        }
        
        return objType;
    }
    
    /**
     * Returns the offset of the first entry for the port, ignoring path. It returns 0 when the
     * port is absent, which is also the value stored for an empty OffsetPortId.
     */
    public int getOffsetPortId(int neid, int slotID, int portID)
    {
        TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
        int boardType = cfgDataMgr.getBoardType(neid, slotID);
        
        List<TERMONPfmObjSelect> list = getObjSelectData(neid, boardType);
        TERMONPfmObjSelect objSelect = null;
        int size = list.size();
        for (int i = 0; i < size; i++)
        {
            objSelect = list.get(i);
            if (objSelect.getPortId() == portID)
            {
                return objSelect.getOffsetPortId();
            }
            
        }
        return 0;
    }
    
    /**
     * Searches by ObjType instead of port and returns the negated offset, so an entry with offset
     * 100 gives -100; 0 if nothing matches.
     */
    public int getReverseOffsetPortId(int neid, int slotID, int objType)
    {
        TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
        int boardType = cfgDataMgr.getBoardType(neid, slotID);
        
        List<TERMONPfmObjSelect> list = getObjSelectData(neid, boardType);
        TERMONPfmObjSelect objSelect = null;
        int size = list.size();
        for (int i = 0; i < size; i++)
        {
            objSelect = list.get(i);
            if (objSelect.getObjType() == objType)
            {
                return -objSelect.getOffsetPortId();
            }
        }
        return 0;
    }
    
    // 根据网元id,槽位号,板卡类型,端口号,path号,获取端口-path名称
    public static String getPortPathName(int neid, int slotID, int boardType, int portID, int pathID)
    {
        // 有些单板的端口和path是倒置的，在这里换回来
        if ((1557 == boardType || 1067 == boardType || 2217 == boardType || TESpecialAttrMgr.getInstance()
            .isCPSupport(neid, slotID, "TE_FUNC_RMON", "RMON_ATTR_SUPPORT_VCGPORT"))
            && pathID >= VCTRUNCK_PORT)
        {
            // Example: board 1557 with portID 1 and pathID 32770 continues as portID 32770, pathID
            // 1. It ends up named VCTRUNK2-1 unless port 32770 has port type 1025.
            int tmpID = portID;
            portID = pathID;
            pathID = tmpID;
        }
        
        // 获得端口名称
        String portName = "";
        
        TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
        // The NE's device type decides which naming source is used below.
        int neType = TEGetNEDomainVersion.getInstance().getDevType(cfgDataMgr.getNE(neid).getNEType());
        
        // 配置域支持的单板， 获取对应的物理名
        if (TEEquipmentDescription.getInstance().isContainDomain(neType, 16))
        {
            portName = cfgDataMgr.getPortNameForPTN(neid, slotID, boardType, portID);
        }
        
        // 不支持配置域的单板，获取常量表里面配置的名称
        else
        {
            // 以太端口名称
            if (1557 == boardType
                || TESpecialAttrMgr.getInstance().isCPSupport(neid, slotID, "TE_FUNC_RMON", "RMON_ATTR_SUPPORT_ETHPORTNAME"))
            {
                portName = TEDataConverter.getPortName(neid, slotID, boardType, portID, String.valueOf(4));
            }
            else
            {
                // 网管芯片模板存在一些端口作为单板管理的网口的情况
                if (TEPortModelConfigurationDataMgr.getInstance()
                    .isExistPortType(neid, boardType, portID, 1025))
                {
                    portName = TEConfigurationDataMgr.getMACName(portID);
                }
                else
                {
                    portName = cfgDataMgr.getPortName(neid, slotID, boardType, portID);
                }
            }
        }
        
        // VCTRUNK
        if (VCTRUNK_PORT_MIN < portID && VCTRUNK_PORT_MAX > portID)
        {
            portName = "VCTRUNK" + (portID - VCTRUNK_PORT_MIN);
        }
        else
        {
            if (portID >= VCTRUNCK_PORT)
            {
                portName = "VCTRUNK" + (portID - VCTRUNCK_PORT);
            }
        }
        
        // pathID不为0且端口不是网管网口时，追加path
        if (pathID != 0
            && !TEPortModelConfigurationDataMgr.getInstance().isExistPortType(neid, boardType, portID,
                1025))
        {
            // otn简单模式端口，特殊显示
            if (TEOTNModelDataMgr.getInstance().isSupportSimpleModePort(boardType, portID) && pathID > 1200)
            {
                portName = portName + "-" + TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(pathID);
            }
            else
            {
                portName = portName + "-" + pathID;
            }
        }
        
        return portName;
    }
}
