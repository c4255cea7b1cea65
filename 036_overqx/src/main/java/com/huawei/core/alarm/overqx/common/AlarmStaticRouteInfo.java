/*
 * Keeps a static table from alarm ID to alarm name, filled from the AlarmContent elements of an
 * XML file by loadAlarmStaticInfo and read by the two lookup methods. It works like
 * AlarmStaticInfo but keeps no alarm type. Its table is separate from AlarmStaticInfo's, so the
 * two loads never share entries. Lookups made before any load find nothing and return the UNKNOWN
 * values.
 */
package com.huawei.core.alarm.overqx.common;

import com.huawei.vmf.adapter.common.utilty.XmlParser;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Node;

public abstract class AlarmStaticRouteInfo
{
    /**
     * Keyed by alarm ID; entries accumulate across loads, and a repeated ID replaces the earlier
     * name.
     */
    private static final Map<Integer, AlarmRouteInfo> ALARMRouteINFOS = new HashMap<Integer, AlarmRouteInfo>();
    private static final String ALARMCONTENT = ".//AlarmContent";
    private static final String ATTR_ALARMID = "alarmid";
    private static final String ATTR_ALARMNAME = "alarmName";
    
    public static final String UNKNOWN_ALARMNAME = "";
    public static final int UNKNOWN_ALARMID = -1;
    public static final int UNKNOWN_ALARMTYPE = -1;
    
    /**
     * get name of an alarm by ID
     * 
     * @param iAlarmID
     * @return name
     */
    public static String getAlarmNameByID(int iAlarmID)
    {
        // An ID with no entry gives the empty name.
        String strAlarmName = UNKNOWN_ALARMNAME;
        AlarmRouteInfo alarmInfo = ALARMRouteINFOS.get(iAlarmID);
        if (alarmInfo != null)
        {
            strAlarmName = alarmInfo.getAlarmName();
        }
        
        return strAlarmName;
    }
    
    /**
     * get id of an alarmInfo by name
     * 
     * @param strAlarmName
     * @return id
     */
    public static int getAlarmIDByName(String strAlarmName)
    {
        int iAlarmID = UNKNOWN_ALARMID;
        
        // This is a linear scan; a null name never matches, and with duplicate names the ID found
        // depends on HashMap iteration order.
        Iterator<Map.Entry<Integer, AlarmRouteInfo>> it = ALARMRouteINFOS.entrySet().iterator();
        
        while (it.hasNext())
        {
            Map.Entry<Integer, AlarmRouteInfo> entry = it.next();
            AlarmRouteInfo alarmInfo = entry.getValue();
            if (alarmInfo.getAlarmName() != null && alarmInfo.getAlarmName().equals(strAlarmName))
            {
                iAlarmID = alarmInfo.getAlarmID();
                break;
            }
        }
        
        return iAlarmID;
    }
    
    public static void loadAlarmStaticInfo(String strFilepath)
    {
        Document alarmInfoDom = XmlParser.parse(strFilepath);
        
        if(alarmInfoDom == null)
        {
            return;
        }
        
        List<Node> alarmElements = alarmInfoDom.selectNodes(ALARMCONTENT);
        
        AlarmRouteInfo alarmInfo = null;
        // If selectNodes returns null, nothing is loaded; an empty list likewise adds nothing.
        if(alarmElements != null){
            for(Node alarmNode : alarmElements)
            {
                Element alarmElement = (Element) alarmNode;
                String alarmID = alarmElement.attributeValue(ATTR_ALARMID);
                String alarmName = alarmElement.attributeValue(ATTR_ALARMNAME);
                alarmInfo = new AlarmRouteInfo();
                // A missing or non-numeric alarmid makes Integer.parseInt throw, which ends the
                // load at this element and keeps the earlier ones.
                alarmInfo.setAlarmID(Integer.parseInt(alarmID));
                alarmInfo.setAlarmName(alarmName);
                // Integer.valueOf parses the same string again for the boxed key, so the key and
                // the stored ID always agree.
                ALARMRouteINFOS.put(Integer.valueOf(alarmID), alarmInfo);
            }
        }
        
    }
    
    /**
     * Holds one ID and name; the load method replaces the defaults of zero and empty before the
     * entry is stored.
     */
    private static class AlarmRouteInfo
    {
        private int iAlarmID;
        private String strAlarmName;
        private AlarmRouteInfo()
        {
            iAlarmID = 0;
            strAlarmName = "";
        }
        
        private int getAlarmID()
        {
            return iAlarmID;
        }
        
        private void setAlarmID(int iAlarmID)
        {
            this.iAlarmID = iAlarmID;
        }
        
        private String getAlarmName()
        {
            return strAlarmName;
        }
        
        private void setAlarmName(String strAlarmName)
        {
            this.strAlarmName = strAlarmName;
        }
        
    }
}
