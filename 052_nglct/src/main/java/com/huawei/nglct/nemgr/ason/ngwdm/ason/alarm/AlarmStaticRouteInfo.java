/*
 * Keeps a static table from alarm ID to alarm name, filled from the AlarmContent elements of an
 * XML file, and answers lookups in both directions. Lookups made before loadAlarmStaticInfo runs
 * return an empty name or -1. Loading adds to the table without clearing it, so a repeated or
 * reloaded ID keeps the last name read.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason.alarm;

import com.huawei.vmf.adapter.common.utilty.XmlParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * <告警静态信息缓存类>
 * 对外提供非RP天然拆分告警数据
 */
public abstract class AlarmStaticRouteInfo {
	private static final Map<Integer, AlarmRouteInfo> ALARMRouteINFOS = new HashMap<>();
    private static final String ALARMCONTENT = ".//AlarmContent";
    private static final String ATTR_ALARMID = "alarmid";
    private static final String ATTR_ALARMNAME = "alarmName";
    
    /**
     * 告警名称缺省值
     */
    public static final String UNKNOWN_ALARMNAME = "";
    /**
     * 告警ID未知时缺省值
     */
    public static final int UNKNOWN_ALARMID = -1;
    public static final int UNKNOWN_ALARMTYPE = -1;
    
	/**
	 * An unknown ID gives the empty default name; an entry whose XML had no alarmName attribute
	 * gives null.
	 */
	public static String getAlarmNameByID(int iAlarmID) {
		String strAlarmName = UNKNOWN_ALARMNAME;
		AlarmRouteInfo alarmInfo = ALARMRouteINFOS.get(iAlarmID);
		if (null != alarmInfo) {
			strAlarmName = alarmInfo.getAlarmName();
		}
		return strAlarmName;
	}
	
	/**
	 * Scans every entry, skipping null names; a null argument never matches, and when names
	 * repeat, the ID returned follows HashMap iteration order.
	 */
	public static int getAlarmIDByName(String strAlarmName) {
		int iAlarmID = UNKNOWN_ALARMID;
		// 遍历ALARMRouteINFOS
		Iterator<Map.Entry<Integer, AlarmRouteInfo>> it = ALARMRouteINFOS.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<Integer, AlarmRouteInfo> entry = it.next();
			AlarmRouteInfo alarmInfo = entry.getValue();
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
	 * Unlike AlarmStaticInfo, no alarmType is read. A missing or non-decimal alarmid throws
	 * NumberFormatException from parseInt and ends the load, keeping the entries stored before it.
	 */
	public static void loadAlarmStaticInfo(String strFilepath) {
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
		
		AlarmRouteInfo alarmInfo = null;
		for (Node alarmNode : alarmElements) {
			Element alarmElement = (Element) alarmNode;
			String alarmID = alarmElement.attributeValue(ATTR_ALARMID);
			String alarmName = alarmElement.attributeValue(ATTR_ALARMNAME);
			
			alarmInfo = new AlarmRouteInfo();
			alarmInfo.setAlarmID(Integer.parseInt(alarmID));
			alarmInfo.setAlarmName(alarmName);
            ALARMRouteINFOS.put(Integer.valueOf(alarmID), alarmInfo);
		}
	}
	/**
	 * Holds one ID and name pair; the name starts as the empty default until it is set.
	 */
	private static class AlarmRouteInfo {
		/**
		 * 告警ID
		 */
		private int iAlarmID = 0;
		/**
		 * 告警名称
		 */
		private String strAlarmName = UNKNOWN_ALARMNAME;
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
	}
}
