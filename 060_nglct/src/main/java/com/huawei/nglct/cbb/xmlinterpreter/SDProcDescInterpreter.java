/*
 * Reads process descriptions from an XML tree and registers each one with TEProcDescMgr. The entry
 * method walks the root's children and passes each nemgr element on. Each com child of that
 * element becomes one TEProcInfo, filled from its own attributes and from child elements that
 * carry database sizes, localized description and detail text, task manager pairs, module names
 * and per-command split settings. Localized text is chosen by matching attribute names against the
 * language read when the class loads. An entry is registered only when its procid is nonzero and
 * its name is non-empty.
 */
package com.huawei.nglct.cbb.xmlinterpreter;

import com.huawei.nglct.core.neproxy.TECmdIDSplitInfo;
import com.huawei.nglct.core.startup.TEProcDescMgr;
import com.huawei.nglct.core.startup.TEProcInfo;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEStringUtils;

import gnu.trove.list.array.TIntArrayList;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SDProcDescInterpreter extends XMLInterpreterImpl {

	/**
	 * Set once in the static initializer when the class is first loaded, so a language change made
	 * later in the run is not seen by this class.
	 */
	static String language = "";
	static {
		language = TESysManagerBean.getInstance().getlanguage();
	}
	
	@Override
	public int interpretXMLTag(Node root) {
		// Every path returns 0, so callers get no status from the return value.
		if (!root.hasChildNodes())
		{
			return 0;
		}
		
		NodeList lstNode = root.getChildNodes();
		int m = lstNode.getLength();
		
		for (int i = 0; i < m; ++i)
		{
			// The parameter is reused as the loop variable; the child list was already taken from
			// the original root.
			root = lstNode.item(i);
			
			if ("nemgr".equals(root.getNodeName()))
			{
				interpretNEMgrXMLTag(root);
			}			
		}
		
		return 0;
	
	}
	
	private  int interpretNEMgrXMLTag(Node tmpNode)
	{
		// A nemgr element without attributes is skipped entirely, even if it has com children.
		if (!tmpNode.hasAttributes())
		{
			return 0;
		}
		String 				strName = "";
		String				strValue = "";
		TEProcInfo 			tmp = null;
		Node 				tmpNode1 = null; 
		Node                tmpNode2 = null;
		NamedNodeMap		NodeAttr = null;
		SDXMLInterpreterMgr mgr = SDXMLInterpreterMgr.getInstance();

		NodeList lstNode = tmpNode.getChildNodes();
		int m = lstNode.getLength();
		
		for (int i = 0; i < m; ++i)
		{
			// A fresh object is made for every child, including text nodes; it is kept only if the
			// child is a com element that passes the check at the end. The class definition is
			// always the parent's name, which is nemgr here.
			tmp = new TEProcInfo();
			tmp.m_sProcClassDef = tmpNode.getNodeName();
			
			tmpNode2 = lstNode.item(i);
			
			if ("com".equals(tmpNode2.getNodeName()))
			{
				NodeAttr = tmpNode2.getAttributes();
				
				int n = NodeAttr.getLength();
				
				for (int j = 0; j < n; ++j) {
					tmpNode1 = NodeAttr.item(j);
					strName = tmpNode1.getNodeName();
					strValue = tmpNode1.getNodeValue();
					
					if ("name".equals(strName))
					{
						tmp.m_sProcType = strValue;
					}	
					else if("procid".equals(strName))
					{
						// A non-numeric procid throws NumberFormatException, which ends the parse
						// of the whole nemgr element.
						tmp.m_nProcType = Integer.valueOf(strValue);
					}
					else if("comdir".equals(strName))
					{//File存放路>径XML标签
						tmp.m_sFileDir = strValue;
					}
					else if("exe".equals(strName))
					{//执行程序名称XML标签
						tmp.m_sExeFile = strValue;
					}
				} // end for (;;)
				
				// tmpNode2 is overwritten by the loop below; the outer loop reloads it from
				// lstNode on each pass, so its iteration is unaffected.
				NodeList lstNode1 = tmpNode2.getChildNodes();
				
				int mn = lstNode1.getLength();
				
				for (int k = 0; k < mn; ++k)
				{
					tmpNode2 = lstNode1.item(k);
					
					strName = tmpNode2.getNodeName();
					
					if ("database".equals(strName))
					{
						NodeAttr = tmpNode2.getAttributes();
						
						int t = NodeAttr.getLength();
						
						for (int s = 0; s < t; ++s)
						{
							tmpNode1 = NodeAttr.item(s);
							strName = tmpNode1.getNodeName();
							strValue = tmpNode1.getNodeValue();
							
							if ("size".equals(strName))
							{//应用数据静态内存block大小XML标签
								tmp.m_nDBSize = Integer.valueOf(strValue);
							}
							else if("logsize".equals(strName))
							{//日志数据静态内存block大小XML标签
								tmp.m_nLogDBSize = Integer.valueOf(strValue);
							}
						}
					}
					
					else if ("desc".equals(strName))
					{
						NodeAttr = tmpNode2.getAttributes();
						
						int t = NodeAttr.getLength();
						
						for (int s = 0; s < t; ++s)
						{
							tmpNode1 = NodeAttr.item(s);
							strName = tmpNode1.getNodeName();
							strValue = tmpNode1.getNodeValue();
							
							// Only the attribute named after the current language supplies the
							// text. If none match, the field keeps its default, and a later desc
							// element overwrites an earlier one.
							if (strName.equals(language)) {
								tmp.m_sProcName = TEStringUtils.getString(strValue);
							}
						}
					}
					
					else if("detail".equals(strName))
					{
						NodeAttr = tmpNode2.getAttributes();
						
						int t = NodeAttr.getLength();
						
						for (int s = 0; s < t; ++s)
						{
							tmpNode1 = NodeAttr.item(s);
							strName = tmpNode1.getNodeName();
							strValue = tmpNode1.getNodeValue();
							
							if (strName.equals(language)) {
								tmp.m_sDetail = TEStringUtils.getString(strValue);
							}
						}
					}
				    
					else if("taskmgrinfo".equals(strName))
					{
						NodeAttr = tmpNode2.getAttributes();
						
						int t = NodeAttr.getLength();
						
						for (int s = 0; s < t; ++s)
						{
							tmpNode1 = NodeAttr.item(s);
							strName = tmpNode1.getNodeName();
							strValue = tmpNode1.getNodeValue();

							if("taskmgr_list".equals(strName))
							{
								List<TIntArrayList> tmpList = new ArrayList<TIntArrayList>();
								// parseNestingList fills tmpList with integer lists parsed from
								// the attribute string.
								mgr.parseNestingList(strValue, tmpList);
								TIntArrayList intList = null;
								int y = tmpList.size();
								
								for (int x = 0; x < y; ++x)
								{
									intList = tmpList.get(x);
									
									// Only lists of exactly two numbers are used, with the first
									// as key and the second as value; lists of any other length
									// are skipped without notice.
									if (2 == intList.size())
									{
										tmp.m_tskMgrIDList.put(intList.get(0), intList.get(1));
									}
								}
							}
						}
					}
					else if("modules".equals(strName))
					{
						// Module names are appended to the entry's load list; see
						// interpretModeulesXMLTag for the enable rule.
						interpretModeulesXMLTag(tmpNode2,tmp.m_loadModules);
					}
					else if("multi_thread_command".equals(strName))
					{
						NodeAttr = tmpNode2.getAttributes();
						
						int t = NodeAttr.getLength();
						
						for (int s = 0; s < t; ++s)
						{
							tmpNode1 = NodeAttr.item(s);
							strName = tmpNode1.getNodeName();
							strValue = tmpNode1.getNodeValue();
							
							if("split_strategy".equals(strName))
							{
								List<TIntArrayList> tmpList = new ArrayList<TIntArrayList>();
								mgr.parseNestingList(strValue, tmpList);
								TIntArrayList intList = null;
								int y = tmpList.size();
								
								for (int x = 0; x < y; ++x)
								{
									intList = tmpList.get(x);
									
									// Each triple is read as command ID, thread count and minimum
									// element count; other lengths are skipped.
									if (3 == intList.size())
									{
										int cmdID = intList.get(0);
										TECmdIDSplitInfo splitInfo = new TECmdIDSplitInfo();
										splitInfo.m_ThrNum  = intList.get(1);
										splitInfo.m_minElms = intList.get(2);
										tmp.m_SplitInfo.put(cmdID, splitInfo);
									}
								}
							}
						}
					}
					
				} // end for (;;)
				
				// The entry is registered under its numeric procid.
				if ((tmp.m_nProcType != 0) && (tmp.m_sProcType.length() != 0))
				{
					TEProcDescMgr.getInstance().addProInfo(tmp.m_nProcType, tmp);
				}
			}

		} // end for (;;)
		
		return 0;
	}
	
	/**
	 * Appends to modules the names from the modules attribute of each module child, scanning that
	 * child's attributes in NamedNodeMap order.
	 */
	private int interpretModeulesXMLTag(Node tmpNode, List<String> modules)
	{
		if (!tmpNode.hasChildNodes())
		{
			return 0;
		}
		
		String 				strName = "";
		String				strValue = "";
		Node 				tmpNode1 = null; 
		Node                tmpNode2 = null;

		NodeList lstNode = tmpNode.getChildNodes();
		int m = lstNode.getLength();
		
		for (int i = 0; i < m; ++i)
		{
			tmpNode2 = lstNode.item(i);
			
			if ("module".equals(tmpNode2.getNodeName()))
			{
			    /*
			     *如果有module的enable属性不为true，则跳过其后的属性
			     */
				NamedNodeMap NodeAttr = tmpNode2.getAttributes();
				int n = NodeAttr.getLength();
				
				for (int j = 0; j < n; ++j) {
					tmpNode1 = NodeAttr.item(j);
					strName = tmpNode1.getNodeName();
					strValue = tmpNode1.getNodeValue();
					
					if ("enable".equals(strName))
					{
					    // The break only stops the remaining attributes of this element, so a
					    // modules attribute visited before enable has already been added.
					    if(!"true".equals(strValue))
					    {
					        break;
					    }
					}	
					else if ("modules".equals(strName))
					{
						parseStrList(strValue, modules);
					}
				} // end for (;;)
			}
		} // end for (;;)
		
		return 0;
	}
	
	
	/**
	 * Splits on commas and trims each piece. For example, "a, b" gives a and b, and "a,,b" gives
	 * a, an empty string and b; trailing empty pieces are dropped by String.split.
	 */
	private void parseStrList(String str, List<String> strList)
	{
		String seps = ",";
		String[] modules = str.split(seps);
		int m = modules.length;
		
		for (int i = 0; i < m; ++i)
		{
			strList.add(modules[i].trim());
		}
	
	}
}
