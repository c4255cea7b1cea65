/*
 * Loads per-board-type generic configuration definitions from an XML node into TEGenCfgModel
 * objects kept by TEGenCfgDataMgr. parseXML reads the first define element and its cpType, then
 * runs four passes in a fixed order. The support_attr pass builds a fresh model holding the
 * supported attribute IDs and hands it to TEGenCfgDataMgr. The model registered for cpType is then
 * fetched back, and the attr, port_attr and genattr_qx passes add to it. The attr and port_attr
 * passes find attributes through getAttrFromId, so any ID not created by the support_attr pass is
 * skipped there.
 */
package com.huawei.nglct.nelist.model.gencfg;

import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.nglct.cbb.xmlinterpreter.XMLInterpreterImpl;
import com.huawei.nglct.common.TEParseXMLFile;

import gnu.trove.TIntArrayList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * XML interpreter for the generic configuration tag; its only field is the shared manager
 * reference, so each call works only on the node it is given.
 */
public class TEGenCfgInterpreter extends XMLInterpreterImpl {

	/**
	 * Shared singleton used to turn attribute text into int values and int lists.
	 */
	private SDXMLInterpreterMgr mgr = SDXMLInterpreterMgr.getInstance();

	@Override
	public int interpretXMLTag(Node paramNode) {
		parseXML(paramNode);
		return 0;
	}

	/**
	 * The node is cast to Element without a check, so it must be an element node or a
	 * ClassCastException is thrown.
	 */
	public void parseXML(Node paramNode) {
		int cpType = 0;
		NodeList nList = null;
		Element element = (Element) paramNode;
		// getElementsByTagName matches descendants at any depth, and only the first define found
		// is used; any further define elements are ignored.
		nList = element.getElementsByTagName("define");
		if ((null == nList) || (nList.getLength() == 0)) {
			return;
		}
		Element ele = (Element) nList.item(0);
		String attr = ele.getAttribute("cpType");
		cpType = mgr.parseInt(attr);
		// Text that does not parse to a positive number ends the parse here, before any model is
		// created or handed to TEGenCfgDataMgr.
		if (cpType <= 0) {
			return;
		}
		// 获取单板支持得配置属性
		nList = ele.getElementsByTagName("support_attr");
		// Even with no support_attr elements, a new empty model is still passed to
		// TEGenCfgDataMgr, and later lookups in it find nothing.
		handleSupportAttrNode(nList, cpType);
		// If no model is registered for cpType, the remaining three passes are skipped.
		TEGenCfgModel genCfgModel = TEGenCfgDataMgr.getGenCfgMode(cpType);
		if (null == genCfgModel) {
			return;
		}
		// 获取单板配置属性的访问方式
		nList = ele.getElementsByTagName("attr");
		handleAttrAccessNode(nList, genCfgModel);
		// 获取单板配置属性
		nList = ele.getElementsByTagName("port_attr");
		handlePortAttrNode(nList, genCfgModel);
		// 获取单板配置属性的权限文件
		nList = ele.getElementsByTagName("genattr_qx");
		handleGenattrQxNode(nList, genCfgModel);

	}

	/**
	 * 获取属性对应的权限文件
	 * @param nodelist  属性权限信息节点
	 * @param genCfgModel 单板配置模型对象 
	 */
	private void handleGenattrQxNode(NodeList nodelist, TEGenCfgModel genCfgModel) {
		String genCfgAttrDesPath = null;
		String genCfgAttrDesConvertPath = null;
		String isCesStr = null;
		boolean isCes = false;
		Element qxnode = null;
		// Each genattr_qx element maps its genCfgAttrDesPath to a convert-file entry; a repeated
		// path replaces the earlier entry, and a missing attribute comes through as an empty
		// string, as DOM getAttribute returns.
		int len = nodelist.getLength();
		for (int i = 0; i < len; i++) {
			qxnode = (Element) nodelist.item(i);
			genCfgAttrDesPath = qxnode.getAttribute("genCfgAttrDesPath");
			genCfgAttrDesConvertPath = qxnode.getAttribute("genCfgAttrDesConvertPath");
			isCesStr = qxnode.getAttribute("isCes");
			// Only the exact lowercase text true turns the flag on; any other text, including a
			// missing attribute, gives false.
			isCes = "true".equals(isCesStr);
			genCfgModel.addFunAttrQx(genCfgAttrDesPath, new TEGencfgConvertQxFile(genCfgAttrDesConvertPath, isCes));
		}
		return;
	}

