/*
 * Looks up display names of performance event types. On first use, the names are read from a
 * language-specific XML file that is resolved inside the class's jar package. A single lazily
 * created instance holds a map keyed by the string "mainType-subType". getEventTypeName fills that
 * map only while it is empty, then answers from it, and falls back to a fixed text for unknown
 * pairs.
 */
package com.huawei.nglct.nemgr.necommon.performance.pfmconfig;

import com.huawei.core.util.common.JarPackage;
import com.huawei.core.util.common.TEJarPackageManager;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;
import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TEPfmEventTypeInterpreter {

    private static final String PFM_BASEEVENT_DATAS_FILE = "eventtypename";

    private  HashMap<Object, TEPfmEventType> eventTypeMap = new HashMap<Object, TEPfmEventType>();
    private static TEPfmEventTypeInterpreter _instance = null;

    /**
     * Synchronized, so concurrent first calls create just one instance. The map itself is filled
     * without any locking.
     */
    public static synchronized TEPfmEventTypeInterpreter getInstance(){
        if (null == _instance) {
            _instance = new TEPfmEventTypeInterpreter();
        }
        return _instance;
    }
    private TEPfmEventTypeInterpreter(){
        super();
    }
    public String getEventTypeName(int neid, int mainType,int subType){
        // Loading happens only while the map is empty. The neid of the first call is the one
        // passed to the loader, and if the file holds no param elements every call reads it again.
        if (eventTypeMap.isEmpty()) {
            loadStaticPfmBaseEventDatas(neid);
        }
        // The key must have the same form as the one built in the loader. Main 3 and sub 12 give
        // "3-12".
        String key = mainType+"-"+subType;
        if (eventTypeMap.containsKey(key)) {
            return eventTypeMap.get(key).getEventName();
        }else{
            return "UNKOWN";
        }
    }


    // Reads the event types from the language-specific XML file, keyed by "mainType-subType".
     void loadStaticPfmBaseEventDatas(int neid) {
        Document doc = getPfmXMLDoc(neid,PFM_BASEEVENT_DATAS_FILE);
        NodeList children = doc.getElementsByTagName("param");
        int size = children.getLength();
        for (int i = 0; i < size; i++) {
            // Each param element supplies m_usMainType, m_usSubType and m_eventName attributes.
            Element element = (Element)children.item(i);

            TEPfmEventType eventType = new TEPfmEventType();
            // A missing attribute reads as an empty string, so Integer.parseInt throws
            // NumberFormatException and loading stops part-way.
            eventType.setMainType(Integer.parseInt(element.getAttribute("m_usMainType")));
            eventType.setEventName(element.getAttribute("m_eventName"));
            eventType.setSubType(Integer.parseInt(element.getAttribute("m_usSubType")));

            // When a pair appears twice, the later element replaces the earlier one.
            eventTypeMap.put(eventType.getMainType()+"-"+eventType.getSubType(), eventType);
        }
    }
 

    private Document getPfmXMLDoc(int neid, String fileName) {
        // Builds CONFIG_PROFILE_PATH + "performance" + separator + fileName + "_" + the current
        // language + ".xml". That path is then appended to the resource path under nemgr and
        // necommon.
        StringBuffer filepath =
            new StringBuffer(TEPathManager.CONFIG_PROFILE_PATH).append("performance").append(File.separator).append(fileName).append("_").append(TESysManagerBean.getInstance().getlanguage()).append(".xml");

        JarPackage jarPackage = TEJarPackageManager.getInstance().getJarPackage(TEPfmEventTypeInterpreter.class);
        Document doc = TEParseXMLFile.parseFile(jarPackage,TEResourceManager.getPath()+"nemgr"+File.separator+
            "necommon" + File.separator +
            filepath.toString());
        return doc;
    }

}
