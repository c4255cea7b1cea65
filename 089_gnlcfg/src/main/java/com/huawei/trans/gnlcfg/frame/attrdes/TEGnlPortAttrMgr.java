/*
 * Holds two tables keyed by TEPortAttribIdx: port ID lists per attribute, and transparent
 * attribute records built from port and function-block ID lists. Both are filled only through the
 * two addRecord overloads. initialize loads the documents included by portattr.xml (script type
 * 10) and passes each one to a TEGnlTPAttrXMLInterpreter. No lazy loading happens here, so the
 * tables hold only what initializeSingle or direct addRecord calls have supplied.
 */
package com.huawei.trans.gnlcfg.frame.attrdes;

import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.trans.gnlcfg.frame.model.TEObjectID;
import com.huawei.trans.util.sysmanager.TESysManagerBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.collections.impl.list.mutable.primitive.IntArrayList;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TEGnlPortAttrMgr {

	// attribution
	private HashMap<TEPortAttribIdx,IntArrayList> m_mapPortAttr;
	
	// transparent transparent attribution
	private HashMap<TEPortAttribIdx, TETPAttrRecord> m_TTPAttrMap;

	private static TEGnlPortAttrMgr instance = null;


	private TEGnlPortAttrMgr() {
		m_mapPortAttr 	= new HashMap<TEPortAttribIdx,IntArrayList>();
		m_TTPAttrMap	= new HashMap<TEPortAttribIdx,TETPAttrRecord>();
		m_mapPortAttr.clear();
		m_TTPAttrMap.clear();
	}

	public static synchronized TEGnlPortAttrMgr getInstance() {

		if(instance == null) {
			instance = new TEGnlPortAttrMgr();
		}
		return instance;
	}
	
    public void initializeSingle() {
   	   if (!TESysManagerBean.getInstance().isIntegratedStatus()) {
  		   initialize();
   	   }
    }
    
    /**
     * Neither map is cleared first, so a repeated call interprets the same files again on top of
     * the existing entries.
     */
    private void initialize() {
        // script type 10: portattr.xml
        Document pRoot = TEGnlScriptFileMgr.getInstance().getScriptDesc(10);
        List<Document> rootList = new ArrayList<Document>();
        if (null != pRoot) {
        	gnlExpandScript(pRoot, rootList);
        }
        TEGnlTPAttrXMLInterpreter pInterpreter = new TEGnlTPAttrXMLInterpreter();
        int size = rootList.size();
        for(int i = 0; i < size; i++){
            pInterpreter.interpretXMLTag(rootList.get(i));
        }
    }

	/**
	 * Replaces any list already stored under an equal key.
	 */
	public void addRecord(TEPortAttribIdx key, IntArrayList portList) {
		m_mapPortAttr.put(key, portList);
	}
	
	/**
	 * Get port list by the attribution of the port
	 * @param parent: the object id of the port
	 */
	public IntArrayList getPortListByAttr(TEObjectID parent) {
		// Get neid and slotid
		int neid = parent.getNeId();
		int slotid = parent.getSlotId();
		
		//	Get object and board type
		TENE ne = TEConfigurationDataMgr.getInstance().getNE(neid);
		int neType = ne.getNEType();
		int boardType = ne.getBoard(slotid).getBoardType();
		
		//	Get object attribute
		TEPortAttribIdx key = new TEPortAttribIdx();
		key.m_AttrId = parent.get(0);
		key.m_NEType = neType;
		key.m_CPType = boardType;
		return m_mapPortAttr.get(key);
	}

	/**
	 * Adds to the record already stored for the key, or creates and stores a new one, so repeated
	 * keys accumulate.
	 */
	public void addRecord(TEPortAttribIdx key,int fb, IntArrayList portList, 
						  IntArrayList fbID1List, IntArrayList fbID2List) {
		if(m_TTPAttrMap.containsKey(key)) {
			m_TTPAttrMap.get(key).addRecord(fb, portList, fbID1List, fbID2List);
		}else {
			TETPAttrRecord value = new TETPAttrRecord();
			value.addRecord(fb, portList, fbID1List, fbID2List);
			m_TTPAttrMap.put(key, value);
		}
	}

	/**
	 * Unlike the script manager's directory, include names here are appended directly to the
	 * resource path. Only the root's own includes are followed, one level deep.
	 */
	private void gnlExpandScript(Document pRoot,List<Document> rootList) {
		if (null == pRoot) return;
		if (!pRoot.hasChildNodes()) return;
		String strServerDir = TEResourceManager.getPath();
		NodeList nodeList = pRoot.getElementsByTagName("include");
		Node childTag1 			= null;
		int size = nodeList.getLength();
		for(int i=0;i<size;i++) {
			childTag1 = nodeList.item(i);
			if(childTag1 != null){
				Node nameNode  = childTag1.getAttributes().getNamedItem("name");
				if (null != nameNode){
					String sValue  			= nameNode.getNodeValue();
					String strFile 			= strServerDir;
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
	 * Sets both version bounds to the NE's version and keeps only the low 16 bits of the port ID,
	 * so 0x00030005 becomes 5. If no key matches, the answer is true, meaning no restriction is
	 * recorded. If a key matches, the answer is whether its list contains the port.
	 */
	public boolean isPortSupportAttr(TENE pNE, int cpType, int portID, int attrID) {
		TEPortAttribIdx portAttrIdx = new TEPortAttribIdx();
		portAttrIdx.m_NEType = pNE.getNEType();
		portAttrIdx.m_CPType = cpType;
		portAttrIdx.m_AttrId = attrID;
		portAttrIdx.m_MinNEVer = pNE.getNEVersion();
		portAttrIdx.m_MaxNEVer = pNE.getNEVersion();
		boolean ret = false;
		portID &= 0xffff;
		boolean bfind = false;
		// exact key first, then any board type, then any NE type
		if(m_mapPortAttr.containsKey(portAttrIdx)) {
			bfind = true;
		}else {
			// Fallback: same NE type with board type 0.
			portAttrIdx.m_CPType = 0;
			if (m_mapPortAttr.containsKey(portAttrIdx)) {
				bfind = true;
			}else {
				// Fallback: NE type 0xff with the original board type. NE type 0xff combined with
				// board type 0 is not tried.
				portAttrIdx.m_NEType = 0xff;
				portAttrIdx.m_CPType = cpType;
				if (m_mapPortAttr.containsKey(portAttrIdx)) {
					bfind = true;
				}else {
					ret = true;
				}
			}
		}
		if(bfind && m_mapPortAttr.containsKey(portAttrIdx)) {
			IntArrayList tempList = m_mapPortAttr.get(portAttrIdx);
			ret = tempList.contains(portID);
		}
		return ret;
	}
}
