/*
 * Holds three static lookup tables filled from files: alarm ID to name and type, FB type to object
 * type, and alarm ID to help ID. The load methods parse XML or properties files into these tables.
 * The getters read the tables and fall back to the UNKNOWN constants, to the input itself or to
 * null when no entry exists. switchAlmType turns a type number in the SERVER_ numbering into the
 * CLIENT_ numbering. The two map tables accumulate entries across loads, and a repeated key
 * overwrites the earlier entry.
 */
package com.huawei.core.alarm.overqx.common;

import com.huawei.vmf.adapter.common.utilty.PropertiesFileUtility;
import com.huawei.vmf.adapter.common.utilty.XmlParser;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * Alarm static info parser. only support Id, name and type.
 */
public abstract class AlarmStaticInfo
{
    /**
     * Keyed by alarm ID and filled only by loadAlarmStaticInfo.
     */
    private static final Map<Integer, AlarmInfo> ALARMINFOS = new HashMap<Integer, AlarmInfo>();
    /**
     * Maps an FB type number to an object type number and is filled only by loadFBTypeToObjType.
     */
    private static final Map<Integer, Integer> FBTYPETOOBJTYPE = new HashMap<Integer, Integer>();
    
    //for HelpID
    private static Properties alarmInfoDom;
    
    private static final int PORT_OBJTYPE = 44;
    private static final int BOARD_OBJTYPE = 58;
    private static final int CARD_OBJTYPE = 59;
    private static final int POWER_OBJTYPE = 61;
    private static final int FAN_OBJTYPE = 62;
    private static final int LASER_OBJTYPE = 73;
    private static final int NE_OBJTYPE = 84;
    private static final String ALARMCONTENT = ".//AlarmContent";
    private static final String ATTR_ALARMID = "alarmid";
    private static final String ATTR_ALARMNAME = "alarmName";
    private static final String ATTR_ALARMTYPE = "alarmType";
    private static final String ATTR_FBTYPE = "FBType";
    private static final String ATTR_OBJTYPE = "ObjType";
    
    /**
     * These are the values the getters below return when an alarm ID or name has no entry.
     */
    public static final String UNKNOWN_ALARMNAME = "";
    public static final int UNKNOWN_ALARMID = -1;
    public static final int UNKNOWN_ALARMTYPE = -1;

    public static final int CLIENT_COMMUNICATION = 1;
    public static final int CLIENT_SERVICE = 2;
    public static final int CLIENT_EQUIPMENT = 3;
    public static final int CLIENT_PROCESS = 4;
    public static final int CLIENT_SECURITY = 5;
    public static final int CLIENT_ENVIRONMENT = 6;
    /**
     * Some SERVER_ numbers equal CLIENT_ numbers: 5 is both SERVER_EQUIPMENT and CLIENT_SECURITY,
     * and 2 is both SERVER_ENVIRONMENT and CLIENT_SERVICE. A type number alone therefore does not
     * tell which numbering it is in, and switchAlmType reads it as a SERVER_ number.
     */
    public static final int SERVER_COMMUNICATION = 8;
    public static final int SERVER_SERVICE = 9;
    public static final int SERVER_EQUIPMENT = 5;
    public static final int SERVER_PROCESS = 10;
    public static final int SERVER_SECURITY = 15;
    public static final int SERVER_ENVIRONMENT = 2;
    
