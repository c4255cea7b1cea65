/*
 * Parses an XML tree that describes which functions each board type supports, and loads the result
 * into TEPNPBDCfgDataMgr. Each supportFun element yields a TEPNPBDSupportFunObj built from its
 * cp_type macro and its ids list. Its specialFun children add per-function flags. Its
 * unsupport_item_version children become TEFunConditions grouped by function ID. Macro names and
 * numeric strings are resolved through SDXMLInterpreterMgr.
 */
package com.huawei.trans.gnlcfg.frame.pnp.boardmgr;

import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.nglct.cbb.xmlinterpreter.XMLInterpreterImpl;
import com.huawei.nglct.util.string.TEStringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TEPNPBDFunTreeInterpreter extends XMLInterpreterImpl {
	@Override
	public int interpretXMLTag(Node node) {

		org.w3c.dom.Element e = null;

		// A node without children holds no supportFun elements, so nothing is registered and 0 is
		// returned as on success.
		if (!node.hasChildNodes()) {
			return 0;
		}
		e = (Element) node;

		Element funIDsElement = null;

		TEPNPBDSupportFunObj funObj = null;

		List<Integer> funIdList = null;

		// getElementsByTagName matches descendants at any depth, not only direct children.
		NodeList nodeList = e.getElementsByTagName("supportFun");

		int m = nodeList.getLength();

		for (int i = 0; i < m; i++) {

			funIDsElement = (Element) nodeList.item(i);

			String boardTypeStr = funIDsElement.getAttribute("cp_type");

			// cp_type holds a macro name, which is turned into the numeric board type.
			int boardType = SDXMLInterpreterMgr.getInstance()
					.getMacroValueByName(boardTypeStr);

			String ids = funIDsElement.getAttribute("ids");

			funIdList = new ArrayList<Integer>();

			SDXMLInterpreterMgr.getInstance().parseIntList(ids, funIdList);

			funObj = new TEPNPBDSupportFunObj();
			funObj.setSupportFunIdList(funIdList);
			// The object is registered before its special flags and conditions are parsed. Those
			// are then added to funObj.
			TEPNPBDCfgDataMgr.getInstance().addBDSupportFun(boardType, funObj);
			if(funIDsElement.hasChildNodes()){
				// These lookups also search all descendants of this supportFun element.
				NodeList specialFunList = funIDsElement.getElementsByTagName("specialFun");
				int size = specialFunList.getLength();
				for (int j = 0; j < size; j++) {
					Element specialFunNode = (Element) specialFunList.item(j);
					String funId = specialFunNode.getAttribute("funID");
					// getAttribute returns an empty string for an absent attribute, so specialFun
					// entries without a funID are skipped.
					if (null == funId || funId.equals(""))
					{
						continue;
					}
					
					String flag = specialFunNode.getAttribute("flag");
					funObj.addSpecialFun(SDXMLInterpreterMgr.getInstance().parseInt(funId), flag);
				}
				
				NodeList unsupportFunItemList = funIDsElement.getElementsByTagName("unsupport_item_version");
				if (unsupportFunItemList!=null) {
					parseUnsupportItems(unsupportFunItemList,funObj.getUnsupportConditonMap());
				}
			}
		}
		return 0;
	}
	
	/**
	 * Builds one TEFunConditions per unsupport_item_version element and appends it to the list for
	 * its funID, creating that list on first use. Several elements with the same funID give a list
	 * of alternative conditions.
	 */
	private void parseUnsupportItems(NodeList unsupportFunItemList,Map<Integer,List<TEFunConditions>> unsupportConditonMap){
		
		int size = unsupportFunItemList.getLength();
		for (int i = 0; i < size; i++) {
			Element unsupportItemFunNode = (Element) unsupportFunItemList.item(i);
			String funIdStr = unsupportItemFunNode.getAttribute("funID");
			int funId = SDXMLInterpreterMgr.getInstance().parseInt(funIdStr);
			TEFunConditions itemconditon = new TEFunConditions();
			String netypeStr = unsupportItemFunNode.getAttribute("neType");
			int netype = SDXMLInterpreterMgr.getInstance().parseInt(netypeStr);
			itemconditon.setNeType(netype);
			
			String suppVersions = unsupportItemFunNode.getAttribute("neVersion");
			// neVersion is a comma list, optionally in brackets: "[V1-V3,V5-V6]" becomes "V1-V3"
			// and "V5-V6". TEFunConditions later splits each range on "-".
			if (!TEStringUtils.isEmpty(suppVersions)) {
				String[] spaceVersions = new String[0];

				if (suppVersions.startsWith("[") && suppVersions.endsWith("]")) {
					spaceVersions = suppVersions.substring(1,suppVersions.length() - 1).split(",");
				} else {
					spaceVersions = suppVersions.substring(0,suppVersions.length()).split(",");
				}
				int n = spaceVersions.length;
				for (int j = 0; j < n; j++) {
					// Appends to the list created by the TEFunConditions field initializer.
					itemconditon.getNeversion().add(spaceVersions[j]);
				}
			}
			// An absent shelftype or dependExistBd attribute leaves that list empty, so the
			// matching check always passes.
			String shelftypeStr = unsupportItemFunNode.getAttribute("shelftype");
			if (!TEStringUtils.isEmpty(shelftypeStr)) {
				List<Integer> shelftypes = new ArrayList<Integer>();
				SDXMLInterpreterMgr.getInstance().parseIntList(shelftypeStr,shelftypes);
				itemconditon.setShelftypes(shelftypes);
			}
			
			String dependExistBdStr = unsupportItemFunNode.getAttribute("dependExistBd");
			if (!TEStringUtils.isEmpty(dependExistBdStr)) {
				List<Integer> dependExistBds = new ArrayList<Integer>();
				SDXMLInterpreterMgr.getInstance().parseIntList(dependExistBdStr,dependExistBds);
				itemconditon.setDependExistBd(dependExistBds);
			}
			
			
			if (unsupportConditonMap.containsKey(funId)) {
				unsupportConditonMap.get(funId).add(itemconditon);
			}else {
				List<TEFunConditions> funConditions = new ArrayList<TEFunConditions>();
				funConditions.add(itemconditon);
				unsupportConditonMap.put(funId, funConditions);
			}
		}
	}
}
