/*
 * Reads the alarm section of a configuration DOM element and loads what it finds into shared
 * singleton stores: FB and object alarm tables, port threshold lists, inverse settings,
 * version-ranged service alarm lists and alarm description relations. interpretXMLTag calls
 * parseXML, and parseXML sets the order. When the system manager does not report V8 status, the
 * supported-alarm, insert, object and service tables are filled first. Port functions, inverse
 * object types and the direct child tags are then parsed in every case. Most sections take a
 * cptype (or cp_type) attribute from their first matching element and key stored data by it, and
 * port/path strings are expanded so that each port and path pair becomes one stored record.
 */
package com.huawei.nglct.nelist.model.alarm;

import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.nglct.cbb.xmlinterpreter.XMLInterpreterImpl;
import com.huawei.nglct.mo.VerRange;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.AlmFBKeyType;
import com.huawei.nglct.nelist.model.AlmObjKeyType;
import com.huawei.nglct.nelist.model.TEAlarmDataMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.tl1alarm.TETL1AlarmDataMgr;
import com.huawei.nglct.nelist.model.tl1alarm.TETL1PortBitErrorTh;
import com.huawei.nglct.util.convertor.TEVersionConvertUtil;
import com.huawei.trans.util.sysmanager.TESysManagerBean;

import gnu.trove.list.array.TIntArrayList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * @ClassName: TEAlarmsdInterpreter
 * @Description: 解释sd中告警部分的配置
 */
public class TEAlarmsdInterpreter extends XMLInterpreterImpl {
	/**
	 * 解释管理类
	 */
	SDXMLInterpreterMgr instance = SDXMLInterpreterMgr.getInstance();

	/**
	 * Shared configuration singleton; the expand methods use it to test whether an FB type is
	 * bidirectional and to map a type to its bidirectional form.
	 */
	TEConfigurationDataMgr tEConfigurationDataMgr = TEConfigurationDataMgr.getInstance();

	/**
	 * 解释函数信息
	 * 
	 * @param Node元素
	 * @return 0：成功，不为0：错误码
	 */
	@Override
	public int interpretXMLTag(Node node) {
		// Parsing reports no error codes, so this always returns 0 unless a runtime exception
		// escapes from the parse.
		parseXML(node);
		return 0;
	}

	/**
	 * The port pass must run before parseSupportAlarmInverseObjFunction. It creates the inverse
	 * entries that the later step tags with object types, so an entry stored afterwards would keep
	 * no object type.
	 */
	public void parseXML(Node node) {
		// In V8 status the supported-alarm, insert, object and service tables are not built; port
		// functions and the child-tag relations are still parsed.
		if (!TESysManagerBean.getInstance().isV8Status()) {
			parseSupportAlarmFunction(node);
			parseSupportAlarmInsertFunction(node);
			parseSupportAlarmObjFunction(node);
			parseServiceSupportAlarmFunction(node);
		}

		// With isNA false, every port_function element is handled, and its own isTL1 attribute
		// decides the TL1 handling.
		parsePortFunction(node, false);
		parseSupportAlarmInverseObjFunction(node);
		interpretAlarmTag(node);
	}

	/**
	 * Returns early if there is no alarmbaseattr element, because cpType comes from the first one.
	 * getElementsByTagName matches all descendants, not only direct children.
	 */
	private void parseSupportAlarmInsertFunction(Node node) {
		Element element = (Element) node;
		NodeList nodeList = element.getElementsByTagName("alarmbaseattr");
		if (null == nodeList || 0 == nodeList.getLength()) {
			return;
		}
		Element elementTmp = (Element) nodeList.item(0);
		String cpTypeStr = elementTmp.getAttribute("cptype");
		// DOM getAttribute gives an empty string for a missing attribute, so the cp_type spelling
		// is tried when cptype is absent.
		if (cpTypeStr == null || cpTypeStr.equals("")) {
			cpTypeStr = elementTmp.getAttribute("cp_type");
		}
		int cpType = instance.parseInt(cpTypeStr);

		// support_insert is searched under the whole node, not under the alarmbaseattr element
		// that supplied cpType.
		nodeList = element.getElementsByTagName("support_insert");
		if (null == nodeList) {
			return;
		}
		int len = nodeList.getLength();
		for (int i = 0; i < len; i++) {
			elementTmp = (Element) nodeList.item(i);
			String fbTypeStr = elementTmp.getAttribute("fbtype");
			TEAlmFBInfo tEAlmFBInfo = new TEAlmFBInfo();

			tEAlmFBInfo.fbType = instance.parseInt(fbTypeStr);
			// The text before the first '(' holds the ports, and the text between the first '('
			// and the last ')' holds the paths; for example, "5(1,2)" gives ports "5" and paths
			// "1,2".
			String portIDStr = elementTmp.getAttribute("portid");
			// portIDStr=NeType+(#PortType#)+"(#PortID#)"
			String portIDStrTmp = getPortIDStr(portIDStr);

			ArrayList portNoList = new ArrayList();
			tEAlmFBInfo.portIDList = TENEListUtils.getPortArr(portIDStrTmp, portNoList);
			String pathIDStr = getPathIDStr(portIDStr);
			// Without parentheses the path part is empty, so the separate pathid attribute is
			// used.
			if (pathIDStr.isEmpty()) {
				pathIDStr = elementTmp.getAttribute("pathid");
			}
			ArrayList pathNoList = new ArrayList();
			tEAlmFBInfo.pathIDList = TENEListUtils.getPortArr(pathIDStr, pathNoList);

			String aeidStr = elementTmp.getAttribute("aeid");
			ArrayList supportAlmList = new ArrayList();
			supportAlmList = getAeID(aeidStr, supportAlmList);
			// 插卡告警可指定网元类型
			String netype = elementTmp.getAttribute("neType");
			// If neType is missing, m_NEType keeps whatever default TEAlmFBInfo gives it.
			if (null != netype && !"".equals(netype)) {
				int tempNeType = instance.parseInt(netype);
				tEAlmFBInfo.m_NEType = tempNeType;
			}
			expandFbObjs(cpType, tEAlmFBInfo, supportAlmList);
		}
	}

