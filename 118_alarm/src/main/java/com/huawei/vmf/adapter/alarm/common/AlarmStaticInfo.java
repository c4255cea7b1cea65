/*
 * Holds three static lookup tables filled from description files: alarm ID to name and type,
 * FBType to object type, and alarm ID to help ID from a properties file. The load methods, called
 * through AlarmDescriptionLoad, must run before the getters; until then the getters return their
 * unknown defaults (empty name, -1 ID or type, the FBType itself, or a null help ID).
 * switchAlmType converts an NE-side alarm type code to the matching client-side code.
 */
package com.huawei.vmf.adapter.alarm.common;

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

public abstract class AlarmStaticInfo {
	
	/**
	 * Keyed by alarm ID; later loads add or overwrite entries, and nothing clears them.
	 */
	private static final Map<Integer, AlarmInfo> ALARMINFOS = new HashMap<Integer, AlarmInfo>();
	private static final Map<Integer, Integer> FBTYPETOOBJTYPE  = new HashMap<Integer,Integer>();
	/**
	 * Help-ID properties; null until loadAlarmHelpId runs. In loadAlarmStaticInfo and
	 * loadFBTypeToObjType a local Document with the same name shadows this field, so those methods
	 * do not touch it.
	 */
	private static Properties alarmInfoDom;


    private static final int PORT_OBJTYPE = 44;// 端口对应的对象类型
    private static final int BOARD_OBJTYPE = 58;// 板卡对应的对象类型
    private static final int CARD_OBJTYPE = 59;
    private static final int POWER_OBJTYPE = 61;
    private static final int FAN_OBJTYPE = 62;
    private static final int LASER_OBJTYPE = 73;
    private static final int NE_OBJTYPE = 84;// 网元对应的对象类型
    
	private static final String ALARMCONTENT = ".//AlarmContent";
	
	private static final String ATTR_ALARMID = "alarmid";
	private static final String ATTR_ALARMNAME = "alarmName";
	private static final String ATTR_ALARMTYPE = "alarmType";
    private static final String ATTR_FBTYPE = "FBType";
	private static final String ATTR_OBJTYPE = "ObjType";
	
	public static final String UNKNOWN_ALARMNAME = "";
	public static final int UNKNOWN_ALARMID = -1;
	// 未知告警类型
	public static final int UNKNOWN_ALARMTYPE = -1;
	
    /* 告警类型 */
	public static final int CLIENT_COMMUNICATION = 1; // 网管上报的告警（网管侧客户端）：通信
    public static final int CLIENT_SERVICE = 2; // 网管上报的告警（网管侧客户端）：服务质量
    public static final int CLIENT_EQUIPMENT = 3; // 网管上报的告警（网管侧客户端）：设备
    public static final int CLIENT_PROCESS = 4; // 网管上报的告警（网管侧客户端）：处理错误
    public static final int CLIENT_SECURITY = 5; // 网管上报的告警（网管侧客户端）：安全性
    public static final int CLIENT_ENVIRONMENT = 6; // 网管上报的告警（网管侧客户端）：环境
    public static final int SERVER_COMMUNICATION = 8; // 网元上报的告警（网元侧代理）：通信
    public static final int SERVER_SERVICE = 9; // 网元上报的告警（网元侧代理）：服务质量
    public static final int SERVER_EQUIPMENT = 5; // 网元上报的告警（网元侧代理）：设备
    public static final int SERVER_PROCESS = 10; // 网元上报的告警（网元侧代理）：处理错误
    public static final int SERVER_SECURITY = 15; // 网元上报的告警（网元侧代理）：安全性
    public static final int SERVER_ENVIRONMENT = 2; // 网元上报的告警（网元侧代理）：环境

    public AlarmStaticInfo()
	{
	}	
	