	/**
	 * 获取单板支持得配置属性
	 * 
	 * @param nodelist
	 *            属性节点
	 * @param cpType
	 *            单板类型
	 */
	private void handleSupportAttrNode(NodeList nodelist, int cpType) {
		if (null == nodelist) {
			return;
		}
		Element element = null;
		String attr = null;
		String tattrid = null;
		NodeList unSupportItemList = null;
		HashMap unSupportMap = null;
		// Buffer reused for every domain_list parse in this call; fillArrayList copies its values
		// into a new list each time, so attributes do not share one list.
		TIntArrayList iList = new TIntArrayList();
		ArrayList values = null;

		TEGenCfgAttribute attrObj = null;
		// A new model for each call, filled completely before it is passed to TEGenCfgDataMgr at
		// the end.
		TEGenCfgModel genCfgModel = new TEGenCfgModel();
		int m = 0;

		// Elements are walked from last to first, so attributes land in supportAttrList in reverse
		// element order; since getAttrFromId scans from the end, a duplicated ID resolves to the
		// copy from the earliest element.
		for (int i = nodelist.getLength() - 1; i >= 0; i--) {
			// 解析信息得到一个属性信息
			element = (Element) nodelist.item(i);
			unSupportItemList = element.getElementsByTagName("unsupport_item_version");
			// One map per element, shared by every attribute ID listed in that element's value.
			unSupportMap = handleUnSupportNode(unSupportItemList);
			attr = element.getAttribute("value");
			// 处理支持得属性ID
			values = TEParseXMLFile.splitFromChar(attr, ',');
			// 创建对象
			m = values.size();
			for (int j = 0; j < m; j++) {
				attrObj = new TEGenCfgAttribute();
				tattrid = values.get(j).toString();
				// Interned so equal ID text shares one String instance.
				tattrid = tattrid.intern();
				attrObj.setAttrId(tattrid);

				// 解析并设置属性得定义域
				if (element.hasAttribute("domain_list")) {
					attr = element.getAttribute("domain_list");
					mgr.parseIntList(attr, iList);
					attrObj.setDomainList(fillArrayList(iList));
				}
				//设置属性的取值范围
				if (element.hasAttribute("value_range")) {
					attr = element.getAttribute("value_range");
					setValueRange(attrObj, attr);
				}
				//设置属性的单位
				if(element.hasAttribute("unit")) {
					attr = element.getAttribute("unit");
					// Non-numeric unit text makes Integer.parseInt throw NumberFormatException,
					// which propagates out of parseXML.
					attrObj.setUnit(Integer.parseInt(attr));
				}

				//设置属性的不支持版本
				attrObj.setUnSupportMap(unSupportMap);
				genCfgModel.addSupportAttr(attrObj);
			}
		}
		// 添加到内存数据中去
		TEGenCfgDataMgr.fillGencfgData(cpType, genCfgModel);
	}

