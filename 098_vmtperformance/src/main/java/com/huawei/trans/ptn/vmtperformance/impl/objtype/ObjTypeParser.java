/*
 * Loads object-type definitions from pfObjDesc.xml under the application path into two static maps
 * and answers lookups from them. Every public query first checks isParseFile and calls initXml if
 * loading has not yet completed, so the file is read lazily on first use and the maps are then
 * shared by all callers. One map goes from a numeric type ID to a type name, the other from a type
 * name to its TEPfObjDescData, whose objType text decides whether a name counts as RMON or SDH.
 */
package com.huawei.trans.ptn.vmtperformance.impl.objtype;

import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.vmf.common.common.VmfCommonContants;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 解析配置文件pfObjDesc.xml
 * **/
public class ObjTypeParser {

	private static final Logger LOGGER = LoggerFactory.getLogger(ObjTypeParser.class);
	
	public static final String OBJDESC_PATH = VmfCommonContants.APP_PATH + "/conf/performance/pfObjDesc.xml"; 
	
	/**
	 * pfObjDesc.xml 中配置的对象类型,统计显示名称集合
	 * instanceTypeName,TEPfObjDescData 
	 */
	private static Map<String, TEPfObjDescData> pfObjDescMap = new HashMap<String, TEPfObjDescData>();
	
	/**
	 * pfObjDesc.xml 中配置的对象类型统计名称
	 * instanceTypeID(去掉前两位后按十六进制解析)---->instanceTypeName
	 */
	private static Map<Integer, String> objtypeMap = new HashMap<Integer, String>();
	
	/**
	 * Set only at the end of a completed initXml; while it is false, each lookup calls initXml
	 * again.
	 */
	private static boolean isParseFile = false;
	
	private static final Logger logger = LoggerFactory.getLogger(ObjTypeParser.class);
	
	/**
	 * 初始化xml文件
	 * **/
	public static void initXml() {
		Document doc = null;
		// When the file is absent doc stays null and the method returns before setting
		// isParseFile, so the next lookup tries to load it again.
		File file = new File(OBJDESC_PATH);
		if(file.exists())
		{
			logger.info("load file :"+OBJDESC_PATH);
			doc = TEParseXMLFile.parseFile(file);
		}
		
        if(null==doc)
        {   
        	return;        	
        }
		NodeList cmds = doc.getElementsByTagName("pfObjType");
		TEPfObjDescData pfObjDescData = null;
		int iSize = cmds.getLength();
		for (int i = 0; i < iSize; i++)
		{
			pfObjDescData = new TEPfObjDescData();
			Element cmdElement = (Element) cmds.item(i);
			// Each pfObjType element is read by taking the first child of each expected tag; the
			// text of instanceTypeName becomes the value in one map and the key in the other.
			Node instanceTypeNode = cmdElement.getElementsByTagName("instanceTypeName").item(0);
			Node instanceTypeIDNode = cmdElement.getElementsByTagName("instanceTypeID").item(0);
			Node instanceNameDescNode = cmdElement.getElementsByTagName("instanceNameDesc").item(0);
			Node objTypeNode = cmdElement.getElementsByTagName("objType").item(0); // SDH or RMON
			
			pfObjDescData.setInstanceTypeName(instanceTypeNode.getTextContent());
			pfObjDescData.setInstanceNameDesc(instanceNameDescNode.getTextContent());
			pfObjDescData.setObjType(objTypeNode.getTextContent());
			
			try
			{
				// The ID text has its first two characters dropped and the rest parsed as
				// hexadecimal, so "0x1A" becomes 26. If this throws, neither map gets the entry,
				// because the name map is filled only after the ID put succeeds; a repeated ID or
				// name overwrites the earlier entry.
				objtypeMap.put(Integer.valueOf(instanceTypeIDNode.getTextContent().substring(2),16), instanceTypeNode.getTextContent());
				pfObjDescMap.put(instanceTypeNode.getTextContent(), pfObjDescData);
			}
			catch (Exception e)
			{
				LOGGER.error("Failed parse the instanceTypeNode: {}.", instanceTypeIDNode);
			}			
		}
		isParseFile = true;
	}
	
	public static String getObjTypeName(int objtypeID) 
	{
		if(!isParseFile)
		{
			initXml();
		}
		// Unknown IDs give an empty string rather than null.
		if(objtypeMap.containsKey(objtypeID))
		{
			return objtypeMap.get(objtypeID);
		}
		
		return "";
	}
	
