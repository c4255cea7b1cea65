/*
 * Handles the top-level configuration document. For each root element, every include child makes
 * SDXMLInterpreterMgr parse the named file under the server folder of the iMap root path, and
 * every macro_desc child's attributes are registered there as name-to-integer macros. The class is
 * a lazily created singleton. Its Node-based interface methods do nothing and return 0, and it
 * reports that reload is not supported.
 */
package com.huawei.nglct.cbb.xmlinterpreter;

import com.huawei.nglct.core.startup.SystemConfiguration;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SDXMLInterpreter implements XMLInterpreter{
	
    protected SDXMLInterpreter()
   	{
	}

	/**
	 * Synchronized so that concurrent first calls share one instance.
	 */
	public static synchronized SDXMLInterpreter getInstance() {
		if (singleton == null) {
			singleton = new SDXMLInterpreter();
		}
		return singleton;
	}

	@Override
	public int interpretXMLTag(Node parent) {
		return 0;
	}

	@Override
	public int appXMLParseFunc(TEParserKey funKey, Node tag, TEParserPara para) {
		return 0;
	}
	
	public int interpretXMLTag(Document ownerDoc) {
		NodeList nodes = ownerDoc.getChildNodes();
	
		if (nodes == null || nodes.getLength() == 0)
		{
			return 0;
		}
		
		Node element = null;
		
		for (int i = 0; i < nodes.getLength(); ++i)
		{
			element = nodes.item(i);
			
			if ("root".equals(element.getNodeName()))
			{
				NodeList subNodes = element.getChildNodes();
				
				// An empty root element ends the whole method at once, so later top-level nodes
				// are not examined.
				if (subNodes == null || subNodes.getLength() == 0)
				{
					return 0;
				}
				
				
				Node node = null;
				Node value = null;
				
				for (int h = 0; h < subNodes.getLength(); ++h)
				{
					node = subNodes.item(h);
					
					if ("include".equals(node.getNodeName().trim()))
					{
						// Each included file is parsed at once, before the remaining siblings of
						// this root.
						value = node.getAttributes().getNamedItem("file");
						String fileName = value.getNodeValue();
						
						//引入包含的XML文件
						SDXMLInterpreterMgr.getInstance().parseXMLFile(SystemConfiguration.getIMapRootPath() + "server/" + fileName);
						
					}
					else if ("macro_desc".equals(node.getNodeName()))
					{
						NamedNodeMap attr = node.getAttributes();
						
						if (attr != null)
						{
							for (int j = 0; j < attr.getLength(); ++j)
							{
								// Names and values are trimmed. A value that is not an integer
								// throws NumberFormatException out of this method, leaving the
								// rest of the document unread.
								SDXMLInterpreterMgr.getInstance().addMacorValue(attr.item(j).getNodeName().trim(), Integer.parseInt(attr.item(j).getNodeValue().trim()));
							}
						}
					}	
				}
			}
			
		}
		
		return 0;
	}
	
	
	@Override
	public boolean isSupportReload() {
		
		return false;
	}
	
	protected static SDXMLInterpreter singleton;
	
	
	

}
