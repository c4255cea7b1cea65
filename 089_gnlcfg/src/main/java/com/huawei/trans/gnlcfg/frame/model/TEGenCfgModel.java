/*
 * Holds the attributes one board type supports and derives from them per-NE attribute lists and
 * per-board port lists. Attributes are appended with addSupportAttr or addSupportAttrList, or
 * replaced with setSupportAttrList. getAttrFromId searches that list, and getSupportAttrList
 * filters it by NE type and version and caches the result under both. The static methods walk an
 * NE's boards, fetch each board type's model from TEGenCfgDataMgr, and map a clone of each
 * supporting board to its sorted port list. Before that, they set every port's path to -1 when the
 * model's maxFbid1_listSize is 0. A separate map ties file paths to their QX conversion objects.
 */
package com.huawei.trans.gnlcfg.frame.model;

import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.gencfg.TEGencfgConvertQxFile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

public class TEGenCfgModel {
	/**
	 * 单板支持的适配能力列表, 提供给外部单板级的遍历，不建议在内部遍历使用
	 */
	ArrayList<TEGenCfgAttribute> supportAttrList = null;
	
	/**
	 * 单板上适配的网元对应各自版本支持的属性列表的映射
	 */
	HashMap<String, ArrayList<TEGenCfgAttribute>> supportAttrMap = new HashMap<String, ArrayList<TEGenCfgAttribute>>();
	
	/**
	 * 转换QX命令文件List
	 */
	Map<String,TEGencfgConvertQxFile> funAttrQxMap = new HashMap<String,TEGencfgConvertQxFile>();
	
	/**
	 * Defaults to 0, so a model whose size is never set is treated as single-FBID by the static
	 * port queries, and its port paths are set to -1.
	 */
	private int maxFbid1_listSize = 0;
	
	/**
	 * 添加单板支持的属性
	 * @param supportAttr 单板支持的属性对象
	 */
	public void addSupportAttr(TEGenCfgAttribute supportAttr){
		// The list is created even for a null argument, so after any add call the list is
		// non-null. Null attributes are not stored.
		if(null == supportAttrList){
			supportAttrList = new ArrayList<TEGenCfgAttribute>();
		}
		
		if(null != supportAttr){
			supportAttrList.add(supportAttr);
		}
	}
	
	/**
	 * 添加单板支持的属性列表
	 * @param supportAttrList 单板支持的属性对象列表
	 */
	public void addSupportAttrList(ArrayList<TEGenCfgAttribute> supportAttrList){
		// Elements are appended in the given order. Null elements inside the argument are kept,
		// unlike in addSupportAttr.
		if (null == this.supportAttrList) {
			this.supportAttrList = new ArrayList<TEGenCfgAttribute>();
		}
		if (null != supportAttrList) {
			this.supportAttrList.addAll(supportAttrList);
		}
	}
	
	/**
	 * 根据属性Id 获取单板支持属性的TEGenCfgAttribute对象
	 * @param attrId 属性Id
	 * @return TEGenCfgAttribute 属性对象
	 */
	public TEGenCfgAttribute getAttrFromId(String attrId){
	    if (null == supportAttrList) {
            return null;
        }
	    TEGenCfgAttribute genCfgAttribute = null;
	    // Scans from the end, so when two attributes share an ID, the one added last wins. A null
	    // attrId never matches and returns null.
	    for (int i = supportAttrList.size() - 1; i >= 0; i--) {
	        genCfgAttribute = supportAttrList.get(i);
	        if (null != genCfgAttribute && null != attrId
	                && attrId.equals(genCfgAttribute.getAttrId())) {
                return genCfgAttribute;
            }
        }
	    return null;
	}
	
