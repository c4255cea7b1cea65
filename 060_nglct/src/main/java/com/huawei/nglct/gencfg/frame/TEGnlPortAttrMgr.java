/*
 * Holds, as a process-wide singleton, the port-attribute tables built from the portattr script
 * (script type 10), and answers which ports of a board may carry an attribute. initialize fetches
 * the root document from TEGnlScriptFileMgr and gathers every file named by an include element's
 * name attribute. It hands each of those files to a TEGnlTPAttrXMLInterpreter, which calls back
 * into the two addRecord overloads on this same instance to fill the maps. Queries only read those
 * maps, so they give useful answers only after initialization has run.
 */
package com.huawei.nglct.gencfg.frame;

import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.po.TENEPO;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.xml.TEResourceManager;

import gnu.trove.TIntArrayList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TEGnlPortAttrMgr {
	// NE+CP+属性ID 构成属性索引，并映射到可以设置该属性的端口列表
	private HashMap<TEPortAttribIdx, TIntArrayList> m_mapPortAttr = new HashMap<TEPortAttribIdx, TIntArrayList>();
	// NE+CP+属性ID 构成属性索引，并映射到TP属性记录
	private HashMap<TEPortAttribIdx, TETPAttrRecord> m_TTPAttrMap = new HashMap<TEPortAttribIdx, TETPAttrRecord>();
	private static TEGnlPortAttrMgr instance = null;

	private boolean portattrLoaded = false;

	private TEGnlPortAttrMgr() {
		m_mapPortAttr.clear();
		m_TTPAttrMap.clear();
	}

	/**
	 * Loads at most once: the synchronized flag check stops a second call from reading the files
	 * again and adding more records to the accumulating table.
	 */
	private synchronized void loadportattrFile() {
		if (portattrLoaded)
			return;
		initialize();
		portattrLoaded = true;
	}

	public static synchronized TEGnlPortAttrMgr getInstance() {
		if (instance == null) {
			instance = new TEGnlPortAttrMgr();
		}
		return instance;
	}

	/**
	 * In integrated status nothing is loaded, so the tables stay empty and isPortSupportAttr
	 * answers true for every port. Unlike loadportattrFile, this sets no flag, so each call reads
	 * the files again.
	 */
	public void initializeSingle() {
		// 一体化不进行初始化
		if (!TESysManagerBean.getInstance().isIntegratedStatus())
			initialize();
	}

	private void initialize() {
		Document pRoot = null;
		List<Document> rootList = new ArrayList<Document>();
		// 10: portattr.xml
		pRoot = TEGnlScriptFileMgr.getInstance().getScriptDesc(10);
		if (null != pRoot) {
			gnlExpandScript(pRoot, rootList);
		}
		TEGnlTPAttrXMLInterpreter pInterpreter = new TEGnlTPAttrXMLInterpreter();
		int size = rootList.size();
		for (int i = 0; i < size; i++) {
			// Only the included documents are interpreted, not the root document itself.
			pInterpreter.interpretXMLTag(rootList.get(i));
		}

	}

	public void addRecord(TEPortAttribIdx key, TIntArrayList portList) {
		m_mapPortAttr.put(key, portList);
	}

	/**
	 * Builds the key from the NE type and board type of the object's NE and slot, with its first
	 * id as the attribute id; the other key fields are left as the constructor sets them. Returns
	 * null when no record matches, and a missing NE or board ends in a NullPointerException.
	 */
	public TIntArrayList getPortListByAttr(TEObjectID parent) {
		int neid = parent.getNeId();
		int slotid = parent.getSlotId();

		TENE ne = TEConfigurationDataMgr.getInstance().getNE(neid);
		int neType = ne.getNEType();
		int boardType = ne.getBoard(slotid).getBoardType();

		TEPortAttribIdx key = new TEPortAttribIdx();
		key.m_AttrId = parent.get(0);
		key.m_NEType = neType;
		key.m_CPType = boardType;
		
		return m_mapPortAttr.get(key);
	}

	public void addRecord(TEPortAttribIdx key, int fb, TIntArrayList portList, TIntArrayList fbID1List,
			TIntArrayList fbID2List) {
		// An existing record for the key absorbs the new lists; otherwise a fresh record is
		// created and stored.
		if (m_TTPAttrMap.containsKey(key)) {
			m_TTPAttrMap.get(key).addRecord(fb, portList, fbID1List, fbID2List);
		} else {
			TETPAttrRecord value = new TETPAttrRecord();
			value.addRecord(fb, portList, fbID1List, fbID2List);
			m_TTPAttrMap.put(key, value);
		}
	}

	private void gnlExpandScript(Document pRoot, List<Document> rootList) {
		if (pRoot == null || !pRoot.hasChildNodes()) {
			return;
		}

		// Include names are concatenated to the resource path exactly as given, with no separator
		// added between them.
		String strServerDir = TEResourceManager.getPath();

		NodeList nodeList = pRoot.getElementsByTagName("include");
		Node childTag1 = null;
		int size = nodeList.getLength();
		for (int i = 0; i < size; i++) {
			childTag1 = nodeList.item(i);
			if (childTag1 == null) {
				continue;
			}
			Node nameNode = childTag1.getAttributes().getNamedItem("name");
			if (nameNode != null) {
				String sValue = nameNode.getNodeValue();
				String strFile = strServerDir + sValue;
				Document subRoot = TEParseXMLFile.parseFile(strFile);
				// Files that fail to parse or have no children are skipped without error.
				if (subRoot != null && subRoot.hasChildNodes()) {
					rootList.add(subRoot);
				}
			}
			childTag1 = null;
		}
	}

	/**
	 * Tries three keys in turn: the exact NE and board type, then board type 0, then NE type 0xFF
	 * with the given board type. The first key present decides the result by whether its list
	 * holds the port number. If none of the three is present, the method returns true.
	 */
	public boolean isPortSupportAttr(TENEPO pNE, int cpType, int portID, int attrID) {
		TEPortAttribIdx portAttrIdx = new TEPortAttribIdx();
		portAttrIdx.m_NEType = pNE.getType();
		portAttrIdx.m_CPType = cpType;
		portAttrIdx.m_AttrId = attrID;
		portAttrIdx.m_MinNEVer = pNE.getVersion();
		portAttrIdx.m_MaxNEVer = pNE.getVersion();
		// Only the low 16 bits are compared; for example, portID 0x00020007 gives portNo 7.
		int portNo = portID & 0x0000FFFF;

		boolean bfind = false;
		boolean ret = false;
		if (m_mapPortAttr.containsKey(portAttrIdx)) {
			bfind = true;
		} else {
			portAttrIdx.m_CPType = 0;
			if (m_mapPortAttr.containsKey(portAttrIdx)) {
				bfind = true;
			} else {
				portAttrIdx.m_NEType = 0xFF;
				portAttrIdx.m_CPType = cpType;
				if (m_mapPortAttr.containsKey(portAttrIdx)) {
					bfind = true;
				} else {
					ret = true;
				}
			}
		}

		if (bfind) {
			// portAttrIdx still holds the variant that matched, so this reads that key's list.
			if (m_mapPortAttr.containsKey(portAttrIdx)) {
				TIntArrayList tempList = m_mapPortAttr.get(portAttrIdx);
				ret = tempList.contains(portNo);
			}
		}

		return ret;
	}

}