	/**
	 * Builds one TEAlmFBObj for each port and path pair, so 2 ports and 3 paths give 6 objects; if
	 * either list is empty, nothing is stored. Each object goes to the insert FB map and is linked
	 * to the same alarm list object in the insert alarm map.
	 */
	private void expandFbObjs(int cpType, TEAlmFBInfo tEAlmFBInfo, ArrayList supportAlmList) {
		ArrayList portList = tEAlmFBInfo.portIDList;
		ArrayList pathIDList = tEAlmFBInfo.pathIDList;
		TEAlmFBObj fbObj = null;

		int size = portList.size();
		for (int i = 0; i < size; i++) {
			int length = pathIDList.size();
			for (int j = 0; j < length; j++) {

				fbObj = new TEAlmFBObj();
				// FB types that are not bidirectional are replaced by their bidirectional type, so
				// stored objects always carry the bidirectional form.
				if (!tEConfigurationDataMgr.isBIFBType(tEAlmFBInfo.fbType)) {
					fbObj.m_usFBType = tEConfigurationDataMgr.getBidirFBType(tEAlmFBInfo.fbType);
				} else {
					fbObj.m_usFBType = tEAlmFBInfo.fbType;
				}
				fbObj.m_usPortID = ((Integer) portList.get(i)).intValue();
				fbObj.m_usPathID = ((Integer) pathIDList.get(j)).intValue();
				fbObj.m_NEType = tEAlmFBInfo.m_NEType;

				TEAlarmDataMgr.getInstance().setAlarmInsertFBMap(cpType, fbObj);
				// 解释告警只有一组id[1000,1000,1000]
				TEAlarmDataMgr.getInstance().setAlarmInsertMap(cpType, fbObj, supportAlmList);
			}
		}
	}

	/**
	 * Prefers alarmbaseattr_lct over alarmbaseattr when both exist, and returns only when neither
	 * exists. Every support_alarm entry adds (alarm ID, cpType, port, path) to FB type pairs to
	 * one local map, and that map is handed to the data manager once at the end.
	 */
	private void parseSupportAlarmFunction(Node node) {
		Element elementTmp = null;
		NodeList nodeList = null;
		NodeList nodeListAlmlct = null;
		HashMap almAttrToFBMap = new HashMap();
		Element element = (Element) node;
		nodeList = element.getElementsByTagName("alarmbaseattr");
		nodeListAlmlct = element.getElementsByTagName("alarmbaseattr_lct");
		// The empty branch lets parsing go on when only the lct element exists; the block below
		// then selects it.
		if (null == nodeList || 0 == nodeList.getLength()) {
			if ((null != nodeListAlmlct && 0 != nodeListAlmlct.getLength())) {
			}
			else {
				return;
			}
		}
		if ((null != nodeListAlmlct && 0 != nodeListAlmlct.getLength())) {
			elementTmp = (Element) nodeListAlmlct.item(0);
		} else {
			elementTmp = (Element) nodeList.item(0);
		}
		String cpTypeStr = elementTmp.getAttribute("cptype");
		if (cpTypeStr == null || cpTypeStr.equals("")) {
			cpTypeStr = elementTmp.getAttribute("cp_type");
		}
		int cpType = instance.parseInt(cpTypeStr);

		// Unlike the insert pass, support_alarm is looked up only beneath the chosen base element.
		nodeList = elementTmp.getElementsByTagName("support_alarm");
		if (null == nodeList) {
			return;
		}
		int len = nodeList.getLength();
		for (int i = 0; i < len; i++) {
			elementTmp = (Element) nodeList.item(i);
			String fbTypeStr = elementTmp.getAttribute("fbtype");
			TEAlmFBInfo tEAlmFBInfo = new TEAlmFBInfo();

			tEAlmFBInfo.fbType = instance.parseInt(fbTypeStr);
			
			String portIDStr = elementTmp.getAttribute("portid");
			ArrayList portNoList = new ArrayList();
			tEAlmFBInfo.portIDList = TENEListUtils.getPortArr(portIDStr, portNoList);

			String pathIDStr = elementTmp.getAttribute("pathid");
			ArrayList pathNoList = new ArrayList();
			tEAlmFBInfo.pathIDList = TENEListUtils.getPortArr(pathIDStr, pathNoList);

			String aeidStr = elementTmp.getAttribute("aeid");
			ArrayList supportAlmList = new ArrayList();
			supportAlmList = getAeID(aeidStr, supportAlmList);

			String subtp = elementTmp.getAttribute("subtp");
			if (!subtp.equals("")) {
				// Integer.parseInt accepts only plain decimal text here; any other value throws
				// NumberFormatException and stops the rest of this parse.
				tEAlmFBInfo.subtb = Integer.parseInt(subtp);
			}

			// 解释告警只有一组id[1000,1000,1000]
			supportAlmList = getAeID(aeidStr, new ArrayList());

			// The four-argument overload also fills almAttrToFBMap, which the insert variant does
			// not.
			expandFbObjs(cpType, tEAlmFBInfo, supportAlmList, almAttrToFBMap);
		}
		// 设置私有告警的FB类型属性
		TEAlarmDataMgr.getInstance().setAlarmMap(almAttrToFBMap);
	}

	/**
	 * Splits aeid text on ',', '[' and ']', trims each token and resolves it through
	 * SDXMLInterpreterMgr.parseInt, adding the results to the given list, which is also returned.
	 * A token is taken only when a delimiter follows it: "[1000,1001]" yields 1000 and 1001, but
	 * in "1000,1001" the trailing 1001 is dropped. Null or blank input returns the list unchanged.
	 */
	private ArrayList getAeID(String aeidStr, ArrayList supportAlmList) {
		if (null == aeidStr || "".equals(aeidStr.trim())) {
			return supportAlmList;
		}

		StringBuffer fb = new StringBuffer();
		int alarmID = -1;
		int len2 = aeidStr.length();
		for (int j = 0; j < len2; j++) {
			char ch = aeidStr.charAt(j);
			if (ch != ',' && ch != '[' && ch != ']') {
				fb.append(ch);
			} else {
				if (fb.length() != 0) {
					String almMacro = fb.toString().trim();
					Integer tmpAlmID = SDXMLInterpreterMgr.getInstance().parseInt(almMacro);
					// Tokens that parseInt cannot resolve come back as null and are skipped, not
					// stored.
					if (tmpAlmID != null) {
						alarmID = tmpAlmID.intValue();
						supportAlmList.add(new Integer(alarmID));
					}

					// 删除此次拼凑的字符串，准备下次拼凑
					fb.delete(0, fb.length());
				}
			}
		}

		return supportAlmList;
	}

