/*
 * Loads performance event definitions from two XML files into one static map keyed by event ID,
 * and answers lookups either by ID or by name, board type, location and direction. The single
 * instance fills the map when it is built, and each lookup method reloads the files if it finds
 * the map empty. The map is static, so one load serves every caller, and setEventMap swaps the map
 * out from under all of them. Files are read in a fixed order, and an entry from a later file
 * replaces any earlier entry with the same event ID.
 */
package com.huawei.nglct.tl1.nemanager;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 *  Description:PFM xml配置参数加载类<br>
 */
public class TETL1PfmEventsDataLoader
{
    /**
     * TL1 PFM层基本事件描述配置文件
     */
    private static final String TL1_PFM_BASEEVENT_DATAS_FILE = "pfmbaseeventdatas_TL1";
    
    /**
     * TL1 MARINE PFM层基本事件描述配置文件
     */    
    private static final String TL1_PFM_MARINE_BASEEVENT_DATAS_FILE = "pfmbaseeventdatas_TL1_MARINE";
    
    /**
     * 事件映射表
     */
    @SuppressWarnings("rawtypes")
    private static HashMap eventMap = new HashMap();
    
    /**
     * 类实例
     */
    private static TETL1PfmEventsDataLoader instance = null;
    
    /**
     * 获取类实例
     * @return 类实例
     */
    public synchronized static TETL1PfmEventsDataLoader getInstance()
    {
        // Synchronized on the class, so two threads making the first call at the same moment still
        // create only one instance.
        if(null == instance)
        {
            instance = new TETL1PfmEventsDataLoader();
        }
        return instance;
    }    
    
    /**
     * 构造函数
     */
    private TETL1PfmEventsDataLoader()
    {
        // The map is static and outlives any one instance, so it is loaded only when empty; the -1
        // NE ID takes no part in locating the files.
        if(eventMap.isEmpty())
        {
            loadStaticPfmBaseEventDatas(-1);
        }
    }
    
    /** 
     * 根据事件找到需要的事件描述
     * @param neid 网元ID
     * @param eventID 事件ID
     * @return 事件描述
     */
    public TETL1PfmBsEvent getTL1PfmBsEvent(int neid,int eventID)
    {
        // The map can be empty here if loading failed at construction or setEventMap installed an
        // empty map, so the files are read again before the lookup.
        if(eventMap.isEmpty())
        {
            this.loadStaticPfmBaseEventDatas(neid);
        }
        
        // Keys are boxed event IDs, as put by parseXML, so an unknown ID gives null rather than an
        // exception.
        return (TETL1PfmBsEvent)eventMap.get(eventID);
    }
    
    /** 
     * 初始化加载XML数据
     */
    final void loadStaticPfmBaseEventDatas(final int neid)
    {
        // The base file goes first; any event ID that is also in the language file below is then
        // overwritten by that file's entry.
        parseXML(neid,TL1_PFM_BASEEVENT_DATAS_FILE);
        // The language code is appended to the name, giving
        // pfmbaseeventdatas_TL1_MARINE_<language>, and getPfmXMLDoc then adds the .xml extension.
        parseXML(neid,TL1_PFM_MARINE_BASEEVENT_DATAS_FILE+"_"+TESysManagerBean.getInstance().getlanguage());
    }
    
