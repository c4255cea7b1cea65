/*
 * Holds the generic configuration model of one board type: the supported attributes, a cache of
 * those supported per NE type and version, the largest path-list size seen, and a map from
 * description file paths to convert-file entries. The static queries look up each board of an NE
 * through TENEListMgr, fetch the board type's model from TEGenCfgDataMgr, find the attribute by ID
 * and return its sorted port list keyed by a cloned board. When the model's largest path-list size
 * is 0, these queries set each returned port's path to -1.
 */
package com.huawei.nglct.nelist.model.gencfg;

import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

public class TEGenCfgModel {
	// 存储属性列表数据对象
	ArrayList supportAttrList = null;
	/**
	 * Cache from the neType_neVersion key to the filtered list; entries are never removed here, so
	 * attributes added after a key is first queried do not appear for that key.
	 */
	HashMap supportAttrMap = new HashMap();
	/**
	 * Maps a description file path to its convert-file entry; a repeated path replaces the earlier
	 * entry.
	 */
	Map<String, TEGencfgConvertQxFile> funAttrQxMap = new HashMap<String, TEGencfgConvertQxFile>();
	/**
	 * Largest fbid1 path-list size of any port item; 0 tells the port queries to set every
	 * returned port's path to -1.
	 */
	private int maxFbid1_listSize=0;
	public int getMaxFbid1_listSize() {
		return maxFbid1_listSize;
	}

	public void setMaxFbid1_listSize(int maxFbid1_listSize) {
		this.maxFbid1_listSize = maxFbid1_listSize;
	}

	/**
	 * @param supportAttrList
	 *            The supportAttrList to set.
	 */
	public void setSupportAttrList(ArrayList supportAttrList) {
		// Replaces the list outright and leaves supportAttrMap as it is.
		this.supportAttrList = supportAttrList;
	}

	public void addSupportAttr(TEGenCfgAttribute supportAttr) {
		if (null == supportAttrList) {
			supportAttrList = new ArrayList();
		}
		// A null attribute is ignored, but the list is still created.
		if (null != supportAttr) {
			supportAttrList.add(supportAttr);
		}
	}

	public void addSupportAttrList(ArrayList supportAttrList) {
		if (null == this.supportAttrList) {
			this.supportAttrList = new ArrayList();
		}
		if (null != supportAttrList) {
			this.supportAttrList.addAll(supportAttrList);
		}
	}

	/**
	 * Scans from the last element back, so when two attributes share an ID the most recently added
	 * one wins; returns null when the list is missing or has no match.
	 */
	public TEGenCfgAttribute getAttrFromId(String attrId) {
		if (null == supportAttrList) {
			return null;
		}
		TEGenCfgAttribute genCfgAttribute = null;
		for (int i = supportAttrList.size() - 1; i >= 0; i--) {
			genCfgAttribute = (TEGenCfgAttribute) supportAttrList.get(i);
			if (genCfgAttribute.getAttrId().equals(attrId)) {
				return genCfgAttribute;
			}
		}
		return null;
	}

	/**
	 * Keeps the attributes whose isSupportNE check passes, in list order, and caches the result;
	 * later calls with the same key return that same list instance.
	 */
	public ArrayList getSupportAttrList(int neType, String neVersion) {
		// The cache is keyed by neType and neVersion together.
		String cacheKey = neType + "_" + neVersion;
		if (supportAttrMap.containsKey(cacheKey)) {
			return (ArrayList) supportAttrMap.get(cacheKey);
		}
		ArrayList neSupportAttrList = new ArrayList();
		// With no list yet, the empty result is not cached, so a later query computes it again.
		if (null == supportAttrList) {
			return neSupportAttrList;
		}
		TEGenCfgAttribute genCfgAttribute = null;
		int size = supportAttrList.size();
		for (int i = 0; i < size; i++) {
			genCfgAttribute = (TEGenCfgAttribute) supportAttrList.get(i);
			if (genCfgAttribute.isSupportNE(neType, neVersion)) {
				neSupportAttrList.add(genCfgAttribute);
			}
		}
		supportAttrMap.put(cacheKey, neSupportAttrList);
		return neSupportAttrList;
	}
	
	/**
	 * 下发配置时，获取该属性在网元中支持的端口列表 不包括以板卡为级别的配置
	 * 
	 * @param neid
	 *            网元ID
	 * @param attrName
	 *            属性名称
	 * @return
	 * 
	 */
	public static Map<TEBoard, ArrayList<TEGenCfgPortAttribute>> getAllSupportPortListInNE(int neid, String attrName) {
		// Board-level entries are left out.
		return getAllSupportPortListInNE(neid, attrName, false);
	}

