/*
 * Keeps one shared table of object-type definitions and uses it to build and compare object IDs,
 * where element 0 holds the object type and later elements hold the IDs. The table is parsed once,
 * on first use, from a script document supplied by TEGnlScriptFileMgr; each object_type entry
 * contributes an ordered set of para ID types and a level. initObj, getObjLevel and createOperObj
 * all trigger that lazy load before reading the maps. parseScriptSingle re-parses on demand when
 * the system is not in integrated status. isLeadBy and getLeadObject work on ID positions from 1
 * upward and leave position 0 as the type slot.
 */
package com.huawei.trans.gnlcfg.frame.model;

import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.trans.gnlcfg.frame.attrdes.TEGnlScriptFileMgr;
import com.huawei.trans.gnlcfg.frame.attrdes.TEGnlVar;

import org.eclipse.collections.impl.list.mutable.primitive.IntArrayList;
import org.eclipse.collections.impl.map.mutable.primitive.IntIntHashMap;
import org.eclipse.collections.impl.map.mutable.primitive.IntObjectHashMap;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TEObjectMgr
{
	/**
	 * Object type to level, taken from the level attribute, or from the count of para children
	 * when that attribute is -1.
	 */
	private IntIntHashMap m_objLevelDefMap = new IntIntHashMap();

	private static TEObjectMgr instance = null;

	/**
	 * Object type to a map from each para ID type to its 1-based order under that object_type;
	 * callers here use only key presence and the map size.
	 */
	private IntObjectHashMap<IntIntHashMap> m_objDefMap = new IntObjectHashMap();

	/**
	 * Set by both loaders, so the lazy load runs once; a re-parse through parseScriptSingle puts
	 * into the same maps, replacing entries for types it sees again but keeping others.
	 */
	private boolean object_definitionLoaded = false;

	private TEObjectMgr()
	{

	}

	/**
	 * Synchronized lazy singleton: concurrent first callers all get the same instance.
	 */
	public synchronized static TEObjectMgr getInstance()
	{
		if (instance == null)
		{
			instance = new TEObjectMgr();
		}
		return instance;
	}

	/**
	 * Synchronized with parseScript on the same instance, so concurrent first uses parse only
	 * once.
	 */
	private synchronized void loadobjectDefinitionFile()
	{
		if (object_definitionLoaded)
			return;

		parseScript();

		object_definitionLoaded = true;
	}

	/**
	 * 初始化操作对象
	 */
	public boolean initObj(TEObjectID objectID, int objType)
	{
		// On an unknown type objectID is left unchanged and false is returned; on a known type
		// only position 0 is set.
		loadobjectDefinitionFile();

		boolean bSuccess = true;

		if (m_objDefMap.containsKey(objType))
		{
			objectID.set(0, objType);
		} else
		{
			bSuccess = false;
		}
		return bSuccess;
	}

	/**
	 * Writes the result into objLevel[0], so the caller must pass an array of length at least 1;
	 * -9 marks a type with no definition.
	 */
	public void getObjLevel(int objType, int[] objLevel)
	{
		loadobjectDefinitionFile();
		if (m_objLevelDefMap.containsKey(objType))
		{
			objLevel[0] = m_objLevelDefMap.get(objType);
		} else
		{
			objLevel[0] = -9;
		}
	}

	/**
	 * Unlike the lazy loaders, this does not check the loaded flag and parses again whenever the
	 * system is not in integrated status.
	 */
	public void parseScriptSingle()
	{
		if (!TESysManagerBean.getInstance().isIntegratedStatus())
		{
			parseScript();
		}
	}

	private synchronized void parseScript()
	{
		// Marked loaded before any parsing, so a parse that stops partway still counts as loaded
		// for the lazy loaders.
		object_definitionLoaded = true;
		TEGnlScriptFileMgr pGnlFileMgr = TEGnlScriptFileMgr.getInstance();
		Document pRoot = pGnlFileMgr.getScriptDesc(6);
		if (null == pRoot || !pRoot.hasChildNodes())
		{
			return;
		}
		
		// getElementsByTagName matches object_define elements at any depth, not just under the
		// root.
		NodeList nodeList = pRoot.getElementsByTagName("object_define");

		Node childTag1 = null;
		NodeList secNodeList = null;
		TEGnlVar gnlVar = TEGnlVar.getInstance();
		int size = nodeList.getLength();
		for(int i=0;i<size;i++)
		{
			childTag1 = nodeList.item(i);
			if(!childTag1.hasChildNodes())
			{
				return;
			}
			
			secNodeList = childTag1.getChildNodes();
			Node childTag2 = null;
			int jSize = secNodeList.getLength();
			for(int j = 0;j<jSize;j++)
			{
				childTag2 = secNodeList.item(j);
				// Only direct children named object_type are read; text and comment nodes between
				// them fail the name test and are skipped.
				if(childTag2.getNodeName().equals("object_type"))
				{
					int objType = -1;
					int level = -1;
					
					if(!childTag2.hasAttributes())
					{
						return;
					}
					NamedNodeMap nodeMap = childTag2.getAttributes();
					
					// Both name and level attributes are read unconditionally, and level must be a
					// decimal integer for Integer.parseInt to accept it.
					objType = gnlVar.getGnlVar(nodeMap.getNamedItem("name").getNodeValue());
					level = Integer.parseInt(nodeMap.getNamedItem("level").getNodeValue());
					
					IntIntHashMap ruleMap = new IntIntHashMap();
					int number = 0;
					if(!childTag2.hasChildNodes())
					{
						return;
					}
					NodeList thrdNodeList = childTag2.getChildNodes();
					Node childTag3 = null;
					int kSize = thrdNodeList.getLength();
					for(int k=0;k<kSize;k++)
					{
						childTag3 = thrdNodeList.item(k);
						if(childTag3.getNodeName().equals("para"))
						{
							if(!childTag3.hasAttributes())
							{
								return;
							}
							Node tempNode = childTag3.getAttributes().getNamedItem("name");
							int idType = gnlVar.getGnlVar(tempNode.getNodeValue());
							// Positions count every para child in order, so three paras A, B, C
							// give {A:1, B:2, C:3}; a repeated name keeps its last position while
							// the count still grows.
							number++;
							ruleMap.put(idType, number);
							
						}
					}
					// With level -1 and the three paras above, the stored level becomes 3.
					if(-1==level)
					{
						level = number;
					}
					// A later object_type with the same resolved type replaces the earlier
					// definition.
					m_objDefMap.put(objType, ruleMap);
					m_objLevelDefMap.put(objType, level);
				}
			}
		}
				
		
	}

	/**
	 * 根据操作类型和ID 创建操作对象
	 */
	public boolean createOperObj(TEObjectID objectID, int objType, int firstID, int... args)
	{
		// Appends rather than sets, so anything already in objectID stays in front of the type;
		// the ID limit is the number of distinct para ID types for that object type.
		loadobjectDefinitionFile();

		boolean bSuccess = true;

		if (m_objDefMap.containsKey(objType))
		{
			// 创建对象
			int size = m_objDefMap.get(objType).size();

			objectID.add(objType);

			// 添加ID
			int count = 0;
			// Adds firstID and then args in turn, stopping at a -1 or after as many IDs as the
			// type defines. For example, with size 2 and firstID 5, args {7, -1}, the ID becomes
			// type, 5, 7. args is read only while more IDs are still allowed by the size.
			for (int currValue = firstID; currValue != -1 && count < size; currValue = (count + 1 < size) ? args[count] : -1, count++)
			{
				objectID.add(currValue);
			}
		} else
		{
			bSuccess = false;
		}

		return bSuccess;
	}

	public boolean createOperObj(TEObjectID objectID, String objType, int firstID, IntArrayList args)
	{
		boolean bSuccess = true;

		return bSuccess;
	}

	/**
	 * 判断是否为领导者对象
	 */
	public boolean isLeadBy(TEObjectID lead, TEObjectID dst)
	{
		// Positions 1 to lead.size()-1 are compared and the type at 0 is skipped, so true means
		// lead's IDs are a prefix of dst's; a lead holding only a type gives true.
		int len1 = lead.size();
		for (int i = 1; i < len1; i++)
		{
			if (lead.get(i) != dst.get(i))
				return false;
		}

		return true;
	}

	/**
	 * 根据领导者级别（对象层次）获取领导者对象
	 */
	public void getLeadObject(TEObjectID dstObject, TEObjectID leadObject, int leadLevel)
	{
		// Level -1 copies every ID position from dstObject and keeps leadObject's own type at
		// position 0.
		if (-1 == leadLevel)
		{
			int size = dstObject.size();
			for (int i = 1; i < size; i++)
			{
				leadObject.set(i, dstObject.get(i));
			}
			return;
		}

		// Position 0 gets one of three fixed type values, chosen by level 1, level 2, or any other
		// level.
		if (leadLevel == 1)
		{
			leadObject.set(0, 62003);
		} else if (leadLevel == 2)
		{
			leadObject.set(0, 61441);
		} else
		{
			leadObject.set(0, 61442);
		}

		// Positions 1 to iSize-1 are copied: level 1 and level 2 both copy position 1 only, level
		// 3 copies positions 1 and 2, and level 0 copies none.
		int iSize = leadLevel;
		if (leadLevel == 1)
		{
			iSize = leadLevel + 1;
		}

		for (int i = 1; i < iSize; i++)
		{
			leadObject.set(i, dstObject.get(i));
		}
	}
}