	/**
	 * 
	 * 功能描述:根据ID获取告警名称<br>
	 * 功能详细描述: 根据传入的告警ID查找到对应的告警名称并返回<br>
	 * 
	 * 
	 * @param iAlarmID 告警ID
	 * @return strAlarmName 告警名称
	 */	
	public static String getAlarmNameByID(int iAlarmID)
	{
		String strAlarmName = AlarmStaticInfo.UNKNOWN_ALARMNAME;

		AlarmInfo alarmInfo = AlarmStaticInfo.ALARMINFOS.get(iAlarmID);
		if (alarmInfo != null)
		{
			strAlarmName =  alarmInfo.getAlarmName();
		}

		return strAlarmName;
	}
	
	
	/**
	 * 
	 * 功能描述:根据name获取告警ID<br>
	 * 功能详细描述: 根据传入的告警名称查找到对应的告警ID并返回<br>
	 * 
	 * 
	 * @param strAlarmName 告警名称
	 * @return iAlarmID 告警ID
	 */
	public static int getAlarmIDByName(final String strAlarmName)
	{
		// Linear scan with a case-sensitive exact match. If two alarms share a name, the ID found
		// depends on HashMap iteration order; no match returns -1.
		int iAlarmID = AlarmStaticInfo.UNKNOWN_ALARMID;
		Iterator<Map.Entry<Integer, AlarmInfo>> it = ALARMINFOS.entrySet().iterator();
		
		while(it.hasNext())
		{
			Map.Entry<Integer,AlarmInfo> entry = (Map.Entry<Integer,AlarmInfo>)it.next();
			AlarmInfo alarmInfo = (AlarmInfo)entry.getValue();
			if((alarmInfo.getAlarmName() != null) && alarmInfo.getAlarmName().equals(strAlarmName))
			{
				iAlarmID = alarmInfo.getAlarmID();
				break;
			}
		}
		
		return iAlarmID;
	}
	
	/**
	 * 
	 * 功能描述:根据ID获取告警类型<br>
	 * 功能详细描述: 根据传入的告警ID查找到对应的告警 类型并返回<br>
	 * 
	 * 
	 * @param iAlarmID 告警ID
	 * @return iAlarmType 告警类型
	 */
	public static int getAlarmTypeByID(int iAlarmID)
	{
		int iAlarmType = AlarmStaticInfo.UNKNOWN_ALARMTYPE;
		AlarmInfo alarmInfo = AlarmStaticInfo.ALARMINFOS.get(iAlarmID);
		if (alarmInfo != null)
		{
			iAlarmType =  alarmInfo.getAlarmType();
		}

		return iAlarmType;
	}
	
	/**
	 * 
	 * 功能描述:将网元侧告警类型转换为网管侧告警类型<br>
	 * 功能详细描述:<br>
	 * 
	 * 
	 * @param iAlarmType 告警类型
	 * @return switchedAlmType 类型值
	 */
	public static int switchAlmType(int iAlarmType){
		int switchedAlmType;
		// Case labels are the values of the SERVER_* constants, each mapped to the CLIENT_*
		// category with the same suffix. For example, 8 (SERVER_COMMUNICATION) becomes 1
		// (CLIENT_COMMUNICATION); any other code returns -1.
		switch(iAlarmType){
		case 2:switchedAlmType = CLIENT_ENVIRONMENT;
			break;
		case 5:switchedAlmType = CLIENT_EQUIPMENT;
			break;
		case 8:switchedAlmType = CLIENT_COMMUNICATION;
			break;
		case 9:switchedAlmType = CLIENT_SERVICE;
			break;
		case 10:switchedAlmType = CLIENT_PROCESS;
			break;
		case 15:switchedAlmType = CLIENT_SECURITY;
			break;
		default:switchedAlmType = UNKNOWN_ALARMTYPE;
		}
		return switchedAlmType;
	}
	
