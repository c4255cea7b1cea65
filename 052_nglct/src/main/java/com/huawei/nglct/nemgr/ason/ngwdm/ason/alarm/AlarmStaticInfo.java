/*
 * Keeps three static lookup tables filled from configuration files: alarm ID to name and type,
 * FBType to object type, and alarm ID to help ID. Each load method has to run before its lookups.
 * Until then the lookups fall back to defaults: an empty name, -1 for ID or type, the FBType
 * itself, or a null help ID. The two XML loaders add to their maps without clearing them, so a
 * later file overwrites matching keys and keeps the rest, while loadAlarmHelpId replaces the whole
 * help table. switchAlmType separately converts server alarm type codes to client codes.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason.alarm;

import com.huawei.vmf.adapter.common.utilty.PropertiesFileUtility;
import com.huawei.vmf.adapter.common.utilty.XmlParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Node;

public abstract class AlarmStaticInfo {
	/**
	 * Keyed by the numeric alarmid attribute; when an ID repeats in the file, the last element
	 * read is kept.
	 */
	private static final Map<Integer, AlarmInfo> ALARMINFOS = new HashMap<>();
    private static final Map<Integer, Integer> FBTYPETOOBJTYPE = new HashMap<>();
    /**
     * Holds the help-ID properties and stays null until loadAlarmHelpId runs, which
     * getAlarmHelpIDByID checks first.
     */
    private static Properties alarmInfoDom;
    
    //网管参考mafeature.xml的角色定义，创建对应的ObjType值，用于定位告警
    private static final int PORT_OBJTYPE = 0x002c; //对应mafeature中的Port
    private static final int BOARD_OBJTYPE = 0x003a; //对应mafeature中的Board
    private static final int CARD_OBJTYPE = 0x003b; //对应mafeature中的Card_PLUGIN_UNIT
    private static final int POWER_OBJTYPE = 0x003d; //对应mafeature中的PS_PLUGIN_UNIT
    private static final int FAN_OBJTYPE = 0x003e; //对应mafeature中的FAN_UNIT
    private static final int LASER_OBJTYPE = 0x0049; //对应mafeature中的LaserBeam
    private static final int NE_OBJTYPE = 0x0054; //对应mafeature中的REMOTE_MCX_ME_DESC
    
    private static final String ALARMCONTENT = ".//AlarmContent";
    private static final String ATTR_ALARMID = "alarmid";
    private static final String ATTR_ALARMNAME = "alarmName";
    private static final String ATTR_ALARMTYPE = "alarmType";
    private static final String ATTR_FBTYPE = "FBType";
    private static final String ATTR_OBJTYPE = "ObjType";
    
    /**
     * 告警名称缺省值
     */
    public static final String UNKNOWN_ALARMNAME = "";
    /**
     * 告警ID未知时缺省值
     */
    public static final int UNKNOWN_ALARMID = -1;
    public static final int UNKNOWN_ALARMTYPE = -1;
    public static final int CLIENT_COMMUNICATION = 1;
    public static final int CLIENT_SERVICE = 2;
    public static final int CLIENT_EQUIPMENT = 3;
    public static final int CLIENT_PROCESS = 4;
    public static final int CLIENT_SECURITY = 5;
    public static final int CLIENT_ENVIRONMENT = 6;
    /**
     * Server codes do not line up with client codes and reuse client values: server 5 is equipment
     * while client 5 is security, so a raw server code has to pass through switchAlmType before it
     * is used as a client code.
     */
    public static final int SERVER_COMMUNICATION = 8;
    public static final int SERVER_SERVICE = 9;
    public static final int SERVER_EQUIPMENT = 5;
    public static final int SERVER_PROCESS = 10;
    public static final int SERVER_SECURITY = 15;
    public static final int SERVER_ENVIRONMENT = 2;
    
	/**
	 * Direct map lookup; an unloaded or unknown ID gives UNKNOWN_ALARMNAME, while a loaded entry
	 * whose XML lacked alarmName gives null.
	 */
	public static String getAlarmNameByID(int iAlarmID) {
		String strAlarmName = UNKNOWN_ALARMNAME;
		AlarmInfo alarmInfo = ALARMINFOS.get(iAlarmID);
		if (null != alarmInfo) {
			strAlarmName = alarmInfo.getAlarmName();
		}
		return strAlarmName;
	}
	
	/**
	 * Scans every entry in turn, skipping entries with a null name. A null argument never matches
	 * and gives -1, and when two IDs share a name the one returned depends on HashMap iteration
	 * order.
	 */
	public static int getAlarmIDByName(String strAlarmName) {
		int iAlarmID = UNKNOWN_ALARMID;
		// 遍历ALARMINFOS
		Iterator<Map.Entry<Integer, AlarmInfo>> it = ALARMINFOS.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<Integer, AlarmInfo> entry = it.next();
			AlarmInfo alarmInfo = entry.getValue();
			if (null != alarmInfo.getAlarmName()) {
				if (alarmInfo.getAlarmName().equals(strAlarmName)) {
					iAlarmID = alarmInfo.getAlarmID();
					break;
				}
			}
		}
		return iAlarmID;
	}
	
	/**
	 * Returns the alarmType attribute as read from the file, or -1 when the ID is not loaded.
	 */
	public static int getAlarmTypeByID(int iAlarmID) {
		int iAlarmType = UNKNOWN_ALARMTYPE;
		AlarmInfo alarmInfo = ALARMINFOS.get(iAlarmID);
		if (null != alarmInfo) {
			iAlarmType = alarmInfo.getAlarmType();
		}
		return iAlarmType;
	}
	 /*
     * 告警类型转换：将服务端告警类型转换为客户端告警类型，无法识别时返回-1
     */
    public static int switchAlmType(int iAlarmType) {
    	// Example: input 5 (SERVER_EQUIPMENT) returns 3 (CLIENT_EQUIPMENT); input 1 matches no
    	// server case and returns -1.
    	int switchedAlmType = -1;
    	switch (iAlarmType) {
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
	
	/**
	 * Reads every AlarmContent element at any depth and stores its ID, name and type, returning
	 * quietly if the parser gives null. A missing or non-decimal alarmid or alarmType makes
	 * Integer.parseInt throw NumberFormatException, which ends the load with only the earlier
	 * elements stored.
	 */
	public static void loadAlarmStaticInfo(String strFilepath) {
		// This local Document shadows the static Properties field of the same name, so loading
		// alarm info leaves the help-ID table untouched.
		Document alarmInfoDom = XmlParser.parse(strFilepath);
		if (alarmInfoDom == null) {
			return;
		}
		// 遍历解析所有AlarmContent节点
		List<Element> alarmElements = new ArrayList<Element>();
		List<Node> nodes = alarmInfoDom.selectNodes(ALARMCONTENT);
		
		for (Node node : nodes) {
			alarmElements.add((Element) node);
		}
		
		AlarmInfo alarmInfo = null;
		for (Node alarmNode : alarmElements) {
			Element alarmElement = (Element) alarmNode;
			String alarmID = alarmElement.attributeValue(ATTR_ALARMID);
			String alarmName = alarmElement.attributeValue(ATTR_ALARMNAME);
			String alarmType = alarmElement.attributeValue(ATTR_ALARMTYPE);
			
			alarmInfo = new AlarmInfo();
			alarmInfo.setAlarmID(Integer.parseInt(alarmID));
			alarmInfo.setAlarmName(alarmName);
			alarmInfo.setAlarmType(Integer.parseInt(alarmType));
            ALARMINFOS.put(Integer.valueOf(alarmID), alarmInfo);
		}
	}
	
	
    /**
     * 获取FBtype和关联对象之间的映射关系
     * 
     * @param strFilepath 配置文件路径
     */
    public static void loadFBTypeToObjType(String strFilepath) {
        Document alarmInfoDom = XmlParser.parse(strFilepath);
        if (alarmInfoDom == null) {
            return;
        }
        // 遍历解析所有AlarmContent节点
        List<Element> alarmElements = new ArrayList<Element>();
        List<Node> nodes = alarmInfoDom.selectNodes(ALARMCONTENT);
        
        for (Node node : nodes) {
            alarmElements.add((Element) node);
        }

        for (Element alarmElement : alarmElements) {
            String fbtype = alarmElement.attributeValue(ATTR_FBTYPE);
            String objtype = alarmElement.attributeValue(ATTR_OBJTYPE);

            // Both attributes must be decimal integers; a missing or non-numeric one throws
            // NumberFormatException and stops the load, keeping earlier pairs, and a repeated
            // FBType keeps the last ObjType.
            FBTYPETOOBJTYPE.put(Integer.parseInt(fbtype), Integer.parseInt(objtype));
        }
    }
    
    /**
     * 根据FBtype,获取objectType
     * 
     * @param iFBType FBType
     * @return 对应的objectType，无映射时返回FBType本身
     */
    public static int getObjTypeByFBType(int iFBType) {
        // Example: if the file mapped FBType 12 to ObjType 58, input 12 returns 58, while an
        // unmapped 7 returns 7 unchanged.
        int iObjType = iFBType;
        Integer ObjType = FBTYPETOOBJTYPE.get(iFBType);
        if (ObjType != null) {
            iObjType = ObjType.intValue();
        }

        return iObjType;
    }
    
    /**
     * 获取告警HelpID与告警ID映射关系
     * 
     * @param strFilepath 配置文件路径
     */
    public static void loadAlarmHelpId(String strFilepath) {
        // Replaces the whole help table on each call, unlike the XML loaders, which add to their
        // maps.
        alarmInfoDom = PropertiesFileUtility.parse(strFilepath);
    }
    
    /**
     * 根据告警的ID，获取告警帮助信息ID
     * 
     * @param iAlarmID 告警ID
     * @return 告警帮助信息ID，不存在时返回null
     */
    public static String getAlarmHelpIDByID(int iAlarmID) {
        if (alarmInfoDom == null) {
            return null;
        }

        // Keys are the decimal text of the ID, so alarm 1234 is looked up as "1234"; an absent key
        // gives null.
        if (alarmInfoDom.containsKey(String.valueOf(iAlarmID))) {
            return alarmInfoDom.getProperty(String.valueOf(iAlarmID));
        }
        return null;
    }
    
	/**
	 * Holder for one AlarmContent element; the ID is stored here as well as in the map key, and
	 * getAlarmIDByName reads it from here.
	 */
	private static class AlarmInfo {
		/**
		 * 告警ID
		 */
		private int iAlarmID = 0;
		/**
		 * 告警名称
		 */
		private String strAlarmName = UNKNOWN_ALARMNAME;
		/**
		 * 告警类型
		 */
		private int iAlarmType = 0;
		/**
		 * 告警ID
		 * 
		 * @return iAlarmID 告警ID
		 */
		private int getAlarmID() {
			return iAlarmID;
		}
		/**
		 * 告警ID
		 * 
		 * @param iAlarmID
		 *            告警ID
		 */
		private void setAlarmID(int iAlarmID) {
			this.iAlarmID = iAlarmID;
		}
		/**
		 * 告警名称
		 * 
		 * @return strAlarmName 告警名称
		 */
		private String getAlarmName() {
			return strAlarmName;
		}
		/**
		 * 告警名称
		 * 
		 * @param strAlarmName
		 *            告警名称
		 */
		private void setAlarmName(String strAlarmName) {
			this.strAlarmName = strAlarmName;
		}
		/**
		 * 告警类型
		 * 
		 * @return iAlarmType 告警类型
		 */
		private int getAlarmType() {
			return iAlarmType;
		}
		/**
		 * 告警类型
		 * 
		 * @param iAlarmType
		 *            告警类型
		 */
		private void setAlarmType(int iAlarmType) {
			this.iAlarmType = iAlarmType;
		}
	}


}
