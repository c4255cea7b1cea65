/*
 * Lazily created singleton that loads macro_var_equipment.xml from core/conf/xml/model under the
 * resource path. It maps every attribute name of each macro_desc element to its integer value and
 * answers getNeType lookups from that static map.
 */
package com.huawei.trans.gnlcfg.frame.attrdes;

import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;

import org.eclipse.collections.impl.map.mutable.primitive.ObjectIntHashMap;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TEEquipmentMacro
{
	Logger log =  LoggerFactory.getLogger(TEEquipmentMacro.class);
	private static TEEquipmentMacro instance = null;
    private static ObjectIntHashMap<String> neTypeMap = new ObjectIntHashMap<String>();
    
    private TEEquipmentMacro() {
        neTypeMap.clear();
        initialize();
    }

    public synchronized static TEEquipmentMacro getInstance() {
        if (instance == null) {
            instance = new TEEquipmentMacro();
        }

        return instance;
    }
    
    /**
     * Public, so it can be called again; put overwrites names already present and keeps entries
     * that the new file lacks.
     */
    public final void initialize()
    {
    	// Any exception, including a NumberFormatException from a bad value, is caught below and
    	// logged, leaving the entries read before it.
    	try{
    		String strServerDir = TEResourceManager.getPath() + File.separator;
            String strFilePath = strServerDir + "core" + File.separator + "conf" + File.separator + "xml" + File.separator + "model" + File.separator + "macro_var_equipment.xml";
            Document root = TEParseXMLFile.parseFile(strFilePath);
    		if (!root.hasChildNodes())
    			return;
    		
    		NodeList nodeList = root.getElementsByTagName("macro_desc");
    		Node childTag = null;
    		Node attrNode = null;
    		
    		int size = nodeList.getLength();
    		for(int i = 0; i < size; i++)
    		{
    			childTag = nodeList.item(i);
    			if(childTag.hasAttributes())
    			{
    				NamedNodeMap nodeMap = childTag.getAttributes();
    				int len = nodeMap.getLength();
    				for(int j = 0; j < len; j++)
    				{
    					attrNode = nodeMap.item(j);
    					String neTypeName = attrNode.getNodeName();
    					// The value is not trimmed, so " 3" makes parseInt throw and stops the
    					// load.
    					int neTypeVaule = Integer.parseInt(attrNode.getNodeValue());
    					// When the same name appears on several elements, the last one read wins.
    					neTypeMap.put(neTypeName, neTypeVaule);
    				}
    			}
    		}	
    	}
    	catch(Exception e)
    	{
    		log.error("Parse the file 'macro_var_equipment.xml' failed:" + e);
    	}
    }
    
    /**
     * Returns -1 for unknown names; the containsKey check is needed because ObjectIntHashMap.get
     * returns 0 for a missing key.
     */
    public int getNeType(String neTypeName)
    {
    	if(neTypeMap.containsKey(neTypeName))
		{
			return neTypeMap.get(neTypeName);
		}
    	return -1;
    }
}