	/**
	 * Same port and path expansion as the insert variant, plus subtp, but without NEType. Each
	 * object is registered in the FB map and in the per-cpType FB alarm map. Each of its alarm IDs
	 * is also recorded in almAttrToFBMap.
	 */
	private void expandFbObjs(int cpType, TEAlmFBInfo tEAlmFBInfo, ArrayList supportAlmList, HashMap almAttrToFBMap) {
		ArrayList portList = tEAlmFBInfo.portIDList;
		ArrayList pathIDList = tEAlmFBInfo.pathIDList;
		TEAlmFBObj fbObj = null;

		int size = portList.size();
		for (int i = 0; i < size; i++) {
			int length = pathIDList.size();
			for (int j = 0; j < length; j++) {
				fbObj = new TEAlmFBObj();
				fbObj.subtp = tEAlmFBInfo.subtb;
				if (!tEConfigurationDataMgr.isBIFBType(tEAlmFBInfo.fbType)) {
					fbObj.m_usFBType = tEConfigurationDataMgr.getBidirFBType(tEAlmFBInfo.fbType);
				} else {
					fbObj.m_usFBType = tEAlmFBInfo.fbType;
				}
				fbObj.m_usPortID = ((Integer) portList.get(i)).intValue();
				fbObj.m_usPathID = ((Integer) pathIDList.get(j)).intValue();

				TEAlarmDataMgr.getInstance().setAlarmFBMap(cpType, fbObj);
				// 解释告警只有一组id[1000,1000,1000]
				TEAlarmDataMgr.getInstance().setAlarmCptypeFBMap(cpType, fbObj, supportAlmList);

				// HashMap.put replaces any value under an equal key, so if two entries give the
				// same alarm, cpType, port and path, the later entry's FB type wins.
				int supportAlmListLength = supportAlmList.size();
				for (int k = 0; k < supportAlmListLength; k++) {
					int alarmID = ((Integer) supportAlmList.get(k)).intValue();

					AlmFBKeyType key = new AlmFBKeyType(alarmID, cpType, fbObj.m_usPortID, fbObj.m_usPathID);
					almAttrToFBMap.put(key, new Integer(fbObj.m_usFBType));
				}
			}
		}
	}

	/**
	 * With isNA true, only port_function elements marked isTL1="true" are handled, and all are
	 * treated as TL1. Port numbers are always registered for cpType. Inverse, AIS and UNEQ data
	 * are built only outside V8 status and only for non-TL1 elements. Bit-error thresholds are
	 * parsed in every handled case.
	 */
	public void parsePortFunction(Node node, boolean isNA) {
		Element elementTmp = null;
		boolean isTL1 = false;
		NodeList nodeList = null;
		Element element = (Element) node;
		nodeList = element.getElementsByTagName("alarmbaseattr");
		if (null == nodeList || 0 == nodeList.getLength()) {
			return;
		}

		elementTmp = (Element) nodeList.item(0);
		String cpTypeStr = elementTmp.getAttribute("cptype");
		if (cpTypeStr == null || cpTypeStr.equals("")) {
			cpTypeStr = elementTmp.getAttribute("cp_type");
		}
		int cpType = instance.parseInt(cpTypeStr);

		nodeList = element.getElementsByTagName("port_function");
		if (null == nodeList) {
			return;
		}
		int len = nodeList.getLength();
		for (int i = 0; i < len; i++) {
			elementTmp = (Element) nodeList.item(i);
			// isTL1 is true only for a value of "true" in any letter case; any other value or a
			// missing attribute counts as false.
			isTL1 = ((elementTmp.getAttribute("isTL1") != null)
					&& elementTmp.getAttribute("isTL1").equalsIgnoreCase("true"));
			if (!isNA || isTL1) {
				isTL1 = isNA ? true : isTL1;
				String portIDStr = elementTmp.getAttribute("portid");
				// portIDStr=NeType+(#PortType#)+"(#PortID#)"
				String portIDStrTmp = getPortIDStr(portIDStr);
				ArrayList portNoList = new ArrayList();
				TENEListUtils.getNumList(portIDStrTmp, portNoList);
				// Port numbers are registered before any threshold parsing, whatever the V8 or TL1
				// state.
				TEAlarmDataMgr.getInstance().fillPortNOMap(cpType, portNoList);

				String pathIDStr = getPathIDStr(portIDStr);
				if (pathIDStr.isEmpty()) {
					pathIDStr = elementTmp.getAttribute("pathid");
				}
				ArrayList pathNoList = new ArrayList();
				// This one path list object is passed to the AIS, UNEQ and bit-error parsers in
				// turn, so a default path that one of them adds is seen by the ones after it.
				TENEListUtils.getNumList(pathIDStr, pathNoList);

				// supportInverse is true only for "true". Any other non-"false" value, an empty
				// one included, still leads to inverse parsing below but leaves this flag false.
				boolean supportInverse = false;
				String inverseStr = elementTmp.getAttribute("inverse");
				if ("true".equalsIgnoreCase(inverseStr)) {
					supportInverse = true;
				}

				if (!TESysManagerBean.getInstance().isV8Status()) {
					if (!isTL1) {
						// Only an explicit "false" skips inverse parsing, so an element with an
						// empty inverse value still gets TEAlarmInverse records.
						if (!"false".equalsIgnoreCase(inverseStr)) {
							String objType = (elementTmp.hasAttribute("objtype")) ? elementTmp.getAttribute("objtype")
									: null;
							if (objType != null) {
								// The objtype attribute is resolved through parseInt and stored
								// again as its decimal string.
								objType = String.valueOf(SDXMLInterpreterMgr.getInstance().parseInt(objType));
							}
							pareseInverseNode(inverseStr, portNoList, pathNoList, cpType, objType);
						}
					}

					String aisStr = elementTmp.getAttribute("ais");
					if (!isTL1) {
						if (!"".equals(aisStr) && !"false".equalsIgnoreCase(aisStr)) {
							pareseAISNode(aisStr, portNoList, pathNoList, cpType, supportInverse);
						}
					}

					String uneqStr = elementTmp.getAttribute("uneq");
					if (!isTL1) {
						if (!"".equals(uneqStr) && !"false".equalsIgnoreCase(uneqStr)) {
							parseUNEQNode(uneqStr, portNoList, pathNoList, cpType, supportInverse);
						}
					}
				}
				// Bit-error thresholds are not gated by V8 status or TL1; the TL1 flag only
				// decides which stores get them.
				String bitStr = elementTmp.getAttribute("bitth");
				if (!"".equals(bitStr) && !"false".equalsIgnoreCase(bitStr)) {
					pareseBITThNode(bitStr, portNoList, pathNoList, cpType, supportInverse, isTL1);
				}
			}
		}
	}

