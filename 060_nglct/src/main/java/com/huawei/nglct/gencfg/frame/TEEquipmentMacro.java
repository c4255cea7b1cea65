/*
 * Loads name-to-number pairs from an XML file into a static map through a lazily created singleton
 * and answers lookups by name. initialize reads every attribute of each macro_desc element as a
 * name and an integer value, and getNeType returns the stored number or -1. The map is filled by
 * the constructor, so getInstance must have been called before getNeType gives loaded values.
 */
package com.huawei.nglct.gencfg.frame;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.util.xml.TEResourceManager;

import gnu.trove.TObjectIntHashMap;

import java.io.File;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TEEquipmentMacro {
	
	private static TEEquipmentMacro instance = null;
    
	/**
	 * Static, yet the constructor clears it before loading, so its contents come only from the
	 * file.
	 */
	private static TObjectIntHashMap<String> neTypeMap = new TObjectIntHashMap<String>();
	 
	private TEEquipmentMacro()
	 {
		 neTypeMap.clear();
		 initialize();
	 }
	 
	 /**
	  * synchronized makes the null check and construction one step, so concurrent first calls
	  * build a single instance.
	  */
	 public synchronized static TEEquipmentMacro getInstance()
	 {
	    if (instance == null)
	    {
	      instance = new TEEquipmentMacro();
	    }
	    return instance;
	 }
	 
	 public void  initialize()
	 {
		 try
		 {
			String strServerDir = TEResourceManager.getPath()
	                + File.separator;
			// The path is the resource directory followed by
			// core/conf/xml/model/macro_var_equipment.xml, joined with the platform separator.
			String strFilePath = strServerDir + "core"
                    + File.separator + "conf"
                    + File.separator + "xml" + File.separator
                    + "model" + File.separator
                    + "macro_var_equipment.xml";
			Document root = TEParseXMLFile.parseFile(strFilePath);
			 // A document with no children leaves the map empty.
			 if(root.hasChildNodes()== false){
				 return ;
			 }
			 
			 NodeList nodeList = root.getElementsByTagName("macro_desc");
			 Node childTag = null;
			 Node attrNode = null;
			 String neTypeName;
			 int neTypeVaule;
			 
			 for(int i = 0, size = nodeList.getLength();i < size; i++){
				 childTag = nodeList.item(i);
				 if(childTag.hasAttributes()){
					 NamedNodeMap nodeMap = childTag.getAttributes();
					 for( int j = 0, len = nodeMap.getLength();j < len; j++){
						 attrNode = nodeMap.item(j);
						 neTypeName = attrNode.getNodeName();
						 // A value that is not an integer throws, jumping to the catch and
						 // skipping every remaining attribute while pairs already put stay; a
						 // repeated name keeps the last value read.
						 neTypeVaule = Integer.parseInt(attrNode.getNodeValue());
						 neTypeMap.put(neTypeName, neTypeVaule);
					 }
				 }
			 }
			 
		 }catch (Exception e)
		 {
			 // Failures are only logged, so afterwards getNeType returns -1 for any name not
			 // loaded.
			 TELogFactory.getNormalLogger().error("Parse the file 'macro_var_equipment.xml' failed:" + e);
		 }
	 }
	 
	 public  int getNeType(String neTypeName)
	 {
		 if (neTypeMap.containsKey(neTypeName))
		 {
			// containsKey is checked first because get on a missing key returns 0 in this map,
			// which a caller could not tell apart from a stored 0.
			return  (int) neTypeMap.get(neTypeName);
		 }
		 else 
		 {
			return -1;
		 }
	 }
	 
}