	/**
	 * 根据网元具体类型和版本获取网元在单板上支持的属性列表
	 * @param neType 网元的具体类型
	 * @param neVersion 网元的具体版本
	 * @return ArrayList<TEGenCfgAttribute> 适配列表
	 */
	public ArrayList<TEGenCfgAttribute> getSupportAttrList(int neType,String neVersion){
		
		// Cached by NE type and version together, so each NE type gets its own result.
		String cacheKey = neType + ":" + neVersion;
		// A key's list is built once and then returned as stored, so attributes added afterwards
		// are not in it. A null version is allowed in the key: type 12 with a null version is
		// cached under "12:null".
		if(supportAttrMap.containsKey(cacheKey)){
	        return supportAttrMap.get(cacheKey);
		}
		
		ArrayList<TEGenCfgAttribute> neSupportAttrList = new ArrayList<TEGenCfgAttribute>();
		// With no attributes, an empty list is returned and not cached, so a later call made after
		// attributes are added still builds the real list.
		if(null == supportAttrList){
			return neSupportAttrList;
		}
		
		TEGenCfgAttribute genCfgAttribute = null;
		int size = supportAttrList.size();
		for(int i=0;i<size;i++){
			genCfgAttribute = supportAttrList.get(i);
			if(genCfgAttribute.isSupportNE(neType, neVersion)){
				neSupportAttrList.add(genCfgAttribute);
			}
		}
		supportAttrMap.put(cacheKey, neSupportAttrList);
		return neSupportAttrList;
	}
	
	/**
     * 获取指定网元指定属性所有支持端口的列表
     * @param neid
     * @param attrName
     * @return 单板实例->端口映射集合
     */
    public static Map<TEBoard, ArrayList<TEGenCfgPortAttribute>> getAllSupportPortListInNE(int neid, String attrName){
        // Omits board-level entries, so only boards with at least one port appear.
        return getAllSupportPortListInNE(neid, attrName, false);
    }
    
    /**
     * 获取指定网元指定属性所有支持端口的列表
     * @param neid
     * @param attrName
     * @param includeBoardLevel 是否包括单板级的支持情况(将其null存入) true为包含，false为不包含
     * @return 单板实例->端口映射集合, 如果不包含板级，则map中的所有板对应的端口都是有内容的
     */
    public static Map<TEBoard, ArrayList<TEGenCfgPortAttribute>> getAllSupportPortListInNE(int neid, String attrName, boolean includeBoardLevel){
    	// A null slot set means every slot is included.
    	return getAllSupportPortListInNE(neid, null, attrName, includeBoardLevel);
    }
    