	/**
	 * Returns the text before the first '(', or the whole string if there is none; for example,
	 * "3,4(1)" gives "3,4".
	 */
	private String getPortIDStr(String portIDStr) {
		String portStr;
		int index = portIDStr.indexOf("(");
		if (index == -1) {
			return portIDStr;
		}
		portStr = portIDStr.substring(0, index);
		return portStr;
	}

	/**
	 * Returns the text between the first '(' and the last ')', or "" if either is missing; for
	 * example, "3,4(1,2)" gives "1,2".
	 */
	private String getPathIDStr(String portIDStr) {
		int index = portIDStr.indexOf("(");
		int indexLast = portIDStr.lastIndexOf(")");
		if (index == -1 || indexLast == -1) {
			return "";
		}
		String defaultStr = portIDStr.substring(index + 1, indexLast);
		return defaultStr;
	}

	/**
	 * nodeSubStr is not read. Each port gets one TEAlarmInverse holding the whole path list, and
	 * objType is set only when it is non-empty.
	 */
	public static void pareseInverseNode(String nodeSubStr, ArrayList portNoList, ArrayList pathNoList, int cpType,
			String objType) {

		TEAlarmInverse tEAlarmInverse = null;
		int size = portNoList.size();
		for (int i = 0; i < size; i++) {
			int portNo = ((Integer) portNoList.get(i)).intValue();
			tEAlarmInverse = new TEAlarmInverse(portNo, pathNoList);

			if (objType != null && !"".equals(objType)) {
				tEAlarmInverse.setObjType(objType);
			}
			TEAlarmDataMgr.getInstance().fillInverseList(cpType, tEAlarmInverse);
		}
	}

	/**
	 * Parses a comma list of "type(default)" items; for example, "3(true),5(false)" gives
	 * TEAISTh(3,true) and TEAISTh(5,false). Every item needs both '(' and ')', or substring throws
	 * StringIndexOutOfBoundsException. default is true only for "true" in any case.
	 */
	public static void pareseAISNode(String nodeSubStr, ArrayList portNoList, ArrayList pathNoList, int cpType,
			boolean supportInverse) {
		ArrayList aisThList = new ArrayList();
		String[] aisStr = nodeSubStr.split(",");
		int size = aisStr.length;
		for (int i = 0; i < size; i++) {
			String thtypeStr = aisStr[i];
			int index = thtypeStr.indexOf("(");
			String typeStr = thtypeStr.substring(0, index);

			int indexLast = thtypeStr.lastIndexOf(")");
			String defaultStr = thtypeStr.substring(index + 1, indexLast);
			// The type text is trimmed here, so " 3(true)" parses; the UNEQ and bit-error parsers
			// do not trim it.
			int thtype = Integer.parseInt(typeStr.trim());
			boolean defaultvalue = false;
			if ("true".equalsIgnoreCase(defaultStr)) {
				defaultvalue = true;
			}
			TEAISTh aisTh = new TEAISTh(thtype, defaultvalue);
			aisThList.add(aisTh);

		}
		int size1 = portNoList.size();
		for (int i = 0; i < size1; i++) {
			int portNo = (Integer) portNoList.get(i);
			TEAlarmAISTh alarmAIDTh = null;
			// An empty path list gets path 0 appended in the caller's list itself, so later
			// parsers given the same list also see path 0. Nothing is added when the port list is
			// empty.
			if (pathNoList.size() == 0) {
				pathNoList.add(0);
			}
			int jSize = pathNoList.size();
			for (int j = 0; j < jSize; j++) {
				int pathNo = ((Integer) pathNoList.get(j)).intValue();
				// The same threshold list object is passed to every port and path record built
				// from this attribute.
				alarmAIDTh = new TEAlarmAISTh(portNo, pathNo, aisThList);
				alarmAIDTh.setSupportInverse(supportInverse);
				TEAlarmDataMgr.getInstance().fillAISList(cpType, alarmAIDTh);
			}
		}
	}