	/**
	 * 下发配置时，获取该属性在网元中支持的端口列表
	 * 
	 * @param neid
	 *            网元ID
	 * @param attrName
	 *            属性名称
	 * @return
	 * 
	 */
	public static Map<TEBoard, ArrayList<TEGenCfgPortAttribute>> getAllSupportPortListInNE(int neid, String attrName,
			boolean includeBoardLevel) {
		// A null slot set means no slot filtering.
		return getAllSupportPortListInNE(neid, null, attrName, includeBoardLevel);
	}
	
	/**
	 * 下发配置时，获取该属性在网元中支持的端口列表
	 * 
	 * @param neid
	 *            网元ID
	 * @param slotSet
	 *            单板槽位集合
	 * @param attrName
	 *            属性名称
	 * @return
	 * 
	 */
	public static Map<TEBoard, ArrayList<TEGenCfgPortAttribute>> getAllSupportPortListInNE(int neid, 
			Set<Integer> slotSet, String attrName, boolean includeBoardLevel) {
		// Boards that are null, outside slotSet when one is given, or without a model for their
		// type are skipped.
		Map<TEBoard, ArrayList<TEGenCfgPortAttribute>> ports = new HashMap<TEBoard, ArrayList<TEGenCfgPortAttribute>>();
		TENE neObj = TENEListMgr.getInstance().getNE(neid);
		Vector<TEBoard> boardVec = neObj.getBoardList();
		TEBoard board = null;
		ArrayList<TEGenCfgPortAttribute> portList = null;
		TEGenCfgModel genCfgModel = null;
		TEGenCfgAttribute cfgAttribute = null;
		for (int i = 0, m = boardVec.size(); i < m; i++) {
			// A fresh empty list per board, so a board whose model lacks the attribute ends up
			// with nothing and is left out of the result.
			portList = new ArrayList<TEGenCfgPortAttribute>();
			board = boardVec.get(i);
			// 检查是否需要从槽位过滤
			if (null == board || (slotSet != null && !slotSet.contains(board.getSlotID()))) {
				continue;
			}
			genCfgModel = TEGenCfgDataMgr.getGenCfgMode(board.getBoardType());
			if (null == genCfgModel) {
				continue;
			}
			cfgAttribute = genCfgModel.getAttrFromId(attrName);
			if (null != cfgAttribute) {
				portList = cfgAttribute.getPortList();
				//自定义属性中没有定义端口激励路经信息，采用单板实际激励路径
				if (portList != null && 0 == genCfgModel.getMaxFbid1_listSize()) {
					for (int j = 0, l = portList.size(); j < l; j++) {
						TEGenCfgPortAttribute portObj = portList.get(j);
						portObj.setPath(-1);
					}
				} else {
					// Reached when the port list is null or the board type has path lists; with
					// includeBoardLevel the board is recorded with a null port list.
					if (includeBoardLevel) {
						ports.put((TEBoard) board.clone(), null);
					}
				}
			}
			if (portList != null && portList.size() > 0) {
				// Sorting uses the natural ordering of TEGenCfgPortAttribute, and the key is a
				// clone of the board.
				Collections.sort(portList); // 升序排列
				ports.put((TEBoard) board.clone(), portList);
			}
		}
		return ports;
	}

	/**
	 * 下发配置时，获取该属性在单板中支持的端口列表
	 * 
	 * @param neid
	 *            网元ID
	 * @return
	 * 
	 */
	public static Map<TEBoard, ArrayList<TEGenCfgPortAttribute>> getAllSupportPortListinBoard(int neid, int slotID,
			String attrName) {
		// Same lookup as the NE-wide query but for one slot and without board-level entries; the
		// map is empty when the board, model, attribute or ports are missing.
		Map<TEBoard, ArrayList<TEGenCfgPortAttribute>> ports = new HashMap<TEBoard, ArrayList<TEGenCfgPortAttribute>>();
		TENE neObj = TENEListMgr.getInstance().getNE(neid);
		TEBoard board = neObj.getBoard(slotID);
		ArrayList<TEGenCfgPortAttribute> portList = new ArrayList<TEGenCfgPortAttribute>();
		TEGenCfgPortAttribute portObj = null;
		TEGenCfgModel genCfgModel = null;
		TEGenCfgAttribute cfgAttribute = null;
		if (null != board) {
			genCfgModel = TEGenCfgDataMgr.getGenCfgMode(board.getBoardType());
			if (null != genCfgModel) {
				cfgAttribute = genCfgModel.getAttrFromId(attrName);
				if (null != cfgAttribute) {
					portList = cfgAttribute.getPortList();
					if (portList != null) {
						if (0 == genCfgModel.getMaxFbid1_listSize()) {
							for (int j = 0, l = portList.size(); j < l; j++) {
								portObj = portList.get(j);
								portObj.setPath(-1);
							}
						}
					}
				}
				if (portList != null && portList.size() > 0) {
					Collections.sort(portList); // 升序排列
					ports.put((TEBoard) board.clone(), portList);
				}
			}
		}
		return ports;
	}

