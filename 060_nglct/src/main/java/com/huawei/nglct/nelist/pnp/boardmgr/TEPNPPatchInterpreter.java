/*
 * Reads a PnP patch XML element and turns each "func" child into a TEPNPFuncDescribe. The
 * function's name and id attributes, its PARAS groups of name/value PARA pairs, and its tree of
 * "item" elements are each set on that object. Nested items are parsed by recursion to any depth.
 * Elements with no child nodes give null and are dropped.
 */
package com.huawei.nglct.nelist.pnp.boardmgr;

import com.huawei.nglct.cbb.xmlinterpreter.XMLInterpreterImpl;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TEPNPPatchInterpreter extends XMLInterpreterImpl {

	/**
	 * Always returns 0, whatever it finds; children other than "func" are ignored.
	 */
	@Override
	public int interpretXMLTag(Node node) {
		if(!node.hasChildNodes()) {
			return 0;
		}
		NodeList nodeList = node.getChildNodes();
        int m = nodeList.getLength();
        for (int i = 0; i < m; i++) {
            // The node parameter is reused as the loop variable, so after the loop it no longer
            // refers to the element that was passed in.
            node = nodeList.item(i);
            if ("func".equals(node.getNodeName())) {
            	interpretFunction(node);
            }
        }
		return 0;
	}
	
	private void interpretFunction(Node node) {
		TEPNPFuncDescribe funcDesc = new TEPNPFuncDescribe();
		setFuncInfo(node, funcDesc);
		NodeList nodeList = node.getChildNodes();
	    int size = nodeList.getLength();
	    for(int i=0; i<size; i++) {
	    	node = nodeList.item(i);
	    	// PARAS and item children may appear in any order and in any number; each one found is
	    	// appended to the same description.
	    	if("PARAS".equals(node.getNodeName())) {
	    		TEPNPFuncDescribe.Properties p = interpretParas(node);
	    		if(p != null) {
	    			funcDesc.addProperties(p);
	    		}
	    	}
	    	if("item".equals(node.getNodeName())) {
	    		TEPNPFuncDescribe.Item item = interpretItem(node);
	    		if(item != null) {
	    			funcDesc.addItem(item);
	    		}
	    	}
	    }
	}
	
	/**
	 * Returns null for a null node or one with no child nodes. If the parser keeps whitespace
	 * text, an item holding only whitespace still produces an empty Item.
	 */
	private TEPNPFuncDescribe.Item interpretItem(Node node) {
		if(node == null) {
			return null;
		}
		NodeList nodeList = node.getChildNodes();
		if(nodeList == null || nodeList.getLength() == 0) {
			return null;
		}
		TEPNPFuncDescribe.Item item = new TEPNPFuncDescribe.Item();
		item.setName(getNodeName(node));
		int size = nodeList.getLength();
		for(int i=0; i<size; i++) {
			node = nodeList.item(i);
            if ("PARAS".equals(node.getNodeName())) {
            	TEPNPFuncDescribe.Properties p = interpretParas(node);
            	if(p != null) {
            		item.addProperties(p);
            	}
            }
            // Recursion follows nested items; the depth is limited only by the XML and the call
            // stack.
            if ("item".equals(node.getNodeName())) {
            	TEPNPFuncDescribe.Item subitem = interpretItem(node);
            	if(subitem != null) {
            		item.addItem(subitem);
            	}
            }
		}
		return item;
	}
	
	/**
	 * Returns the first "name" attribute's value, or null if there is none; the function's "id"
	 * attribute is not looked at here.
	 */
	private String getNodeName(Node node) {
		if(node == null) {
			return null;
		}
		NamedNodeMap map = node.getAttributes();
		String itemName = null;
		int size = map.getLength();
		for(int i = 0; i < size; i++) {
			node = map.item(i);
			if(node.getNodeName().equals("name")) {
				itemName = node.getNodeValue();
				break;
			}
		}
		return itemName;
	}
	
	private TEPNPFuncDescribe.Properties interpretParas(Node node) {
		if(node == null) {
			return null;
		}
		NodeList nodeList = node.getChildNodes();
		// Same null rule as interpretItem; only PARA children are read, and other children such as
		// text nodes are skipped.
		if(nodeList == null || nodeList.getLength() == 0) {
			return null;
		}
		TEPNPFuncDescribe.Properties p = new TEPNPFuncDescribe.Properties();
		int size = nodeList.getLength();
		for(int i=0; i<size; i++) {
			node = nodeList.item(i);
			if("PARA".equals(node.getNodeName())) {
				p.addProperty(interpretPara(node));
			}
		}
		return p;
	}
	
	private TEPNPFuncDescribe.Property interpretPara(Node node) {
		if(node == null) {
			return null;
		}
		NamedNodeMap map = node.getAttributes();
		String itemName = null;
		String itemValue = null;
		// A missing name or value attribute leaves that part null, but the Property is still
		// created and added.
		int size = map.getLength();
		for(int i=0; i<size; i++) {
			node = map.item(i);
			if(node.getNodeName().equals("name")) {
				itemName = node.getNodeValue();
			} else if(node.getNodeName().equals("value")) {
				itemValue = node.getNodeValue();
			}
		}
		return new TEPNPFuncDescribe.Property(itemName, itemValue);
	}
	
	private void setFuncInfo(Node node, TEPNPFuncDescribe desc) {
		if(node == null) {
			return;
		}
		// Only name and id are copied; any other attribute on the func element is ignored.
		NamedNodeMap nodes = node.getAttributes();
		int size = nodes.getLength();
		for(int i=0; i<size; i++) {
			node = nodes.item(i);
			if(node.getNodeName().equals("name")) {
				desc.setFuncName(node.getNodeValue());
			} else if(node.getNodeName().equals("id")) {
				desc.setFuncId(node.getNodeValue());
			}
		}
	}

}