	/**
	 * Same "type(default)" format as AIS, but the type is not trimmed, so a space before it throws
	 * NumberFormatException.
	 */
	public static void parseUNEQNode(String nodeSubStr, ArrayList portNoList, ArrayList pathNoList, int cpType,
			boolean supportInverse) {
		ArrayList uneqThList = new ArrayList();
		String[] uneqStr = nodeSubStr.split(",");
		int size = uneqStr.length;
		for (int i = 0; i < size; i++) {
			String thtypeStr = uneqStr[i];
			int index = thtypeStr.indexOf("(");
			String typeStr = thtypeStr.substring(0, index);
			int indexLast = thtypeStr.lastIndexOf(")");
			String defaultStr = thtypeStr.substring(index + 1, indexLast);
			int thtype = Integer.parseInt(typeStr);
			boolean defaultvalue = false;
			if ("true".equalsIgnoreCase(defaultStr)) {
				defaultvalue = true;
			}
			TEUNEQTh uneqTh = new TEUNEQTh(thtype, defaultvalue);
			uneqThList.add(uneqTh);
		}
		int size1 = portNoList.size();
		for (int i = 0; i < size1; i++) {
			int portNo = ((Integer) portNoList.get(i)).intValue();
			TEAlarmUneqTh alarmUneqTh = null;
			// No default path is added here; with an empty path list no UNEQ records are stored
			// unless an earlier AIS parse already added path 0.
			int jSize = pathNoList.size();
			for (int j = 0; j < jSize; j++) {
				int pathNo = ((Integer) pathNoList.get(j)).intValue();
				alarmUneqTh = new TEAlarmUneqTh(portNo, pathNo, uneqThList);
				alarmUneqTh.setSuportInverse(supportInverse);
				TEAlarmDataMgr.getInstance().fillUNEQList(cpType, alarmUneqTh);
			}

		}
	}

	/**
	 * Items are "type(value)" with an integer value; for example, "15(100)" gives type 15
	 * (0x000f), which is remapped to 0x0023 (35), with value 100. The general alarm store gets
	 * types and records only for non-TL1; the TL1 store gets them every time.
	 */
	public static void pareseBITThNode(String nodeSubStr, ArrayList portNoList, ArrayList pathNoList, int cpType,
			boolean supportInverse, boolean isTL1) {
		ArrayList bitThList = new ArrayList();
		String[] bitStr = nodeSubStr.split(",");
		int size = bitStr.length;
		for (int i = 0; i < size; i++) {
			String thtypeStr = bitStr[i];
			int index = thtypeStr.indexOf("(");
			String typeStr = thtypeStr.substring(0, index);
			int indexLast = thtypeStr.lastIndexOf(")");
			String defaultStr = thtypeStr.substring(index + 1, indexLast);
			int thtype = Integer.parseInt(typeStr);

			// 门限类型0x000f按0x0023处理
			if (thtype == 0x000f) {
				thtype = 0x0023;
			}

			// Integer.parseInt throws NumberFormatException for a value such as "true", so
			// bit-error defaults must be numbers.
			int defaultvalue = Integer.parseInt(defaultStr);
			TEBitErrorTh bitErrorTh = new TEBitErrorTh(thtype, defaultvalue);
			bitThList.add(bitErrorTh);
			if (!isTL1) {
				TEAlarmDataMgr.getInstance().fillBITTypeList(cpType, thtype);
			}
			TETL1AlarmDataMgr.getInstance().fillBITTypeList(cpType, thtype);
		}
		int size1 = portNoList.size();
		for (int i = 0; i < size1; i++) {
			int portNo = (Integer) portNoList.get(i);
			TEPortBitErrorTh portBitErrorTh = null;
			// The same path 0 default as AIS applies, and it also changes the shared list.
			if (pathNoList.size() == 0) {
				pathNoList.add(0);
			}
			int jSize = pathNoList.size();
			for (int j = 0; j < jSize; j++) {
				int pathNo = (Integer) pathNoList.get(j);
				portBitErrorTh = new TEPortBitErrorTh(portNo, pathNo, bitThList);
				portBitErrorTh.setSuportInverse(supportInverse);

				if (!isTL1) {
					TEAlarmDataMgr.getInstance().fillBITThList(cpType, portBitErrorTh);
				}
				// A TL1 record is always created; its isTL1 flag marks whether it came from a TL1
				// element.
				TETL1PortBitErrorTh tl1portBitErrorTh = new TETL1PortBitErrorTh(portNo, pathNo, bitThList, isTL1);

				TETL1AlarmDataMgr.getInstance().fillBITThList(cpType, tl1portBitErrorTh);

			}
		}
	}

	/**
	 * Prefers dc_almdyemstoqx over almdyemstoqx when both exist. Entries are grouped by (cpType,
	 * port, path) into sets of TEAlmObjInfo and merged by expandObjectObjs, and the map is handed
	 * to the data manager once at the end.
	 */
	private void parseSupportAlarmObjFunction(Node node) {
		Element elementTmp = null;
		NodeList nodeList = null;
		NodeList nodeListAlmlct = null;
		Map<AlmObjKeyType, Set<TEAlmObjInfo>> almAttrToObjMap = new HashMap<AlmObjKeyType, Set<TEAlmObjInfo>>();
		Element element = (Element) node;
		nodeList = element.getElementsByTagName("almdyemstoqx");
		nodeListAlmlct = element.getElementsByTagName("dc_almdyemstoqx");
		if (null == nodeList || 0 == nodeList.getLength()) {
			if ((null != nodeListAlmlct && 0 != nodeListAlmlct.getLength())) {
			}
			else {
				 return;
			 }
		}
		if ((null != nodeListAlmlct && 0 != nodeListAlmlct.getLength())) {
			elementTmp = (Element) nodeListAlmlct.item(0);
		} else {
			elementTmp = (Element) nodeList.item(0);
		}
		// Guards against a null first item before attributes are read from it.
		if (null == elementTmp) {
			return;
		}
		String cpTypeStr = elementTmp.getAttribute("cptype");
		if (cpTypeStr == null || cpTypeStr.equals("")) {
			cpTypeStr = elementTmp.getAttribute("cp_type");
		}
		int cpType = instance.parseInt(cpTypeStr);

		nodeList = elementTmp.getElementsByTagName("support_alarm");
		if (null == nodeList) {
			return;
		}
		int len = nodeList.getLength();
		for (int i = 0; i < len; i++) {
			elementTmp = (Element) nodeList.item(i);
			String objTypeStr = elementTmp.getAttribute("objtype");
			TEAlmObjInfo tEAlmFBInfo = new TEAlmObjInfo();

			tEAlmFBInfo.objType = SDXMLInterpreterMgr.getInstance().parseInt(objTypeStr);

			String fbTypeStr = elementTmp.getAttribute("fbtype");
			tEAlmFBInfo.fbType = instance.parseInt(fbTypeStr);

			String aeidStr = elementTmp.getAttribute("aeid");
			ArrayList supportAlmList = new ArrayList();
			supportAlmList = getAeID(aeidStr, supportAlmList);

			String portIDStr = elementTmp.getAttribute("portid");
			ArrayList portNoList = new ArrayList();
			tEAlmFBInfo.portIDList = TENEListUtils.getPortArr(portIDStr, portNoList);

			String pathIDStr = elementTmp.getAttribute("pathid");

			ArrayList pathNoList = new ArrayList();
			tEAlmFBInfo.pathIDList = TENEListUtils.getPortArr(pathIDStr, pathNoList);
			// All entries share almAttrToObjMap, so entries that hit the same port and path merge
			// across the loop.
			expandObjectObjs(cpType, tEAlmFBInfo, supportAlmList, almAttrToObjMap);
		}
		// 设置告警对象属性
		TEAlarmDataMgr.getInstance().setAlarmObjMap(almAttrToObjMap);
	}