	/**
	 * 批量查询该属性在网元中支持的端口信息
	 * 
	 * @param neid
	 *            网元ID
	 * @param attrNames
	 *            属性名称
	 * @param includeBoardLevel
	 *            是否包含以板卡为级别的属性
	 * @return
	 * 
	 */
	public static Map<String, Map<TEBoard, ArrayList<TEGenCfgPortAttribute>>> getAllSupportPortListInNEMap(int neid,
			String[] attrNames, boolean includeBoardLevel) {
		Map<String, Map<TEBoard, ArrayList<TEGenCfgPortAttribute>>> rs = new HashMap<String, Map<TEBoard, ArrayList<TEGenCfgPortAttribute>>>();
		// One NE-wide query per name, keyed by name; a repeated name overwrites its entry with the
		// same result.
		int size = attrNames.length;
		for (int i = 0; i < size; i++) {
			String attrName = attrNames[i];
			rs.put(attrName, getAllSupportPortListInNE(neid, attrName, includeBoardLevel));
		}
		return rs;
	}

	/**
	 * 批量查询多个属性在网元中支持的端口信息
	 * 
	 * @param neid
	 *            网元ID
	 * @param attrNames
	 *            属性名称
	 * @return
	 * 
	 */
	public static Map<TEBoard, ArrayList<TEGenCfgPortAttribute>> getAllSupportPortListInNE(int neid, String[] attrNames) {

		// Merges the ports of several attributes per board: for each name, its port list is either
		// sorted and stored, or joined with the list already stored for that board.
		Map<TEBoard, ArrayList<TEGenCfgPortAttribute>> ports = new HashMap<TEBoard, ArrayList<TEGenCfgPortAttribute>>();
		TENE neObj = TENEListMgr.getInstance().getNE(neid);
		Vector boardVec = neObj.getBoardList();
		TEBoard board = null;
		ArrayList<TEGenCfgPortAttribute> portList = null;
		ArrayList<TEGenCfgPortAttribute> oldPortList = null;
		TEGenCfgModel genCfgModel = null;
		TEGenCfgAttribute cfgAttribute = null;
		for (int i = 0, m = boardVec.size(); i < m; i++) {
			portList = new ArrayList<TEGenCfgPortAttribute>();
			board = (TEBoard) boardVec.get(i);
			if (null == board) {
				continue;
			}
			genCfgModel = TEGenCfgDataMgr.getGenCfgMode(board.getBoardType());
			if (null == genCfgModel) {
				continue;
			} else {
				for (int j = 0, n = attrNames.length; j < n; j++) {
					cfgAttribute = genCfgModel.getAttrFromId(attrNames[j]);
					if (null != cfgAttribute) {
						portList = cfgAttribute.getPortList();
						if (portList != null) {
							if (0 == genCfgModel.getMaxFbid1_listSize()) {
								for (int k = 0, l = portList.size(); k < l; k++) {
									TEGenCfgPortAttribute portObj = portList.get(k);
									portObj.setPath(-1);
								}
							}
						}
					}
					if (portList != null && !portList.isEmpty()) {
						// The lookup uses the board itself while stored keys are clones, so
						// finding an earlier entry depends on how TEBoard equality treats a clone.
						oldPortList = ports.get(board);
						if (oldPortList == null) {
							Collections.sort(portList); // 升序排列
							ports.put((TEBoard) board.clone(), portList);
						} else {// 获取保存的属性信息与需要保存的信息联合
							// The union goes through a HashSet, so port objects that are equal by
							// equals appear once; the merged list is then sorted, so the set's
							// order does not matter.
							HashSet oldSet = new HashSet(oldPortList);
							oldSet.addAll(portList);
							ArrayList newPortList = new ArrayList(oldSet);
							Collections.sort(newPortList); // 升序排列
							ports.put((TEBoard) board.clone(), newPortList);
						}
					}
				}
			}
		}
		return ports;
	}

	public void addFunAttrQx(String filepath, TEGencfgConvertQxFile covertFilepath) {
		funAttrQxMap.put(filepath, covertFilepath);
	}

	public boolean isContainFunattrFilePath(String filepath) {
		return funAttrQxMap.containsKey(filepath);
	}

	public TEGencfgConvertQxFile getTEGenCfgFunCmd(String filepath) {
		// Returns null when the path has no entry.
		return (TEGencfgConvertQxFile) funAttrQxMap.get(filepath);
	}
}
