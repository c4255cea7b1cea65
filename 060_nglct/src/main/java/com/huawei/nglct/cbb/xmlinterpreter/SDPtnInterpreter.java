/*
 * Loads alarm object type descriptions and function block conversion tables from XML into the
 * TEGetAlmObjResource singleton. The entry method dispatches ptnobjectconver and fbtype_conversion
 * children. Each ptnobject becomes a TEAlmObjTypeData holding one TEAlmObjParaData per paramap
 * child. Each circuitpack becomes a TEAlmFBConvertMgr whose conversion list gets one TEAlmFBData
 * per item child. Numbers are parsed by the shared SDXMLInterpreterMgr, and each object is
 * registered only after all its children are read.
 */
package com.huawei.nglct.cbb.xmlinterpreter;

import com.huawei.nglct.nelist.lpara.TEAlmFBConvertMgr;
import com.huawei.nglct.nelist.lpara.TEAlmFBData;
import com.huawei.nglct.nelist.lpara.TEAlmObjParaData;
import com.huawei.nglct.nelist.lpara.TEAlmObjTypeData;
import com.huawei.nglct.nelist.lpara.TEGetAlmObjResource;

import java.util.List;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SDPtnInterpreter extends XMLInterpreterImpl {

	/**
	 * Obtained once per interpreter instance and used for all numeric attribute parsing.
	 */
	SDXMLInterpreterMgr mgr = SDXMLInterpreterMgr.getInstance();
	
	@Override
	public int interpretXMLTag(Node root) {
		if (!root.hasChildNodes())
		{
			return 0;
		}
		String name = null;
		
		NodeList lstNode = root.getChildNodes();
		int m = lstNode.getLength();
		
		for (int i = 0; i < m; ++i)
		{
			root = lstNode.item(i);
			name = root.getNodeName();
			
			if ("ptnobjectconver".equals(name))
			{
				interpretObjConver(root);
			}	
			else if ("fbtype_conversion".equals(name)) {
				interpretFBConver(root);
			}
		}
		
		return 0;
	}
	
	private void interpretObjConver(Node root) {
		if (!root.hasChildNodes())
		{
			return;
		}
		
		NodeList lstNode = root.getChildNodes();
		int m = lstNode.getLength();
		
		for (int i = 0; i < m; ++i)
		{
			root = lstNode.item(i);
			if ("ptnobject".equals(root.getNodeName()))
			{
				interpretOneObjtype(root);
			}
		}
	}
	
	private void interpretOneObjtype(Node root) {
		TEAlmObjTypeData objTypeObj = new TEAlmObjTypeData();
		String name = null;
		String value = null;
		Node   attr = null;
		
		NamedNodeMap namedNodeMap = root.getAttributes();
		int m = namedNodeMap.getLength();
		
		for (int i = 0; i < m; i ++)
		{
			attr = namedNodeMap.item(i);
			name = attr.getNodeName();
			value = attr.getNodeValue();
			
			if ("objecttype".equals(name))
			{
				objTypeObj.setObjType(mgr.parseInt(value));
			}
			else if ("fbtype".equals(name))
			{
				objTypeObj.setFbType(mgr.parseInt(value));
			}
			else if ("paralen".equals(name))
			{
				objTypeObj.setParaLen(mgr.parseInt(value));
			}
			else if ("qxlayer".equals(name))
			{
				objTypeObj.setQxLayer(mgr.parseInt(value));
			}
			else if ("isne".equals(name))
			{
				// Only the presence of isne counts, not its value, so isne="false" still marks the
				// object as an NE.
				objTypeObj.setNE(true);
			}
		}
		
		if (root.hasChildNodes())
		{
			NodeList lstNode = root.getChildNodes();
			int n = lstNode.getLength();
			
			for (int j = 0; j < n; ++j)
			{
				root = lstNode.item(j);
				if ("paramap".equals(root.getNodeName()))
				{
					interpretOneParamap(root, objTypeObj);
				}
			}
		}
		
		// Registered even when no known attribute was present, in which case the object keeps its
		// default type values.
		TEGetAlmObjResource.getInstance().addPtnObject(objTypeObj);
	}
	
	private void interpretOneParamap(Node root, TEAlmObjTypeData objTypeObj) {
		String name = null;
		String value = null;
		Node attr = null;
		TEAlmObjParaData objParaObj = new TEAlmObjParaData();
		
		NamedNodeMap namedNodeMap = root.getAttributes();
		int m = namedNodeMap.getLength();
		
		for (int j = 0; j < m; j++)
		{
			attr = namedNodeMap.item(j);
			name = attr.getNodeName();
			value = attr.getNodeValue();
			
			if ("aidpos".equals(name))
			{
				objParaObj.setAidPos(mgr.parseInt(value));
			}			
			else if("qxbegin".equals(name))
			{
				objParaObj.setQxBegin(mgr.parseInt(value));
			}
			else if ("qxlen".equals(name))
			{
				// The qxlen attribute is stored through setParaLen.
				objParaObj.setParaLen(mgr.parseInt(value));
			}
			else if ("paraname".equals(name))
			{
				objParaObj.setParaName(value);
			}
			else if ("textpattern".equals(name))
			{
				objParaObj.setTextPattern(value);
			}
		}
		
		objTypeObj.addPara(objParaObj);
	}
	
	private void interpretFBConver(Node root) {
		if (!root.hasChildNodes())
		{
			return;
		}
		
		NodeList lstNode = root.getChildNodes();
		int m = lstNode.getLength();
		
		for (int i = 0; i < m; ++i)
		{
			root = lstNode.item(i);
			if ("circuitpack".equals(root.getNodeName()))
			{
				interpretOneCPtype(root);
			}
		}
	}
	
	private void interpretOneCPtype(Node root) {
		// Stays 0 when the circuitpack has no cp_type attribute, and the table is then registered
		// under 0.
		int cpType = 0;
		Node attr = null;
		NamedNodeMap namedNodeMap = root.getAttributes();
		int m = namedNodeMap.getLength();
		
		for (int i = 0; i < m; i++) {
			attr = namedNodeMap.item(i);
			if ("cp_type".equals(attr.getNodeName()))
			{
				cpType = mgr.parseInt(attr.getNodeValue());
			}
		}
		TEAlmFBConvertMgr fbMgr = new TEAlmFBConvertMgr();
		
		if (root.hasChildNodes()) {
			NodeList lstNode = root.getChildNodes();
			int n = lstNode.getLength();
			
			for (int j = 0; j < n; ++j)
			{
				root = lstNode.item(j);
				if ("item".equals(root.getNodeName()))
				{
					// Items are added to the list returned by getFbConversionList before the
					// manager is registered.
					interpretOneFBmap(root, fbMgr.getFbConversionList());
				}
			}	
		}
		
		TEGetAlmObjResource.getInstance().addFBConvertMap(cpType, fbMgr);
	}
	
	/**
	 * Every item yields one entry, even with no recognized attributes, in which case its IDs keep
	 * their defaults.
	 */
	private void interpretOneFBmap(Node root, List paraList) {
		TEAlmFBData fbData = new TEAlmFBData();
		String name = null;
		String value = null;
		Node   attr = null;
		
		NamedNodeMap attribute = root.getAttributes();
		int m = attribute.getLength();
		
		for (int i = 0; i < m; i++) {
			attr = attribute.item(i);
			name = attr.getNodeName();
			value = attr.getNodeValue();
			
			if ("fb_type_org".equals(name))
			{
				fbData.setSrcFBId(mgr.parseInt(value));
			}
			else if ("fb_type_dis".equals(name))
			{
				fbData.setDesFBId(mgr.parseInt(value));
			}
		}
		
		paraList.add(fbData);
	}
}