	/**
	 * Reads only dc_almdyemstoqx. It passes each entry's unexpanded port and path lists and its
	 * alarm IDs straight to addDecouplingAlarmData instead of building a map.
	 */
	private void parseDecouplingAttrAlarm(Node node) {
		Element elementTmp = null;
		NodeList nodeList = null;
		Element element = (Element) node;
		nodeList = element.getElementsByTagName("dc_almdyemstoqx");
		if (null == nodeList || 0 == nodeList.getLength()) {
			return;
		}
		elementTmp = (Element) nodeList.item(0);
		if (null == elementTmp) {
			return;
		}
		String cpTypeStr = elementTmp.getAttribute("cptype");
		if (cpTypeStr == null || cpTypeStr.equals("")) {
			cpTypeStr = elementTmp.getAttribute("cp_type");
		}
		int cpType = instance.parseInt(cpTypeStr);

		nodeList = elementTmp.getElementsByTagName("support_alarm");
		if (null == nodeList) {
			return;
		}
		int len = nodeList.getLength();
		for (int i = 0; i < len; i++) {
			elementTmp = (Element) nodeList.item(i);
			String objTypeStr = elementTmp.getAttribute("objtype");
			TEAlmObjInfo tEAlmFBInfo = new TEAlmObjInfo();

			tEAlmFBInfo.objType = SDXMLInterpreterMgr.getInstance().parseInt(objTypeStr);

			String fbTypeStr = elementTmp.getAttribute("fbtype");
			tEAlmFBInfo.fbType = instance.parseInt(fbTypeStr);

			String aeidStr = elementTmp.getAttribute("aeid");
			ArrayList supportAlmList = new ArrayList();
			supportAlmList = getAeID(aeidStr, supportAlmList);

			String portIDStr = elementTmp.getAttribute("portid");
			ArrayList portNoList = new ArrayList();
			tEAlmFBInfo.portIDList = TENEListUtils.getPortArr(portIDStr, portNoList);

			String pathIDStr = elementTmp.getAttribute("pathid");

			ArrayList pathNoList = new ArrayList();
			tEAlmFBInfo.pathIDList = TENEListUtils.getPortArr(pathIDStr, pathNoList);
			TEAlarmDataMgr.getInstance().addDecouplingAlarmData(cpType, tEAlmFBInfo, supportAlmList);
		}
	}

	/**
	 * For each port and path, the key is (cpType, port, path). An object with the same objType and
	 * fbType already in that key's set gets these alarm IDs appended; otherwise the new object
	 * joins the set. For example, two entries with objtype 1, fbtype 2 and alarms [10] and [11] on
	 * port 1, path 0 end as one object with [10,11]. ArrayList.addAll keeps duplicate IDs.
	 */
	private void expandObjectObjs(int cpType, TEAlmObjInfo tEAlmObjInfo, ArrayList supportAlmList,
			Map<AlmObjKeyType, Set<TEAlmObjInfo>> almAttrToObjMap) {
		ArrayList portList = tEAlmObjInfo.portIDList;
		ArrayList pathIDList = tEAlmObjInfo.pathIDList;
		TEAlmObjInfo fbObj = null;
		int portID = 0;
		int pathID = 0;
		TEAlmObjInfo ObjTemp = null;
		boolean blExist = false;

		int size = portList.size();

		for (int i = 0; i < size; i++) {
			int length = pathIDList.size();
			for (int j = 0; j < length; j++) {
				fbObj = new TEAlmObjInfo();
				fbObj.objType = tEAlmObjInfo.objType;
				// Each object created from one entry gets its own copy of supportAlmList, so a
				// later merge through addAll shows up only in the object it is merged into.
				fbObj.aeidList = new ArrayList(supportAlmList);
				fbObj.fbType = tEAlmObjInfo.fbType;
				portID = ((Integer) portList.get(i)).intValue();
				pathID = ((Integer) pathIDList.get(j)).intValue();
				AlmObjKeyType key = new AlmObjKeyType(cpType, portID, pathID);
				if (almAttrToObjMap.containsKey(key)) {
					// The cast holds because every set put into this map is created as a HashSet
					// below.
					Set<TEAlmObjInfo> set = (HashSet<TEAlmObjInfo>) almAttrToObjMap.get(key);
					blExist = false;
					ObjTemp = null;
					Iterator<TEAlmObjInfo> iterator = set.iterator();
					while (iterator.hasNext()) {
						ObjTemp = iterator.next();
						if ((ObjTemp.objType == fbObj.objType) && (ObjTemp.fbType == fbObj.fbType)) {
							ObjTemp.aeidList.addAll(supportAlmList);
							blExist = true;
							break;
						}
					}

					if (!blExist) {
						set.add(fbObj);
					}
				} else {
					Set<TEAlmObjInfo> objs = new HashSet<TEAlmObjInfo>();
					objs.add(fbObj);
					almAttrToObjMap.put(key, objs);
				}
			}
		}

	}