    /**
     * 获取指定网元指定属性所有支持端口的列表，以板对象（TEBoard）为key,端口列表为value的Map
     * @param neid
     * @param slotSet 槽位过滤集合，为null时不过滤
     * @param attrName
     * @param includeBoardLevel 是否包括单板级的支持情况(将其null存入) true为包含，false为不包含
     * @return 单板实例->端口映射集合
     */
    public static  Map<TEBoard, ArrayList<TEGenCfgPortAttribute>> getAllSupportPortListInNE(int neid,
	    Set<Integer> slotSet, String attrName, boolean includeBoardLevel) {
	Map<TEBoard, ArrayList<TEGenCfgPortAttribute>> ports = new HashMap<TEBoard, ArrayList<TEGenCfgPortAttribute>>();
	// neid must name a known NE that has a board list.
	TENE neObj = TENEListMgr.getInstance().getNE(neid);
	Vector<TEBoard> boardVec = neObj.getBoardList();
	TEBoard board = null;
	ArrayList<TEGenCfgPortAttribute> portList = null;
	TEGenCfgModel genCfgModel = null;
	TEGenCfgAttribute cfgAttribute = null;
	int m = boardVec.size();
	for (int i = 0; i < m; i++) {
	    // Reset for each board, so a board whose type has no model or no matching attribute
	    // contributes an empty list and is skipped below.
	    portList = new ArrayList<TEGenCfgPortAttribute>();
	    board = boardVec.get(i);
	    if (null != board) {
		if (slotSet != null && !slotSet.contains(board.getSlotID())) {
		    continue;
		}
		genCfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(board.getBoardType());
		if (null != genCfgModel) {
		    cfgAttribute = genCfgModel.getAttrFromId(attrName);
		    if (null != cfgAttribute) {
			portList = cfgAttribute.getPortList();
			// Paths are reset only when the list has entries and the model is single-FBID. The -1
			// is written into the objects in the list returned by getPortList.
			if (portList != null && !portList.isEmpty() && 0 == genCfgModel.getMaxFbid1_listSize()) {
			    // 单FBID方案，需要处理路径，转成免路径， 将路径设置为-1，后续不处理
			    int l = portList.size();
			    for (int j = 0; j < l; j++) {
				portList.get(j).setPath(-1);
			    }
			} else if (includeBoardLevel) {
			    ports.put((TEBoard) board.clone(), null);
			}
		    }
		    if (portList != null && portList.size() > 0) {
			// Sorted by the port attributes' natural order before storing.
			Collections.sort(portList);
			ports.put((TEBoard) board.clone(), portList); // clone的对象，以便修改
		    }
		}
	    }
	}
	return ports;
    }
    
    
    /**
     * 获取指定网元指定槽位单板上指定属性所有支持端口的列表，以板对象（TEBoard）为key,端口列表为value的Map
     * @param neid
     * @param slotID
     * @param attrName
     * @return 单板实例->端口映射集合
     */
    public static Map<TEBoard, ArrayList<TEGenCfgPortAttribute>> getAllSupportPortListinBoard(int neid,int slotID, String attrName) {
		Map<TEBoard, ArrayList<TEGenCfgPortAttribute>> ports = new HashMap<TEBoard, ArrayList<TEGenCfgPortAttribute>>();
		TENE neObj = TENEListMgr.getInstance().getNE(neid);
		// getBoard may return null for an empty slot, and then an empty map is returned.
		TEBoard board = neObj.getBoard(slotID);
		ArrayList<TEGenCfgPortAttribute> portList = new ArrayList<TEGenCfgPortAttribute>();
		TEGenCfgModel genCfgModel = null;
		TEGenCfgAttribute cfgAttribute = null;
		if (null != board) {
			genCfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(board.getBoardType());
			if (null != genCfgModel) {
				cfgAttribute = genCfgModel.getAttrFromId(attrName);
				if (null != cfgAttribute) {
					portList = cfgAttribute.getPortList();
					// Unlike the NE-wide version, the path reset also runs for an empty list,
					// which changes nothing. A board-level entry is never added here.
					if(portList!=null&&0==genCfgModel.getMaxFbid1_listSize()){
						//单FBID方案，需要处理路径，转成免路径， 将路径设置为-1，后续不处理
						int l=portList.size();
						for(int j=0;j<l; j++ ){
							portList.get(j).setPath(-1);
						}
					}
				}
				if (portList != null && portList.size() > 0) {
					Collections.sort(portList);
					ports.put((TEBoard) board.clone(), portList); // clone的对象，以便修改
				}
			}
		}
		return ports;
    }
    
    /**
     * 获取指定网元指定属性数组中所有属性所有支持端口的列表，以属性为key，对应的板对象（TEBoard）到端口列表的Map为value
     * @param neid
     * @param attrNames 属性名集合
     * @param includeBoardLevel 是否包括单板级的支持情况(将其null存入) true为包含，false为不包含
     * @return 属性 --> 单板实例 --> 端口List 映射集合
     */
    public static Map<String,Map<TEBoard, ArrayList<TEGenCfgPortAttribute>>> getAllSupportPortListInNEMap(int neid, String[] attrNames, boolean includeBoardLevel){
        Map<String,Map<TEBoard, ArrayList<TEGenCfgPortAttribute>>> rs = new HashMap<String, Map<TEBoard,ArrayList<TEGenCfgPortAttribute>>>();
        // Each name triggers a full walk of the NE, and a repeated name overwrites its own entry.
        int size = attrNames.length;
        String attrName = null;
        for (int i = 0; i < size; i++) {
            attrName = attrNames[i];
            rs.put(attrName, getAllSupportPortListInNE(neid, attrName, includeBoardLevel));
        }
        return rs;
    }
    
