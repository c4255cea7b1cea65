/*
 * Builds a table from board (cp) type to supported attribute IDs out of the cpattr.xml script
 * (type 8) and the files it includes, then answers isSupport queries from that table. Loading is
 * lazy: the first isSupport call runs loadcpattrFile, which parses once. initializeSingle rebuilds
 * the table eagerly, but only outside integrated status. getSupportAttrIDList does not use the
 * table and reads the generic configuration model instead.
 */
package com.huawei.trans.gnlcfg.frame.attrdes;

import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.util.sysmanager.TESysManagerBean;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.collections.impl.list.mutable.primitive.IntArrayList;
import org.eclipse.collections.impl.map.mutable.primitive.IntObjectHashMap;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TEGnlCpAttrMgr {
	Logger log = LoggerFactory.getLogger(TEGnlCpAttrMgr.class);

	private static TEGnlCpAttrMgr instance = null;
	/**
	 * Key is the parsed cpType of a define element. The value collects the IDs from every
	 * support_attr under every define with that type, across all included files, in file order and
	 * keeping duplicates.
	 */
	private IntObjectHashMap<IntArrayList> m_mapCpAttr;	// <boardtype, attrlist>
	/**
	 * Only isSupport takes this lock; initialize clears and fills the map without it.
	 */
	private Object m_dataMutex = new Object();
	
	private TEGnlVar gnlVar = TEGnlVar.getInstance();
	
	/**
	 * Also set inside initialize, so both the lazy path and initializeSingle mark the table as
	 * loaded.
	 */
	private boolean cpattrloaded = false;
	
	private TEGnlCpAttrMgr() {
		m_mapCpAttr 	= new IntObjectHashMap<IntArrayList>();
	}
	
	public static synchronized TEGnlCpAttrMgr getInstance() {
		if(instance == null) {
			instance = new TEGnlCpAttrMgr();
		}
		return instance;
	}
	
	/**
	 * Synchronized, so concurrent first callers parse only once; every later call returns at the
	 * flag check.
	 */
	private synchronized void loadcpattrFile(){
		if (cpattrloaded) {
			return;
		}
		initialize();
		cpattrloaded = true;
	}
	
	/**
	 * Rebuilds even if the table is already loaded. In integrated status this does nothing, and
	 * loading waits for the first isSupport call.
	 */
	public void initializeSingle() {
		if (!TESysManagerBean.getInstance().isIntegratedStatus()) {
			initialize();
		}
	}
	
	/**
	 * Only the documents named by include elements in the root script are scanned for define
	 * elements; the root's own defines are never read. On any exception the error is logged and
	 * the map keeps whatever was added before the failure.
	 */
	private void initialize() {
		cpattrloaded = true;
		m_mapCpAttr.clear();
		try {
			// script type 8: cpattr.xml
			Document m_pRootTag = TEGnlScriptFileMgr.getInstance().getScriptDesc(8);
			List<Document> rootList = new ArrayList<Document>();
			// A missing root script leaves rootList empty, so the map stays empty but is still
			// marked loaded.
			if (null != m_pRootTag) {
				gnlExpandScript(m_pRootTag, rootList);				
			}
			
		    Node cpTypeNode					= null;
		    String cpTypeName				= null;
		    int cpType						= 0;
		    Node thrdNode					= null;
		    SDXMLInterpreterMgr mgr			= SDXMLInterpreterMgr.getInstance();
		    Document childTag				= null;
		    NodeList secondLayer			= null;
		    NodeList thrdLayer 				= null;
		    int size 						= rootList.size();
		    for ( int i=0; i<size; i++ ) {
		    	childTag = rootList.get(i);
			    secondLayer = childTag.getElementsByTagName("define");
			    int kSize = secondLayer.getLength();
			    for ( int k=0; k<kSize; k++ ) {
			    	cpTypeNode = secondLayer.item(k).getAttributes().getNamedItem("cpType");
			    	cpTypeName = cpTypeNode.getNodeValue();
			    	cpType = mgr.parseInt(cpTypeName);
			    	// Defines whose cpType parses to 0 contribute nothing.
			    	if ( 0 == cpType ) {
			    		continue;
			    	}
			    	thrdLayer = secondLayer.item(k).getChildNodes();
			    	int jSize = thrdLayer.getLength();
			    	for (int j =0; j<jSize; j++ ) {
			    		thrdNode = thrdLayer.item(j);
			    		// Only direct children named support_attr count; text and other child
			    		// nodes are passed over.
			    		if (!thrdNode.getNodeName().equals("support_attr"))	{
			    			continue;
			    		}
			    		IntArrayList attrList = new IntArrayList();
			    		parseIntList(thrdNode.getAttributes().getNamedItem("value").getNodeValue(),attrList);
			    		// Repeated entries merge: support_attr "[A,B]" and "[C]" under the same
			    		// cpType 5 give cpType 5 the list A, B, C.
			    		IntArrayList attrListOld = m_mapCpAttr.get(cpType);
					    if(attrListOld == null){
					    	attrListOld = new IntArrayList();
					    	m_mapCpAttr.put(cpType,attrListOld);
					    }
					    attrListOld.addAll(attrList);
			    	}
			    }
		    }
	    }catch(Exception e) {
	    	log.error("Parse the file 'cpattr.xml' failed:" + e);
	    	return;
	    }
	  }
	
	/**
	 * Follows only the include elements of pRoot, one level deep. Each name is appended to the
	 * default script directory and parsed, and only non-null documents with children are added, in
	 * include order.
	 */
	private void gnlExpandScript(Document pRoot,List<Document> rootList) {
		if (null == pRoot) return;
		if (!pRoot.hasChildNodes()) return;
		NodeList nodeList = pRoot.getElementsByTagName("include");
		Node childTag1 			= null;
		int size = nodeList.getLength();
		for(int i=0;i<size;i++) {
			childTag1 = nodeList.item(i);
			if(childTag1 != null){
				Node nameNode  = childTag1.getAttributes().getNamedItem("name");
				if (null != nameNode){
					String sValue  			= nameNode.getNodeValue();
					String strFile 			= TEGnlScriptFileMgr.getInstance().getScriptDir();
					strFile 				+= sValue;
					Document subRoot 			= null;
					subRoot =TEParseXMLFile.parseFile(strFile);
					if (null != subRoot && subRoot.hasChildNodes()) {
						rootList.add(subRoot);
					}
				} 
				childTag1 = null;
		   }
		}
	}
	
	/**
	 * Accepts a bracketed list such as "[A, 1-3, B]". The first and last characters are dropped,
	 * the rest is split on commas, and each trimmed name is resolved through gnlVar, which gives
	 * the IDs of A and B here. Null or empty input leaves result untouched; input lacking either
	 * bracket clears result and adds nothing.
	 */
	private void parseIntList(String st,IntArrayList result) {
		if(st == null || st.length()==0)
			return;
		result.clear();
		if(st.indexOf("[") == -1 || st.indexOf("]") == -1)
			return;		
		st = st.substring(1,st.length()-1);
		String tempStrArr[] = st.split(",");
		int len = tempStrArr.length;
		int tempID = 0;
		String tempStr = null;
		for(int i = 0;i<len;i++) {
			tempStr = tempStrArr[i];
			// range entries (containing '-') are skipped
			if(tempStr.indexOf("-") == -1) {
				tempID=gnlVar.getGnlVar(tempStr.trim());
				result.add(tempID);
			}
		}
	}

	/**
	 * Returns a new list each call. It is empty when cpType has no model or the model reports no
	 * attributes for the NE type and the NE's host version.
	 */
	public ArrayList<TEGenCfgAttribute> getSupportAttrIDList(XMLEquipmentInfo equipInfo) {
		ArrayList<TEGenCfgAttribute> attrIDList = new ArrayList<TEGenCfgAttribute>();
		int neID = equipInfo.m_neID;
		int neType = equipInfo.m_neType;
		int cpType = equipInfo.m_cpType;
		TENE ne = TENEListMgr.getInstance().getNE(neID);
		TEGenCfgModel genCfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(cpType);
		if(null != genCfgModel) {
			ArrayList<TEGenCfgAttribute> supportAttrLis = genCfgModel.getSupportAttrList(neType, ne.getHostVersion());
			if (null != supportAttrLis && !supportAttrLis.isEmpty()) {
				attrIDList.addAll(supportAttrLis);
			}
		}
		return attrIDList;
	}

	/**
	 * Triggers the one-time load, then scans the type's list linearly. An unknown cpType gives
	 * false.
	 */
	public boolean isSupport(int cpType, int attrID) {
		loadcpattrFile();
		synchronized(m_dataMutex){
			if(m_mapCpAttr.containsKey(cpType)){
				IntArrayList list = m_mapCpAttr.get(cpType);
				int size = list.size();
				for ( int i=0; i<size; i++ ) {
					if ( attrID == list.get(i) ) {
						return true;
					}
				}
				return false;
			}
			return false;
		}		
	}	
}