	/**
	 * Tags inverse entries with object types. For each support_alarm under the first
	 * alminvport2obj element, every inverse entry of cpType whose port is in the entry's portid
	 * list gets that objtype. A later entry that names the same port overwrites the earlier type.
	 */
	private void parseSupportAlarmInverseObjFunction(Node node) {
		Element elementTmp = null;
		NodeList nodeList = null;
		Element element = (Element) node;
		nodeList = element.getElementsByTagName("alminvport2obj");
		if (null == nodeList || 0 == nodeList.getLength()) {
			return;
		}

		elementTmp = (Element) nodeList.item(0);
		String cpTypeStr = elementTmp.getAttribute("cptype");
		if (cpTypeStr == null || cpTypeStr.equals("")) {
			cpTypeStr = elementTmp.getAttribute("cp_type");
		}
		int cpType = instance.parseInt(cpTypeStr);

		nodeList = elementTmp.getElementsByTagName("support_alarm");
		if (null == nodeList) {
			return;
		}
		ArrayList portNoList = null;
		int len = nodeList.getLength();
		for (int i = 0; i < len; i++) {
			elementTmp = (Element) nodeList.item(i);
			String objTypeStr = elementTmp.getAttribute("objtype");
			int objType = SDXMLInterpreterMgr.getInstance().parseInt(objTypeStr);

			String portIDStr = elementTmp.getAttribute("portid");
			portNoList = new ArrayList();
			// Only the filled portNoList is used afterwards; the list that getPortArr returns is
			// ignored.
			TENEListUtils.getPortArr(portIDStr, portNoList);
			extendsAlarmInverseObj(cpType, portNoList, objType);
		}
	}

	/**
	 * Does nothing when cpType has no inverse list, which is the case if no inverse records were
	 * stored for it.
	 */
	private void extendsAlarmInverseObj(int cpType, ArrayList portNoList, int objType) {
		ArrayList inverseList = null;
		TEAlarmInverse objInverse = null;
		inverseList = TEAlarmDataMgr.getInstance().getInverseList(cpType);
		if (inverseList == null) {
			return;
		}
		int m = inverseList.size();

		for (int j = 0; j < m; j++) {
			objInverse = (TEAlarmInverse) inverseList.get(j);
			if (portNoList.contains(objInverse.getPortID())) {
				// The object type is stored as its decimal string, matching the string form that
				// parsePortFunction passes to pareseInverseNode.
				objInverse.setObjType(objType + "");
			}
		}
	}

	/**
	 * Only the first ne_support_alm inside each service_support_alm is read. Its neversion is
	 * parsed into a from/to range, and a block whose range does not parse (nonzero result) is
	 * skipped. Each support_alarm becomes an FB entry with its alarm IDs. The collected list
	 * replaces the stored one even when every block was skipped.
	 */
	private void parseServiceSupportAlarmFunction(Node node) {
		Element element = (Element) node;
		NodeList nodeList = element.getElementsByTagName("service_support_alm");
		if (null == nodeList || 0 == nodeList.getLength()) {
			return;
		}
		List<TEServiceAlarm> versionToAlm = new ArrayList<TEServiceAlarm>();
		Element elementTmp = null;
		NodeList nodeListTmp = null;
		String neversion = "";
		ArrayList supportAlmList = null;
		VerRange verRange = null;
		TEServiceAlarm serviceAlarm = null;
		TEServiceAlarmFBInfo fbAlarm = null;
		int iLen = nodeList.getLength();
		for (int i = 0; i < iLen; i++) {
			elementTmp = (Element) nodeList.item(i);
			nodeListTmp = elementTmp.getElementsByTagName("ne_support_alm");
			if (null == nodeListTmp || 0 == nodeListTmp.getLength()) {
				continue;
			}
			elementTmp = (Element) nodeListTmp.item(0);
			neversion = elementTmp.getAttribute("neversion");
			// One-element arrays act as output parameters that parseSplitVerFromTo fills with the
			// range bounds.
			int[] from = new int[1];
			int[] to = new int[1];
			if (0 == TEVersionConvertUtil.parseSplitVerFromTo(neversion, from, to, ",")) {
				verRange = new VerRange(0, 0);
				verRange.init(from[0], to[0]);
				nodeListTmp = elementTmp.getElementsByTagName("support_alarm");
				if (null == nodeListTmp) {
					continue;
				}
				serviceAlarm = new TEServiceAlarm();
				serviceAlarm.setVerRange(verRange);
				int jLen = nodeListTmp.getLength();
				for (int j = 0; j < jLen; j++) {
					elementTmp = (Element) nodeListTmp.item(j);
					String fbTypeStr = elementTmp.getAttribute("fbtype");
					String aeidStr = elementTmp.getAttribute("aeid");
					supportAlmList = new ArrayList();
					supportAlmList = getAeID(aeidStr, supportAlmList);
					fbAlarm = new TEServiceAlarmFBInfo();
					fbAlarm.setFbType(instance.parseInt(fbTypeStr));
					// objType is set only when the attribute is present, so entries without it
					// keep the TEServiceAlarmFBInfo default.
					if (elementTmp.hasAttribute("objtype")) {
						fbAlarm.setObjType(instance.parseInt(elementTmp.getAttribute("objtype")));
					}
					fbAlarm.setAlarmIDList(supportAlmList);
					serviceAlarm.getAlarmFbList().add(fbAlarm);
				}
				versionToAlm.add(serviceAlarm);
			}

		}
		TEAlarmDataMgr.getInstance().setServiceAlarmList(versionToAlm);
	}

	/**
	 * Looks only at direct children of node, unlike the getElementsByTagName searches above, which
	 * reach any depth. Always returns 0.
	 */
	public int interpretAlarmTag(Node node) {
		if (!node.hasChildNodes()) {
			return 0;
		}
		NodeList nodeList = node.getChildNodes();

		int m = nodeList.getLength();
		for (int i = 0; i < m; i++) {
			parseTrapDescItemAttr(nodeList.item(i));
		}
		return 0;
	}