    /** 
     * 解析XML文档
     *
     */
    void parseXML(int neid,String fileName)
    {
        Document doc = null;
        try
        {
            // A file that cannot be found or parsed is logged and skipped, so the map keeps
            // whatever earlier files added and loading goes on with the next file.
            doc = getPfmXMLDoc(neid,fileName);   
            
        }
        catch(Exception e)
        {
            TELogFactory.getNormalLogger().error(e.toString(),e);
            return;
        }
        // Every "param" element anywhere in the document becomes one event, whatever its depth.
        NodeList children = doc.getElementsByTagName("param");
        int size = children.getLength();
        for (int i = 0; i < size; i++)
        {         
            Element element =(Element)children.item(i);
            //以下代码依次读取一个参数中的字段信息
            TETL1PfmBsEvent event = new TETL1PfmBsEvent();
            // The parse calls sit outside the try, so a missing or non-numeric attribute throws
            // NumberFormatException to the caller; events stored before that element stay in the
            // map.
            event.setEventID(Integer.parseInt(element.getAttribute("eventID")));
            event.setEventName(element.getAttribute("eventName"));
            event.setFbType(Integer.parseInt(element.getAttribute("fbType")));
            event.setEventType(Integer.parseInt(element.getAttribute("eventType")));
            event.setValueType(Integer.parseInt(element.getAttribute("valueType")));
            event.setThresholdType(Integer.parseInt(element.getAttribute("thresholdType")));
            event.setLocation(Integer.parseInt(element.getAttribute("location")));
            event.setDirection(Integer.parseInt(element.getAttribute("direction")));
            event.setMinThr15m(Integer.parseInt(element.getAttribute("minThr15m")));
            event.setMaxThr15m(Integer.parseInt(element.getAttribute("maxThr15m")));
            event.setMinThr24h(Integer.parseInt(element.getAttribute("minThr24h")));
            event.setMaxThr24h(Integer.parseInt(element.getAttribute("maxThr24h")));
            event.setDftThr15m(Integer.parseInt(element.getAttribute("dftThr15m")));
            event.setDftThr24h(Integer.parseInt(element.getAttribute("dftThr24h")));
            // Unit is the only attribute parsed as a float; the other numeric attributes must be
            // whole numbers.
            event.setUnit(Float.parseFloat(element.getAttribute("unit")));
            event.setUnitName(element.getAttribute("unitName"));
            event.setPmParameterName(element.getAttribute("pmParameterName"));
        	event.setDescription(element.getAttribute("description"));
        	
            // A duplicate event ID replaces the earlier event, so the last element with that ID
            // wins.
            eventMap.put(event.getEventID(), event);            
        }
    }
    
    /** 
     * 根据设备类型取得PFM基本事件XML对象
     * @param fileName       XML文件名称
     * @return PFM基本事件XML对象
     */
    private Document getPfmXMLDoc(final int neid,final String fileName) throws Exception
    {
    	
        // Builds <resource path>/nemgr/tl1necommon/conf/<fileName>.xml with the platform
        // separator, e.g. fileName pfmbaseeventdatas_TL1 gives .../conf/pfmbaseeventdatas_TL1.xml.
        StringBuffer filepath = new StringBuffer(TEResourceManager.getPath());
        filepath.append(File.separator);
        filepath.append("nemgr");
        filepath.append(File.separator);
        filepath.append("tl1necommon"); 
        filepath.append(File.separator);
        filepath.append("conf");
        filepath.append(File.separator);
        filepath.append(fileName);
        filepath.append(".xml");
        return TEParseXMLFile.parseFile("com.huawei.weblct.tl1necommon",
                filepath.toString());
    }
    
    /** 
     * 根据数据板卡ID找到需要的事件描述
     * @param neid 网元ID
     * @param aidType 数据板卡ID
     * @param eventName 事件名称
     * @param location  位置
     * @param direction  方向
     * @return 事件描述
     */
    public TETL1PfmBsEvent getTL1PfmBsEvent(int neid,final int aidType, final String eventName,final int location,final int direction)
    {
        if(eventMap.isEmpty())
        {
            this.loadStaticPfmBaseEventDatas(neid);
        }
        
        // This is a linear scan over all events, and it returns the first event that matches on
        // all four fields; if several match, HashMap order decides which one, and if none match
        // the result is null.
        Iterator iterator = eventMap.keySet().iterator();
        while(iterator.hasNext())
        {
           Integer eventID = (Integer)iterator.next();
           TETL1PfmBsEvent event= (TETL1PfmBsEvent)eventMap.get(eventID);
           if(event.getEventName().equals(eventName)&& event.getFbType()==aidType && event.getLocation()==location && event.getDirection()==direction)
           {
        	   return event;
           }
        }
        return null;
    }

    /**
     * returns the eventMap
     */
    @SuppressWarnings("rawtypes")
    public HashMap getEventMap()
    {
        // Returns the shared map itself, not a copy, so changes the caller makes affect every
        // later lookup.
        return eventMap;
    }

    /**
     * set eventMap
     * @param map eventMap
     */
    @SuppressWarnings("rawtypes")
    public static void setEventMap(HashMap map)
    {
    	// Replaces the map for every user of the class; an empty map makes the next lookup reload
    	// from XML, and a null map makes the isEmpty checks throw NullPointerException.
    	eventMap = map;
    }
}