	/**
	 * 
	 * 功能描述:加载告警静态信息<br>
	 * 功能详细描述: 根据传入的文件路径、解析并分析文件内告警ID、名称、及告警类型等内容 放入到内部Map中，供查询使用<br>
	 * 
	 * 
	 * @param strFilepath 告警静态信息描述文件路径
	 */
	public static void loadAlarmStaticInfo(String strFilepath)
	{
		Document alarmInfoDom = XmlParser.parse(strFilepath);

		// An unparseable file returns without logging and keeps the entries already loaded.
		if (alarmInfoDom == null)
		{
			return;
		}

		List<Node> alarmNodes = alarmInfoDom.selectNodes(ALARMCONTENT);
		AlarmInfo alarmInfo = null;
		
		for (Node node : alarmNodes)
		{
			Element alarmElement =(Element) node;
			String alarmID = alarmElement.attributeValue(ATTR_ALARMID);
			String alarmName = alarmElement.attributeValue(ATTR_ALARMNAME);
			String alarmType = alarmElement.attributeValue(ATTR_ALARMTYPE);

			alarmInfo = new AlarmInfo();
			// Integer.parseInt throws NumberFormatException for a missing or non-numeric alarmid
			// or alarmType. The exception propagates and stops the load, but entries already
			// stored stay; a repeated alarmid replaces the earlier entry.
			alarmInfo.setAlarmID(Integer.parseInt(alarmID));
			alarmInfo.setAlarmName(alarmName);
			alarmInfo.setAlarmType(Integer.parseInt(alarmType));
			ALARMINFOS.put(Integer.valueOf(alarmID), alarmInfo);
		}
	}
	
	
	/**
	 * 
	 * 功能描述:加载FBType与ObjType对应关系文件<br>
	 * 功能详细描述:加载FBType与ObjType对应关系文件,放到内部缓存加速以后的调用<br>
	 * 
	 * 
	 * @param strFilepath FBType文件路径
	 */
	public static void loadFBTypeToObjType(String strFilepath)
	{
		Document alarmInfoDom = XmlParser.parse(strFilepath);

		if (alarmInfoDom == null)
		{
			return;
		}

		List<Node> alarmNodes = alarmInfoDom.selectNodes(ALARMCONTENT);
		
		for(Node node : alarmNodes)
		{
			Element alarmElement = (Element) node;
			String fbtype = alarmElement.attributeValue(ATTR_FBTYPE);
			String objtype = alarmElement.attributeValue(ATTR_OBJTYPE);
			// The same parse rules apply: a bad FBType or ObjType stops the rest of the file, and
			// a repeated FBType keeps the last ObjType.
			FBTYPETOOBJTYPE.put(Integer.parseInt(fbtype), Integer.parseInt(objtype));
		}
		
	}
	
	/**
	 * 
	 * 功能描述:根据FBType获取对应的ObjType<br>
	 * 功能详细描述: 根据FBType获取对应的ObjType<br>
	 * 
	 * 
	 * @param iFBType iFBType
	 * @return int 
	 */
	public static int getObjTypeByFBType(int iFBType) {
		
		// Unmapped types pass through unchanged, so an FBType of 7 with no entry returns 7.
		int iObjType = iFBType;
		Integer ObjType = FBTYPETOOBJTYPE.get(iFBType);
		if (ObjType != null)
		{
			iObjType = ObjType;
		}

		return iObjType;

	}
	
	// 加载告警的HelpID 
	public static void loadAlarmHelpId(String strFilepath)
	{
		// Each call replaces the whole help-ID table.
		alarmInfoDom = PropertiesFileUtility.parse(strFilepath);
	}

    /**
     * 
     * 功能描述: 根据告警ID从配置文件中获取HelpID <br>
     * 功能详细描述: 根据告警ID从配置文件中获取HelpID <br>
     * 
     * @param iAlarmID 告警ID
     * @return 配置文件中的Help ID值
     */
    public static String getAlarmHelpIDByID(int iAlarmID) {
        if (alarmInfoDom == null) {
            return null;
        }

        // Keys are the decimal alarm ID text, so ID 1234 is looked up as "1234"; a missing key
        // gives null, as does an unloaded table.
        if (alarmInfoDom.containsKey(String.valueOf(iAlarmID))) {
            return alarmInfoDom.getProperty(String.valueOf(iAlarmID));
        } else {
            return null; // 告警ID找不到的情况
        }
    }
	
	/**
	 * Holder for one alarm's ID, name and type; its private accessors are still reachable from the
	 * enclosing class.
	 */
	private static class AlarmInfo
	{
		private int iAlarmID = 0;
		private String strAlarmName = "";
		private int iAlarmType = 0;
		
		private int getAlarmID() {
			return iAlarmID;
		}
		private void setAlarmID(int mAlarmID) {
			iAlarmID = mAlarmID;
		}
		private String getAlarmName() {
			return strAlarmName;
		}
		private void setAlarmName(String mAlarmName) {
			strAlarmName = mAlarmName;
		}

		private int getAlarmType() {
			return iAlarmType;
		}
		private void setAlarmType(int mAlarmType) {
			iAlarmType = mAlarmType;
		}
	}
}