	/**
	 * Reads direction and aeid from the alm_direction_desc element itself. A missing attribute
	 * makes getNamedItem return null and throws NullPointerException; direction must be plain
	 * decimal for Integer.valueOf.
	 */
	private void parseAlarmDirection(Node node) {
		NamedNodeMap nodeMap = node.getAttributes();

		// 告警高精准方向描述
		Integer direction = Integer.valueOf(nodeMap.getNamedItem("direction").getNodeValue());
		// 高精准方向告警列表
		TIntArrayList iList = new TIntArrayList();
		SDXMLInterpreterMgr.getInstance().parseIntList(nodeMap.getNamedItem("aeid").getNodeValue(), iList);

		// 给告警描述管理类增加告警方向关系
		AlarmDirectionDescription.getInstance().addDirection(iList, direction);
	}

	/**
	 * Each element child supplies one event-to-FB relation; text and comment nodes are skipped by
	 * the attribute parser.
	 */
	private void parseAlarmFBMulti(Node node) {
		NodeList nodeList = node.getChildNodes();

		int m = nodeList.getLength();
		for (int i = 0; i < m; i++) {
			parseAlarmFBMultiAttr(nodeList.item(i));
		}
	}

	/**
	 * Both eventid and fbtype must be present, or getNamedItem returns null and the call throws.
	 */
	private void parseAlarmFBMultiAttr(Node node) {
		if (!(node instanceof Element)) {
			return;
		}

		NamedNodeMap nodeMap = node.getAttributes();

		// 多实例FB中的事件
		TIntArrayList eventIDList = new TIntArrayList();
		SDXMLInterpreterMgr.getInstance().parseIntList(nodeMap.getNamedItem("eventid").getNodeValue(), eventIDList);

		// 多实例FB
		TIntArrayList fbList = new TIntArrayList();
		SDXMLInterpreterMgr.getInstance().parseIntList(nodeMap.getNamedItem("fbtype").getNodeValue(), fbList);

		// 给告警描述管理类增加事件FB关系
		AlarmDescription.getInstance().addFbRelation(eventIDList, fbList);
	}

	/**
	 * Handled like the multi-instance tag: each element child gives an event list and an FB list.
	 */
	private void parseAlarmFBSingle(Node node) {
		NodeList nodeList = node.getChildNodes();

		int m = nodeList.getLength();
		for (int i = 0; i < m; i++) {
			parseAlarmFBSingleAttr(nodeList.item(i));
		}
	}

	private void parseAlarmFBSingleAttr(Node node) {
		if (!(node instanceof Element)) {
			return;
		}

		NamedNodeMap nodeMap = node.getAttributes();

		// 单实例FB中的告警
		TIntArrayList eventIDList = new TIntArrayList();
		SDXMLInterpreterMgr.getInstance().parseIntList(nodeMap.getNamedItem("eventid").getNodeValue(), eventIDList);

		// 单实例FB
		TIntArrayList fbList = new TIntArrayList();
		SDXMLInterpreterMgr.getInstance().parseIntList(nodeMap.getNamedItem("fbtype").getNodeValue(), fbList);

		// 给告警描述管理类增加告警FB关系
		AlarmDescription.getInstance().addFbRelation(eventIDList, fbList);

	}

	private void parseAlmFBListNotInMO(Node node) {
		NodeList nodeList = node.getChildNodes();

		int m = nodeList.getLength();
		for (int i = 0; i < m; i++) {
			parseAlmFBListNotInMOAttr(nodeList.item(i));
		}
	}

	/**
	 * fbtype is required; its list is added whole to the FBs kept outside the MO.
	 */
	private void parseAlmFBListNotInMOAttr(Node node) {
		if (!(node instanceof Element)) {
			return;
		}

		NamedNodeMap nodeMap = node.getAttributes();

		// 不在MO中的FB
		TIntArrayList fbList = new TIntArrayList();
		SDXMLInterpreterMgr.getInstance().parseIntList(nodeMap.getNamedItem("fbtype").getNodeValue(), fbList);

		AlarmDescription.getInstance().addFbNotInMO(fbList);
	}

	private void parseAlmObjFBRelation(Node node) {
		NodeList nodeList = node.getChildNodes();

		int m = nodeList.getLength();
		for (int i = 0; i < m; i++) {
			parseAlmObjFBRelationAttr(nodeList.item(i));
		}
	}

	/**
	 * Each listed object type gets the whole FB list; for example, if objtype lists types 1 and 2
	 * and fbtype lists 7, then addObjFbRelation runs for (1,[7]) and (2,[7]).
	 */
	private void parseAlmObjFBRelationAttr(Node node) {
		if (!(node instanceof Element)) {
			return;
		}

		NamedNodeMap nodeMap = node.getAttributes();

		// OBJ
		TIntArrayList objectList = new TIntArrayList();
		SDXMLInterpreterMgr.getInstance().parseIntList(nodeMap.getNamedItem("objtype").getNodeValue(), objectList);

		// 对象对应的FB
		TIntArrayList fbList = new TIntArrayList();
		String fbtypeStr = nodeMap.getNamedItem("fbtype").getNodeValue();
		SDXMLInterpreterMgr.getInstance().parseIntList(fbtypeStr, fbList);

		for (int i = 0, len = objectList.size(); i < len; ++i) {
			int objectType = objectList.get(i);
			AlarmDescription.getInstance().addObjFbRelation(objectType, fbList);
		}
	}

	/**
	 * The first three tag names must match exactly, but the last two use endsWith, so any name
	 * ending in alm_fblist_not_in_mo or alm_fbobj also matches. Other tags and non-element nodes
	 * are ignored.
	 */
	private void parseTrapDescItemAttr(Node node) {
		if (!(node instanceof Element)) {
			return;
		}

		String nodeName = node.getNodeName();
		if (nodeName.equals("alm_direction_desc")) {
			parseAlarmDirection(node);
		} else if (nodeName.equals("alm_fbsingle")) {
			parseAlarmFBSingle(node);
		} else if (nodeName.equals("alm_fbmultiple")) {
			parseAlarmFBMulti(node);
		} else if (nodeName.endsWith("alm_fblist_not_in_mo")) {
			parseAlmFBListNotInMO(node);
		} else if (nodeName.endsWith("alm_fbobj")) {
			parseAlmObjFBRelation(node);
		}
	}

}
