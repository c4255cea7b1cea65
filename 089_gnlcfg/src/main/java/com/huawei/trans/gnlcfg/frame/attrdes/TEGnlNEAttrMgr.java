/*
 * Maps NE type to supported attribute IDs from the neattr.xml script (type 12) and answers
 * isSupport queries. As with the board attribute manager, the first isSupport call loads the table
 * once, and initializeSingle reloads it outside integrated status.
 */
package com.huawei.trans.gnlcfg.frame.attrdes;

import com.huawei.trans.util.sysmanager.TESysManagerBean;

import org.eclipse.collections.impl.list.mutable.primitive.IntArrayList;
import org.eclipse.collections.impl.map.mutable.primitive.IntObjectHashMap;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TEGnlNEAttrMgr {
	
	Logger log = LoggerFactory.getLogger(TEGnlNEAttrMgr.class);
	
	/**
	 * A later define for the same NE type replaces the earlier list instead of merging with it.
	 */
	IntObjectHashMap<IntArrayList>    m_mapNEAttr;	
	private static TEGnlNEAttrMgr instance = null;
	
	private TEGnlVar gnlVar = TEGnlVar.getInstance();
	
	private boolean neattrloaded = false;
	
	private TEGnlNEAttrMgr() {
		m_mapNEAttr 	= new IntObjectHashMap<IntArrayList>();	
	}
	
	public static synchronized TEGnlNEAttrMgr getInstance() {
		if(instance == null) {
			instance = new TEGnlNEAttrMgr();
		}
		return instance;
	}
	
	private synchronized void loadneattrFile(){
		if (neattrloaded) {
			return;
		}
		initialize();
		neattrloaded = true;
	}
	
	public void initializeSingle() {
		if (!TESysManagerBean.getInstance().isIntegratedStatus()) {
			initialize();
		}
	}
	
	/**
	 * Reads define elements straight from the root script without following includes. Each
	 * define's name is turned into a type by TEEquipmentMacro. Only the define's first child node
	 * is checked, and a list is stored only when that node is a support_attr element. Any
	 * exception is logged and ends the load, leaving the defines already read.
	 */
	private void initialize() {
		neattrloaded = true;
		m_mapNEAttr.clear();
		try {
			// parser the file 'neattr.xml'
			Document m_pRootTag = TEGnlScriptFileMgr.getInstance().getScriptDesc(12);
			if(!m_pRootTag.hasChildNodes()) {
				return;
			}
			TEEquipmentMacro macro		= TEEquipmentMacro.getInstance(); 
		    NodeList nodeList = m_pRootTag.getElementsByTagName("define");

		    Node childTag 				= null;
		    String NETypeName 			= null;
		    int NEType 					= 0;
		    Node secondLayer 			= null;
		    int size = nodeList.getLength();
		    for (int i=0; i<size; i++ ) {
		        childTag = nodeList.item(i);
		        NETypeName = childTag.getAttributes().getNamedItem("neType").getNodeValue();
		        NEType = macro.getNeType(NETypeName);
		        secondLayer = childTag.getFirstChild();
		        IntArrayList attrList = new IntArrayList();
					if (secondLayer.getNodeName().equals("support_attr")) {
						parseIntList(secondLayer.getAttributes().getNamedItem("value").getNodeValue(),attrList);
						m_mapNEAttr.put(NEType,attrList); 
					}
			}
		} catch (Exception e) {
			log.error("Parse the file 'neattr.xml' failed:" + e);
			return;
		}
	}
	
	/**
	 * Unlike the board variant, entries are neither trimmed nor filtered for ranges, so every
	 * comma-separated token, spaces included, goes to getGnlVar as written.
	 */
	private void parseIntList(String st,IntArrayList result) {
		if(st == null || st.length()==0)
			return;
		result.clear();
		if(st.indexOf("[") == -1 || st.indexOf("]") == -1)
			return;		
		st = st.substring(1,st.length()-1);
		String tempStrArr[] 	= st.split(",");
		int len 				= tempStrArr.length;
		int tempID 				= 0;
		String tempStr 			= null;
		for(int i = 0;i<len;i++) {
			tempStr = tempStrArr[i];
			tempID=gnlVar.getGnlVar(tempStr);
			result.add(tempID);
		}	
	}
	
	/**
	 * No lock is taken here; only the one-time load is synchronized.
	 */
	public boolean isSupport(int NEType, int attrID) {
		loadneattrFile();
		if(m_mapNEAttr.containsKey(NEType)) {
			IntArrayList attrList = m_mapNEAttr.get(NEType);
			return attrList.contains(attrID);
		}
		return false;
	}
}