    /**
     * get name of an alarm by ID
     * 
     * @param iAlarmID
     * @return name
     */
    public static String getAlarmNameByID(int iAlarmID)
    {
        String strAlarmName = UNKNOWN_ALARMNAME;
        AlarmInfo alarmInfo = ALARMINFOS.get(iAlarmID);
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
        
        // This is a linear scan over all entries; a null name never matches, and if several alarms
        // share a name, the ID returned follows HashMap iteration order.
        Iterator<Map.Entry<Integer, AlarmInfo>> it = ALARMINFOS.entrySet().iterator();
        
        while (it.hasNext())
        {
            Map.Entry<Integer, AlarmInfo> entry = it.next();
            AlarmInfo alarmInfo = entry.getValue();
            if (alarmInfo.getAlarmName() != null && alarmInfo.getAlarmName().equals(strAlarmName))
            {
                iAlarmID = alarmInfo.getAlarmID();
                break;
            }
        }
        
        return iAlarmID;
    }
    public static int getAlarmTypeByID(int iAlarmID)
    {
        int iAlarmType = UNKNOWN_ALARMTYPE;
        AlarmInfo alarmInfo = ALARMINFOS.get(iAlarmID);
        if (alarmInfo != null)
        {
            iAlarmType = alarmInfo.getAlarmType();
        }
        
        return iAlarmType;
    }
    /**
     * For example, 8 becomes 1, 5 becomes 3 and 2 becomes 6; any number without a case, such as 1
     * or 7, gives UNKNOWN_ALARMTYPE (-1).
     */
    public static int switchAlmType(int iAlarmType){
    	int switchedAlmType = UNKNOWN_ALARMTYPE;
    	switch(iAlarmType)
    	{
			case SERVER_COMMUNICATION:
				switchedAlmType = CLIENT_COMMUNICATION;
				break;
			case SERVER_SERVICE:
				switchedAlmType = CLIENT_SERVICE;
				break;
			case SERVER_EQUIPMENT:
				switchedAlmType = CLIENT_EQUIPMENT;
				break;
			case SERVER_PROCESS:
				switchedAlmType = CLIENT_PROCESS;
				break;
			case SERVER_SECURITY:
				switchedAlmType = CLIENT_SECURITY;
				break;
			case SERVER_ENVIRONMENT:
				switchedAlmType = CLIENT_ENVIRONMENT;
				break;
			default:
				break;	
    	}
		return switchedAlmType;
    }
    public static void loadAlarmStaticInfo(String strFilepath)
    {
        // This local Document shadows the static Properties field of the same name, so loading
        // static info leaves the help-ID table untouched.
        Document alarmInfoDom = XmlParser.parse(strFilepath);
        
        if(alarmInfoDom == null)
        {
            return;
        }
        
        List<Node> alarmElements = alarmInfoDom.selectNodes(ALARMCONTENT);
        
        AlarmInfo alarmInfo = null;
        
        for(Node alarmNode : alarmElements)
        {
            Element alarmElement = (Element) alarmNode;
            String alarmID = alarmElement.attributeValue(ATTR_ALARMID);
            String alarmName = alarmElement.attributeValue(ATTR_ALARMNAME);
            String alarmType = alarmElement.attributeValue(ATTR_ALARMTYPE);
            alarmInfo = new AlarmInfo();
            // Integer.parseInt throws NumberFormatException on a missing or non-numeric alarmid or
            // alarmType, and the exception leaves the method. Elements already stored stay, and
            // the rest of the file is skipped.
            alarmInfo.setAlarmID(Integer.parseInt(alarmID));
            alarmInfo.setAlarmName(alarmName);
            alarmInfo.setAlarmType(Integer.parseInt(alarmType));
            // The ID is parsed a second time for the key; a later AlarmContent with the same ID
            // replaces the earlier entry.
            ALARMINFOS.put(Integer.parseInt(alarmID), alarmInfo);
        }
    }
    
    public static void loadFBTypeToObjType(String strFilepath)
    {
        Document alarmInfoDom = XmlParser.parse(strFilepath);
        
        if(alarmInfoDom == null)
        {
            return;
        }
        
        List<Node> alarmElements = alarmInfoDom.selectNodes(ALARMCONTENT);
        
        for(Node alarmNode : alarmElements)
        {
            Element alarmElement = (Element) alarmNode;
            String fbtype = alarmElement.attributeValue(ATTR_FBTYPE);
            String objtype = alarmElement.attributeValue(ATTR_OBJTYPE);
            // The same parse rule applies here: a missing or non-numeric FBType or ObjType ends
            // the load at this element.
            FBTYPETOOBJTYPE.put(Integer.parseInt(fbtype), Integer.parseInt(objtype));
        }
    }
    
    public static int getObjTypeByFBType(int iFBType)
    {
        // The result falls back to the FB type itself, so with no entry for 7 the result is 7.
        int iObjType = iFBType;
        
        Integer ObjType = FBTYPETOOBJTYPE.get(iFBType);
        if (ObjType != null)
        {
            iObjType = ObjType;
        }
        
        return iObjType;
    }
    
    public static void loadAlarmHelpId(String strFilepath)
    {
        // Each call replaces the whole help-ID table rather than merging into it.
        alarmInfoDom = PropertiesFileUtility.parse(strFilepath);
    }
    
    public static String getAlarmHelpIDByID(int iAlarmID)
    {
        // Returns null before any help-ID file is loaded and also when the alarm ID has no key.
        // The ID is looked up as its decimal string, so 1024 is looked up as "1024".
        if (alarmInfoDom == null)
        {
            return null;
        }
        if (alarmInfoDom.containsKey(String.valueOf(iAlarmID)))
        {
            return alarmInfoDom.getProperty(String.valueOf(iAlarmID));
        }
        
        return null;
    }
    
    /**
     * Holds the values of one AlarmContent entry; the load method overwrites the constructor's
     * zero and empty defaults before the entry is stored.
     */
    private static class AlarmInfo
    {
        
        private int iAlarmID;
        
        private String strAlarmName;
        
        private int iAlarmType;
        
        private AlarmInfo()
        {
            iAlarmID = 0;
            strAlarmName = "";
            iAlarmType = 0;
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
        
        private int getAlarmType()
        {
            return iAlarmType;
        }
        
        private void setAlarmType(int iAlarmType)
        {
            this.iAlarmType = iAlarmType;
        }
    }
}