    /**
     * 获取指定网元指定属性数组中所有属性所有支持端口的列表
     * @param neid
     * @param attrNames 属性名集合
     * @return 单板实例->端口List 映射集合
     */
	public static Map<TEBoard, ArrayList<TEGenCfgPortAttribute>> getAllSupportPortListInNE(int neid, String[] attrNames){
        Map<TEBoard, ArrayList<TEGenCfgPortAttribute>> ports = new HashMap<TEBoard, ArrayList<TEGenCfgPortAttribute>>();
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        Vector<?> boardVec = neObj.getBoardList();
        TEBoard board = null;
        ArrayList<TEGenCfgPortAttribute> portList = null;
        TEGenCfgModel genCfgModel = null;
        TEGenCfgAttribute cfgAttribute = null;
        int m = boardVec.size();
        for (int i = 0; i < m; i++) {
        	// Reset per board only, not per attribute. When an attribute is missing, portList
        	// still holds the previous attribute's list, which the set merge below absorbs.
        	portList = new ArrayList<TEGenCfgPortAttribute>();
            board = (TEBoard) boardVec.get(i);
            if (null != board) {
                genCfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(board.getBoardType());
                if (null != genCfgModel) {
                	int n = attrNames.length;
                	for(int j=0;j<n;j++){
                		cfgAttribute = genCfgModel.getAttrFromId(attrNames[j]);
                        if (null != cfgAttribute) {
                        	portList = cfgAttribute.getPortList();
                        	if(portList!=null&&0==genCfgModel.getMaxFbid1_listSize()){
                        		//单FBID方案，需要处理路径，转成免路径， 将路径设置为-1，后续不处理
                        		int l=portList.size();
                        		for(int k=0;k<l; k++ ){
                        			portList.get(k).setPath(-1);
                        		}
                        	}
                        }
                        
                        if (portList != null && !portList.isEmpty()) {
                        	
                        	// 与该单板已有的端口列表合并
                        	ArrayList<TEGenCfgPortAttribute> oldPortList = ports.get(board);
                        	if (oldPortList == null) {
                        		Collections.sort(portList);
                        		ports.put((TEBoard) board.clone(), portList); // clone的对象，以便修改
                        	} else {
                        		// 通过集合去重后合并两个列表
								HashSet<TEGenCfgPortAttribute> oldSet = new HashSet<TEGenCfgPortAttribute>(oldPortList);
								oldSet.addAll(portList);
								ArrayList<TEGenCfgPortAttribute> newPortList = new ArrayList<TEGenCfgPortAttribute>(oldSet);
								Collections.sort(newPortList);
								ports.put((TEBoard) board.clone(), newPortList);
                        	}
                        }
                	}
                	
                }
            }
        }
        return ports;
	}
    
    /**
     * 将功能属性和其数据构造类的对应关系存储到内存
     * @param filepath
     * @param covertFilepath
     */
    public void addFunAttrQx(String filepath, TEGencfgConvertQxFile covertFilepath){
    	// A later call with the same path replaces the earlier conversion object.
    	funAttrQxMap.put(filepath, covertFilepath);
    }
    
    public boolean isContainFunattrFilePath(String filepath){
    	return funAttrQxMap.containsKey(filepath);
    }
    
    /**
     * 获取功能属性对应的数据构造类
     * @param filepath
     * @return
     */
    public TEGencfgConvertQxFile getTEGenCfgFunCmd(String filepath){
    	// Returns null for a path never added.
    	return funAttrQxMap.get(filepath);
    }

    /**
	 * 设置单板支持的适配能力列表
	 * 
	 * @param supportAttrList
	 *            the supportAttrList to set
	 */
	public void setSupportAttrList(ArrayList<TEGenCfgAttribute> supportAttrList) {
		// Replaces the list by reference; per-NE lists already cached by getSupportAttrList stay
		// as they were.
		this.supportAttrList = supportAttrList;
	}

	/**
	 * 为0时表示单FBID方案
	 * @return
	 */
    public int getMaxFbid1_listSize() {
        return maxFbid1_listSize;
    }

    public void setMaxFbid1_listSize(int maxFbid1_listSize) {
        this.maxFbid1_listSize = maxFbid1_listSize;
    }
}
