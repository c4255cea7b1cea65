/*
 * Walks portattr XML documents and registers per-port attribute records in TEGnlPortAttrMgr.
 * interpretXMLTag visits each ne_description element and passes its circuitpack children to
 * interpretCPTag. interpretCPTag reads each item child's attribute ids, ports, optional channel
 * lists, version range and homonym sign, then stores one record per attribute id. Items with any
 * of fbtype, fbid1_list or fbid2_list go to the channel record table; the rest go to the plain
 * port list table.
 */
package com.huawei.nglct.gencfg.frame;

import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;

import gnu.trove.TIntArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TEGnlTPAttrXMLInterpreter {
	public int interpretXMLTag(Document tag) {
		if (!tag.hasChildNodes()) {
			return 0;
		}
		TEEquipmentMacro macro = TEEquipmentMacro.getInstance();
		NodeList nodeList = tag.getElementsByTagName("ne_description");
		Node childTag = null;
		NodeList secNodeList = null;
		int len = nodeList.getLength();
		for (int i = 0; i < len; i++) {
			int neType = 0xFF;
			childTag = nodeList.item(i);

			NamedNodeMap nodeMap = childTag.getAttributes();
			// An ne_description without ne_type keeps NE type 0xFF and is processed. One whose
			// type the domain-version mapping returns unchanged is skipped.
			Node neTypeNode = nodeMap.getNamedItem("ne_type");
			if (neTypeNode != null) {
				neType = macro.getNeType(neTypeNode.getNodeValue());
				int realDevType = TEGetNEDomainVersion.getInstance().getNeType(neType);
				if (realDevType == neType) {
					continue;
				}
			}
			if (!childTag.hasChildNodes())
				continue;
			secNodeList = childTag.getChildNodes();
			int size = secNodeList.getLength();
			for (int j = 0; j < size; j++) {
				Node grandTag = secNodeList.item(j);
				// Only direct children named circuitpack are handled; text nodes and other
				// elements are ignored.
				if (grandTag.getNodeName().equals("circuitpack")) {
					interpretCPTag(grandTag, neType);
				}
			}
		}
		return 0;
	}

	public int interpretCPTag(Node tag, int neType) {
		// Without cp_type the board type stays 0.
		int cpType = 0;
		NamedNodeMap nodeMap = tag.getAttributes();
		Node cpTypeNode = nodeMap.getNamedItem("cp_type");
		if (cpTypeNode != null) {
			String cpTypeName = cpTypeNode.getNodeValue();
			cpType = TEGnlVar.getInstance().getGnlVar(cpTypeName);
		}
		if (!tag.hasChildNodes())
			return 0;
		TEPortAttribIdx key = new TEPortAttribIdx();
		key.m_NEType = neType;
		key.m_CPType = cpType;
		boolean bChannel = false;
		TIntArrayList portList = new TIntArrayList();
		TIntArrayList iAttrList = new TIntArrayList();
		TIntArrayList iVec1 = new TIntArrayList();
		TIntArrayList iVec2 = new TIntArrayList();
		int[] from = { 0 };
		// Version bounds used for an item that has no neVersion attribute.
		int[] to = { 0x99999999 };
		NodeList nodeList = tag.getChildNodes();
		Node childTag = null;
		int len = nodeList.getLength();
		for (int i = 0; i < len; i++) {
			childTag = nodeList.item(i);
			if (childTag.getNodeName().equals("item")) {
				portList.clear();
				iAttrList.clear();
				iVec1.clear();
				iVec2.clear();
				// Reset for each item so values from a previous item do not carry over.
				from[0] = 0;
				to[0] = 0x99999999;
				bChannel = false;
				int fbType = 0;
				int homonymSign = 0;

				NamedNodeMap childNodeMap = childTag.getAttributes();
				Node attrTag = null;
				attrTag = childNodeMap.getNamedItem("attr_id_list");
				if (attrTag != null) {
					// Attribute ids may be macro names or numbers, either single or as a bracketed
					// list.
					TEGnlXMLParse.parseIntListByMarco(attrTag.getNodeValue(), iAttrList);
				}
				attrTag = childNodeMap.getNamedItem("portid_list");
				if (attrTag != null) {
					// Port ids go through strToNumList, so ranges such as 1-4 expand and hex is
					// accepted.
					TEGnlXMLParse.strToNumList(attrTag.getNodeValue(), portList);
				}

				attrTag = childNodeMap.getNamedItem("fbtype");
				if (attrTag != null) {
					bChannel = true;
					fbType = TEGnlXMLParse.parseInt(attrTag.getNodeValue());
				}

				attrTag = childNodeMap.getNamedItem("fbid1_list");
				if (attrTag != null) {
					bChannel = true;
					TEGnlXMLParse.strToNumList(attrTag.getNodeValue(), iVec1);
				}

				attrTag = childNodeMap.getNamedItem("fbid2_list");
				if (attrTag != null) {
					bChannel = true;
					TEGnlXMLParse.strToNumList(attrTag.getNodeValue(), iVec2);
				}
				attrTag = childNodeMap.getNamedItem("neVersion");
				if (attrTag != null) {
					// A malformed version range stops the whole circuitpack with 1; items already
					// registered stay registered.
					if (TEGnlXMLParse.parseVerFromTo(attrTag.getNodeValue(), from, to) != 0) {
						return 1;
					}
				}
				attrTag = childNodeMap.getNamedItem("homonym_Sign");
				if (attrTag != null) {
					// homonym_Sign is parsed as a plain decimal number, not looked up as a macro.
					homonymSign = Integer.parseInt(attrTag.getNodeValue());
				}

				key.m_MinNEVer = from[0];
				key.m_MaxNEVer = to[0];
				key.m_HomonymSign = homonymSign;
				int size = iAttrList.size();
				// Each attribute id gets its own record with the same port and channel lists; for
				// example, attr_id_list [A,B] gives two addRecord calls.
				for (int j = 0; j < size; j++) {
					key.m_AttrId = iAttrList.get(j);
					if (!bChannel) {
						TEGnlPortAttrMgr.getInstance().addRecord(key, portList);
					} else {
						TEGnlPortAttrMgr.getInstance().addRecord(key, fbType, portList, iVec1, iVec2);
					}
				}
			}
		}
		return 0;
	}
}