	public static List<TEPfObjDescData> getObjTypeDescs(List<String> objTypeNames) 
	{
		if(!isParseFile)
		{
			initXml();
		}
		
		TEPfObjDescData pfObjDesc = null;
		List<TEPfObjDescData> pfObjDescList = new ArrayList<TEPfObjDescData>(objTypeNames.size());
		// Names with no configured entry are skipped, so the result can be shorter than the input
		// while keeping its order.
		for(String objTypeName : objTypeNames)
		{
			pfObjDesc=pfObjDescMap.get(objTypeName);
			if(pfObjDesc==null)
			{
				continue;
			}
			pfObjDescList.add(pfObjDesc);
		}
		return pfObjDescList;
	}
	
	public static TEPfObjDescData getObjTypeDesc(String objTypeName) 
	{
		if(!isParseFile)
		{
			initXml();
		}
		
		TEPfObjDescData pfObjDesc = null;
		pfObjDesc=pfObjDescMap.get(objTypeName);
		return pfObjDesc;
	}
	
	/**
	 * Gives the configured instanceNameDesc for a type name, or an empty string when the name is
	 * unknown.
	 */
	public static String getInstanceByType(String objTypeName) 
	{
		if(!isParseFile)
		{
			initXml();
		}
		
		TEPfObjDescData pfObjDesc = null;
		pfObjDesc=pfObjDescMap.get(objTypeName);
		if(pfObjDesc!=null)
		{
			return pfObjDesc.getInstanceNameDesc();
		}		
		return "";
	}
	
	/**
	 * 是否为RMON对象
	 */
	public static boolean isRmonObjType(String objTypeName) 
	{
		if(!isParseFile)
		{
			initXml();
		}
		
		TEPfObjDescData pfObjDesc = null;
		pfObjDesc=pfObjDescMap.get(objTypeName);
		if(pfObjDesc!=null)
		{
			// The match is exact and case-sensitive against the objType text; unknown names are
			// not RMON.
			return pfObjDesc.getObjType().equals("RMON");
		}		
		return false;
	}
	
	/**
	 * 是否为SDH对象,未配置的对象类型视为SDH
	 */
	public static boolean isSDHObjType(String objTypeName) 
	{
		if(!isParseFile)
		{
			initXml();
		}
		
		TEPfObjDescData pfObjDesc = null;
		pfObjDesc=pfObjDescMap.get(objTypeName);
		if(pfObjDesc!=null)
		{
			return pfObjDesc.getObjType().equals("SDH");
		}		
		// Unconfigured names count as SDH here, unlike in isRmonObjType, so a name is neither RMON
		// nor SDH only when its configured objType is some other text.
		return true;
	}
	
	/**
	 * 获取所有RMON对象类型
	 */
	public static List<String> getAllRmonObjType()
	{
		List<String> result = new ArrayList<String>();
		if(!isParseFile)
		{
			initXml();
		}
		Iterator<String> it = pfObjDescMap.keySet().iterator();
		while(it.hasNext())
		{
			String objType = it.next();
			// Filters the configured names through isRmonObjType; the order follows HashMap key
			// iteration and is not fixed.
			if(isRmonObjType(objType))
			{
				result.add(objType);
			}
		}
		
		return result;
	}
	
	/**
	 * 获取所有SDH对象类型
	 */
	public static List<String> getAllSDHObjType()
	{
		List<String> result = new ArrayList<String>();
		if(!isParseFile)
		{
			initXml();
		}
		Iterator<String> it = pfObjDescMap.keySet().iterator();
		while(it.hasNext())
		{
			String objType = it.next();
			// Only configured names are walked, so unknown names, which isSDHObjType treats as
			// SDH, never appear here.
			if(isSDHObjType(objType))
			{
				result.add(objType);
			}
		}
		
		return result;
	}
	
	/**
	 * 获取所有SDH,RMON对象类型
	 */
	public static List<String> getAllObjType()
	{
		List<String> result = new ArrayList<String>(pfObjDescMap.keySet().size());
		if(!isParseFile)
		{
			initXml();
		}
		// Returns every configured type name in HashMap key order, whatever its objType.
		Iterator<String> it = pfObjDescMap.keySet().iterator();
		while(it.hasNext())
		{
			String objType = it.next();
			result.add(objType);
		}
		
		return result;
	}
}
