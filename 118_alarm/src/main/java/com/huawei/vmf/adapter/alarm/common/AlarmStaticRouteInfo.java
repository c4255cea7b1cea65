package com.huawei.vmf.adapter.alarm.common;

import com.huawei.vmf.adapter.common.utilty.XmlParser;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * Class providing alarmid and its related interfaces, including loading infomation of alarm and getting name of the alarm.
 * 
 */
public abstract class AlarmStaticRouteInfo {
    
    /**
     * Keyed by alarm id. Loads only add or replace entries and never clear, so a later file
     * overrides an id already loaded while ids from earlier files stay.
     */
    private static final Map<Integer, AlarmRouteInfo> ALARMRouteINFOS = new HashMap<Integer, AlarmRouteInfo>();
    static private final String ALARMCONTENT = ".//AlarmContent";
    static private final String ATTR_ALARMID = "alarmid";
    static private final String ATTR_ALARMNAME = "alarmName";
    
    /**unknown alarm name*/
    public static final String UNKNOWN_ALARMNAME = "";
    /**unknown alarm id*/
    public static final int UNKNOWN_ALARMID   = -1;
    /**
     * unknown alarm type
     */
    public static final int UNKNOWN_ALARMTYPE = -1;
    
    /**
     * Get the name of the alarm according to its id
     * @param iAlarmID the identification number for the alarm
     * @return the name of alarm
     * 
     */
    public static String getAlarmNameByID(int iAlarmID){
        String strAlarmName = UNKNOWN_ALARMNAME;
        // An id that was never loaded yields UNKNOWN_ALARMNAME, an empty string.
        AlarmRouteInfo alarmInfo = ALARMRouteINFOS.get(iAlarmID);
        if (alarmInfo != null){
            strAlarmName = alarmInfo.getAlarmName();
        }    
        return strAlarmName;
    }
    
    /**
     * Get the identification number for the alarm
     * @param strAlarmName    the name of the alarm
     * @return alarmID        the identification number for the alarm
     * 
     */    
    public static int getAlarmIDByName(String strAlarmName){
        int iAlarmID = UNKNOWN_ALARMID;
        
        // Linear scan over a HashMap, whose order is unspecified. If two ids share a name, which
        // id is returned is not fixed. Returns UNKNOWN_ALARMID (-1) when no name matches.
        Iterator<Map.Entry<Integer, AlarmRouteInfo>> it = ALARMRouteINFOS.entrySet().iterator();
        while (it.hasNext()){
                            
            Map.Entry<Integer, AlarmRouteInfo> entry = (Map.Entry<Integer, AlarmRouteInfo>) it.next();
            AlarmRouteInfo alarmInfo = (AlarmRouteInfo)(entry).getValue();
            // Entries with a null name are skipped, so a null argument never matches.
            if ((alarmInfo.getAlarmName() != null) && (alarmInfo.getAlarmName().equals(strAlarmName))){
                
                iAlarmID = alarmInfo.getAlarmID();
                break;
            } 
        }
        return iAlarmID;
    }
    
    /**
     * Load alarm information from the configure file
     * @param strFilepath  the absolute path of the configure file.
     * 
     */      
    public static void loadAlarmStaticInfo(String strFilepath){
        Document alarmInfoDom = XmlParser.parse(strFilepath);
        // A file that does not parse leaves the current map unchanged.
        if (alarmInfoDom == null){
            return;
        }
        List<Node> alarmNodes = alarmInfoDom.selectNodes(ALARMCONTENT);
        Element alarmElement = null;
        AlarmRouteInfo alarmInfo = null;
        String alarmID = null;
        String alarmName = null;
        for (Node node : alarmNodes){
            alarmElement = (Element) node;
            alarmID = alarmElement.attributeValue(ATTR_ALARMID);
            // A missing alarmName attribute stores null, and getAlarmNameByID returns that null
            // rather than UNKNOWN_ALARMNAME.
            alarmName = alarmElement.attributeValue(ATTR_ALARMNAME);
            alarmInfo = new AlarmRouteInfo();
            // alarmid must be a decimal integer. A missing or non-numeric value throws
            // NumberFormatException, which stops the loop; entries already put are kept.
            alarmInfo.setAlarmID(Integer.parseInt(alarmID));
            alarmInfo.setAlarmName(alarmName);
            ALARMRouteINFOS.put(Integer.valueOf(alarmID), alarmInfo);
        }
    }
    
    /*This class is a data model of alarm*/
    private static class AlarmRouteInfo {
        
        private int iAlarmID = 0;
        private String strAlarmName = UNKNOWN_ALARMNAME;

        private int getAlarmID() {
            return iAlarmID;
        }

        private void setAlarmID(int alarmID) {
            iAlarmID = alarmID;
        }

        private String getAlarmName() {
            return strAlarmName;
        }

        private void setAlarmName(String alarmName) {
            strAlarmName = alarmName;
        }
    }
}