	/**
	 * 通过解析xml得到的单板配置属性的访问方式及默认值
	 * @param nodelist 属性节点信息
	 * @param genCfgModel 已设置属性定义域等信息得单板配置模型
	 */
	private void handleAttrAccessNode(NodeList nodelist, TEGenCfgModel genCfgModel) {
		// For each attr element whose id matches a supported attribute, only the value of the
		// first item under the first attr_access and under the first default_value is read;
		// elements with unknown IDs are skipped.
		Element attrElement = null;
		Element subElement = null;
		Element itemElement = null;
		NodeList childList = null;
		String attrId = null;
		String accType = null;
		TEGenCfgAttribute attrObj = null;
		for (int i = nodelist.getLength() - 1; i >= 0; i--) {
			// 解析信息得到一个属性信息
			attrElement = (Element) nodelist.item(i);
			attrId = attrElement.getAttribute("id");
			attrObj = genCfgModel.getAttrFromId(attrId);
			if (null == attrObj) {
				continue;
			}
			// childList is reassigned in steps: first to the wrapper elements, then to the items
			// inside the first wrapper.
			childList = attrElement.getElementsByTagName("attr_access");
			if (null != childList && childList.getLength() > 0) {
				subElement = (Element) childList.item(0);
				childList = subElement.getElementsByTagName("item");
				if (null != childList && childList.getLength() > 0) {
					itemElement = (Element) childList.item(0);
					accType = itemElement.getAttribute("value");
					attrObj.setAccType(accType);
				}
			}
			childList = attrElement.getElementsByTagName("default_value");
			if (null != childList && childList.getLength() > 0) {
				subElement = (Element) childList.item(0);
				childList = subElement.getElementsByTagName("item");
				if (null != childList && childList.getLength() > 0) {
					itemElement = (Element) childList.item(0);
					// accType is reused here to carry the default value text.
					accType = itemElement.getAttribute("value");
					attrObj.setDefaultValue(accType);
				}
			}
		}
	}

	/**
	 * 解析xml配置得到单板配置属性的配置属性
	 * @param nodelist 配置属性节点
	 * @param genCfgModel 单板配置模型
	 */
	private void handlePortAttrNode(NodeList nodelist, TEGenCfgModel genCfgModel) {
		Element subPackgeElement = null;
		NodeList itemList = null;
		Element item = null;
		// Cleared before each item, then filled with that item's port objects and handed to every
		// matching attribute.
		ArrayList portObjList = new ArrayList();
		ArrayList attrList = null;
		String attrId = null;
		String portStrlist = null;
		String pathStrlist = null;
		int fbType = -1;
		String tl1PortMode = "";
		String tl1boardMode = "";
		List<String> tl1boardModeList = null;
		ArrayList portList = null;
		ArrayList pathList = null;
		TEGenCfgPortAttribute portObj = null;
		TEGenCfgPortAttribute tmpPortObj = null;
		TEGenCfgAttribute attrObj = null;
		TIntArrayList iList = new TIntArrayList();
		NodeList unSupportItemList = null;
		HashMap unSupportMap = null;
		for (int i = 0, len = nodelist.getLength(); i < len; i++) {
			subPackgeElement = (Element) nodelist.item(i);
			itemList = subPackgeElement.getElementsByTagName("item");
			for (int j = 0, itemlen = itemList.getLength(); j < itemlen; j++) {
				item = (Element) itemList.item(j);
				// attr_id_list and tl1_board_mode are split on commas; a missing tl1_board_mode
				// gives an empty mode list, because getAttribute returns an empty string.
				attrList = TEParseXMLFile.splitFromChar(item.getAttribute("attr_id_list"), ',');
				portStrlist = item.getAttribute("portid_list");
				fbType = SDXMLInterpreterMgr.getInstance().parseInt(item.getAttribute("fbtype"));
				tl1PortMode = item.getAttribute("tl1_port_mode");
				tl1boardMode = item.getAttribute("tl1_board_mode");
				tl1boardModeList = new ArrayList<String>();
				if (tl1boardMode != null && !tl1boardMode.isEmpty()) {
					String[] boardModeStrList = tl1boardMode.split(",");
					for (String board : boardModeStrList) {
						tl1boardModeList.add(board);
					}
				}

				unSupportItemList = item.getElementsByTagName("unsupport_item_version");
				unSupportMap = handleUnSupportNode(unSupportItemList);
				pathStrlist = item.getAttribute("fbid1_list");
				mgr.parseIntList(portStrlist, iList);
				portList = fillArrayList(iList);
				mgr.parseIntList(pathStrlist, iList);
				pathList = fillArrayList(iList);
				// 如果此处没有配置，将以单板得为准
				if (pathList.size() > genCfgModel.getMaxFbid1_listSize()) {
					genCfgModel.setMaxFbid1_listSize(pathList.size());
				}
				// 生成端口对象列表
				portObjList.clear();
				// For example, portid_list 1,2 with fbid1_list 5,6,7 gives six objects, one per
				// port and path, with paths added as 7, 6, 5 for each port; with no paths each
				// port gives one object whose path is not set.
				for (int k = 0, size = portList.size(); k < size; k++) {
					portObj = new TEGenCfgPortAttribute();
					portObj.setPort(((Integer) portList.get(k)).intValue());
					portObj.setFbtype(fbType);
					portObj.setTl1PortMode(tl1PortMode);
					portObj.setTl1BoardMode(tl1boardModeList);
					if ((null != pathList) && (!pathList.isEmpty())) {
						for (int m = pathList.size() - 1; m >= 0; m--) {
							// Each path gets its own clone, so setPath does not touch the template
							// portObj.
							tmpPortObj = (TEGenCfgPortAttribute) portObj.clone();
							tmpPortObj.setPath(Integer.parseInt(String.valueOf(pathList.get(m))));
							tmpPortObj.setUnSupportMap(unSupportMap);
							portObjList.add(tmpPortObj);
						}
					} else {
						portObj.setUnSupportMap(unSupportMap);
						portObjList.add(portObj);
					}

				}
				// Port objects are bound only to attribute IDs already in the model; setAttrId
				// stamps the current ID on every object before the list is added.
				for (int index = 0, size = attrList.size(); index < size; index++) {
					attrId = (String) attrList.get(index);
					attrId = attrId.intern();
					attrObj = genCfgModel.getAttrFromId(attrId);
					if (null != attrObj) {
						setAttrId(portObjList, attrId);
						attrObj.addPortList(portObjList);
					}
				}
			}
		}
	}

	/**
	 * Writes the same attribute ID into every port object of the list.
	 */
	private void setAttrId(ArrayList portObjList, String attrId) {
		for (int i = portObjList.size() - 1; i >= 0; i--) {
			((TEGenCfgPortAttribute) portObjList.get(i)).setAttrId(attrId);
		}
	}

	/**
	 * 处理在某些机型、版本下不支持的配置属性
	 * @param nodeList 包含不支持的机型、版本信息的节点
	 * @return
	 */
	private HashMap handleUnSupportNode(NodeList nodeList) {
		// Builds a map from NE type number to its array of unsupported version strings; a null or
		// empty node list gives an empty map.
		HashMap unSupportMap = new HashMap();
		if (null == nodeList) {
			return unSupportMap;
		}
		Element unSupportEle = null;
		String neTypeStr = null;
		String neVerStr = null;
		for (int index = 0, len = nodeList.getLength(); index < len; index++) {
			unSupportEle = (Element) nodeList.item(index);
			neTypeStr = unSupportEle.getAttribute("neType");
			neVerStr = unSupportEle.getAttribute("neVersion");
			// 去除两边修饰性字符得到实际内容
			neTypeStr = neTypeStr.substring(1, neTypeStr.length() - 1);
			neVerStr = neVerStr.substring(1, neVerStr.length() - 1);
			// A repeated NE type replaces the earlier entry; the versions are split on commas, so
			// a,b gives two entries.
			unSupportMap.put(Integer.valueOf(neTypeStr), neVerStr.split(","));
		}
		return unSupportMap;
	}

	private void setValueRange(TEGenCfgAttribute attrObj, String valueRange) {
		// Parts after the second are ignored.
		String[] range = valueRange.split("~");
		if (range.length < 2) {	//数值范围至少包含两个值
			return;
		}
		// 去除两边修饰性字符得到实际内容
		String minValue = range[0].substring(1, range[0].length() - 1);
		String maxValue = range[1].substring(1, range[1].length() - 1);
		attrObj.setMinvalue(minValue);
		attrObj.setMaxvalue(maxValue);
	}

	/**
	 * Boxes each int of iList into a new ArrayList of Integer in the same order, so the result
	 * does not depend on the reused buffer.
	 */
	private ArrayList fillArrayList(TIntArrayList iList) {
		ArrayList aList = new ArrayList();
		int m = iList.size();
		for (int i = 0; i < m; i++) {
			aList.add(Integer.valueOf(iList.get(i)));
		}
		return aList;
	}
}
