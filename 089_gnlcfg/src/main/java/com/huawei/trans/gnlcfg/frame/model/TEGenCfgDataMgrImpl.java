/*
 * Keeps one TEGenCfgModel per board type in a primitive-int map and answers which boards, ports
 * and paths support a given attribute ID. Models enter through fillGencfgData. Most queries go
 * through getGenCfgMode, which first asks TECircuitPackDescription to load the board type's
 * description and then reads the map; getGenCfgModeAttr reads the map alone. Board-level queries
 * test whether getAttrFromId returns non-null. Port-level queries walk the attribute's port list,
 * either filtering it by port and path or grouping it by port.
 */
package com.huawei.trans.gnlcfg.frame.model;

import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.trans.gnlcfg.frame.attrdes.valuerange.TEGnlAttrRangeMgr;
import com.huawei.trans.util.pnp.AbstractSDMgrImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.eclipse.collections.impl.map.mutable.primitive.IntObjectHashMap;

/**
 * 通用管理项数据管理器
 */
public class TEGenCfgDataMgrImpl extends AbstractSDMgrImpl {
    
    /**
     * The key is the board type and the value is the model stored for it. Writes go through
     * fillGencfgData's lock.
     */
    private IntObjectHashMap<TEGenCfgModel> gencfgData = new IntObjectHashMap<TEGenCfgModel>();
    
    /**
     * A null model is ignored, so this call never clears an entry. A second call for the same
     * board type replaces the earlier model.
     */
    public synchronized void fillGencfgData(int boardType,TEGenCfgModel genCfgModel){
        
        if(genCfgModel==null){
            return;
        }
        
        gencfgData.put(boardType, genCfgModel);
    }
    
    /**
     * The load call runs on every lookup before the map read, so the result is whatever the map
     * holds once that call returns. Null means no model is stored for boardType.
     */
    public TEGenCfgModel getGenCfgMode(int boardType){
        TEGenCfgModel gencfgMode = null;
        
        /** 尝试调用 TECircuitPackDescription 的出口来检测物理单板描述信息是否已加载
         * 未加载则进行加载 */
        TECircuitPackDescription.getInstance().loadCircuitPackDescription(boardType);
        
        gencfgMode = gencfgData.get(boardType);
        return gencfgMode;
    }

	/**
	 * 获取属性所支持的适配能力取值范围
     * @param neid 网元ID
     * @param attrId 属性ID
     * @param orderBoardList 单板列表
	 * @return 属性所有适配的能力的值域集合
	 */
	public static String getAttrRangeJSON(int neid, String attrId, List<TEBoard> orderBoardList) {
		// Pure delegation to the range manager singleton; no model lookup happens here.
		return TEGnlAttrRangeMgr.getInstance().getAttrRangeJSON(neid, attrId, orderBoardList);
	}
	
	/**
	 * 获取属性所支持的适配能力单板列表
	 * @param neid 网元ID
	 * @param attrId 属性ID
	 * @return 属性所有适配的能力的单板列表
	 */
	public ArrayList<TEBoard> getAttrSupportCPs(int neid, String attrId) {
	    // Boards come from the NE's cloned board list, and a board qualifies when its type has a
	    // model that defines attrId. An unknown NE or a null board list gives an empty list, never
	    // null.
	    TENE neObj = TENEListMgr.getInstance().getNE(neid);
	    ArrayList<TEBoard> supportCPs = new ArrayList<TEBoard>();
	    if (null == neObj) {
            return supportCPs;
        }
	    
	    Vector<TEBoard> boardList = neObj.getClonedBoardList();
	    if (null == boardList) {
            return supportCPs;
        }
	    
	    TEBoard board = null;
	    TEGenCfgModel genCfgModel = null;
	    int len = boardList.size();
	    // The result keeps the order of the board list.
	    for (int i = 0; i < len; i++) {
	        board = boardList.get(i);
	        genCfgModel = getGenCfgMode(board.getBoardType());
	        if (null != genCfgModel
	                && null != genCfgModel.getAttrFromId(attrId)) {
	            supportCPs.add(board);
            }
        }
	    return supportCPs;
	}

	/**
	 * 获取属性所支持的适配能力单板列表
	 * @param neid 网元ID
	 * @param attrId 属性ID
	 * @param boardList 单板列表
	 * @return 属性所有适配的能力的单板列表
	 */
	public ArrayList<TEBoard> getAttrSupportCPs(int neid, String attrId, List<TEBoard> boardList) {
	    // Same test as the overload above, but over the caller's boards. neid only serves to check
	    // that the NE exists, so an unknown NE returns an empty list even for a non-empty
	    // boardList.
	    TENE neObj = TENEListMgr.getInstance().getNE(neid);
	    ArrayList<TEBoard> supportCPs = new ArrayList<TEBoard>();
	    if (null == neObj) {
            return supportCPs;
        }
	    if (null == boardList) {
            return supportCPs;
        }
	    TEBoard board = null;
	    TEGenCfgModel genCfgModel = null;
	    int len = boardList.size();
	    for (int i = 0; i < len; i++) {
	        board = boardList.get(i);
	        genCfgModel = getGenCfgMode(board.getBoardType());
	        if (null != genCfgModel
	                && null != genCfgModel.getAttrFromId(attrId)) {
	            supportCPs.add(board);
            }
        }
	    return supportCPs;
	}
	
	/**
	 * 获取属性所支持的适配能力端口列表
	 * @param neid 网元ID
	 * @param attrId 属性ID
	 * @param boardType 单板类型
	 * @return 属性所有适配的能力的端口列表
	 */
	public ArrayList<Integer> getAttrSupportCPPorts(int neid, String attrId, int boardType) {
	    // Collects only the port number of each entry, in list order. A port listed under several
	    // paths appears once per entry: entries for port 3 path 1 and port 3 path 2 give [3, 3].
	    ArrayList<Integer> supportCPPorts = new ArrayList<Integer>();
	    TEGenCfgModel genCfgModel = getGenCfgMode(boardType);
	    if (null == genCfgModel) {
            return supportCPPorts;
        }
	    
	    TEGenCfgAttribute cfgAttribute = genCfgModel.getAttrFromId(attrId);
	    if (null != cfgAttribute && null != cfgAttribute.getPortList()) {
            int portNum = cfgAttribute.getPortList().size();
            for (int i = 0; i < portNum; i++) {
                supportCPPorts.add(cfgAttribute.getPortList().get(i).getPort());
            }
        }
	    return supportCPPorts;
	}

	/**
	 * 获取属性在指定端口上所支持的适配能力列表
	 * @param neid 网元ID
	 * @param attrIdstr 属性ID
	 * @param boardType 单板类型
	 * @param portid 端口ID
	 * @return 属性在该端口上所有适配的能力列表
	 */
	public List<TEGenCfgPortAttribute> getAttrSupportCPPortAttr(int neid, String attrIdstr, int boardType,int portid) {
	    // Filters the three-argument result by port, so it inherits the _PATH fallback. Entries
	    // for every path on portid are kept.
	    List<TEGenCfgPortAttribute> portAttrList = this.getAttrSupportCPPortAttr(neid, attrIdstr, boardType);
	    List<TEGenCfgPortAttribute> pathAttrList = new ArrayList<TEGenCfgPortAttribute>();
	    for(TEGenCfgPortAttribute portAttr:portAttrList){
	    	if(portAttr.getPort()==portid){
	    		pathAttrList.add(portAttr);
	    	}
	    }
	    return pathAttrList;
	}
	
	public TEGenCfgPortAttribute getAttrSupportCPPortAttr(int neid, String attrIdstr, int boardType,int portid,int pathid) {
	    // Returns the first entry matching both port and path. Returns null when none matches or
	    // the attribute is unsupported.
	    List<TEGenCfgPortAttribute> portAttrList = this.getAttrSupportCPPortAttr(neid, attrIdstr, boardType);
	    for(TEGenCfgPortAttribute portAttr:portAttrList){
	    	if(portAttr.getPort()==portid&&portAttr.getPath()==pathid){
	    		return portAttr;
	    	}
	    }
	    return null;
	}
	
	/**
	 * Returns a new list that holds the port-attribute objects taken from getPortList, not copies
	 * of them.
	 */
	public List<TEGenCfgPortAttribute> getAttrSupportCPPortAttr(int neid, String attrIdstr, int boardType) {
	    List<TEGenCfgPortAttribute> supportCPPortAttr = new ArrayList<TEGenCfgPortAttribute>();
	    TEGenCfgModel genCfgModel = getGenCfgMode(boardType);
	    if (null == genCfgModel) {
            return supportCPPortAttr;
        }
	    
	    TEGenCfgAttribute cfgAttribute = genCfgModel.getAttrFromId(attrIdstr);
	    // When the plain ID is absent, only these two IDs are retried with a _PATH suffix, e.g.
	    // W32PORT_ATTR_AUTOSHUT falls back to W32PORT_ATTR_AUTOSHUT_PATH.
	    if(cfgAttribute==null&&"W32PORT_ATTR_AUTOSHUT".equals(attrIdstr)){
	    	cfgAttribute = genCfgModel.getAttrFromId("W32PORT_ATTR_AUTOSHUT_PATH");
	    }
	    if(cfgAttribute==null&&"W32BRD_ATTR_LPTENABLE".equals(attrIdstr)){
	    	cfgAttribute = genCfgModel.getAttrFromId("W32BRD_ATTR_LPTENABLE_PATH");	    	
	    }
	    if (null != cfgAttribute && null != cfgAttribute.getPortList()) {
            int portNum = cfgAttribute.getPortList().size();
            for (int i = 0; i < portNum; i++) {
            	supportCPPortAttr.add(cfgAttribute.getPortList().get(i));
            }
        }
	    return supportCPPortAttr;
	}
	/**
	 * 获取属性所支持的适配能力端口Map
	 * @param neid 网元ID
	 * @param attrIdstr 属性ID
	 * @param boardType 单板类型
	 * @return 属性所有适配的能力的端口Map
	 */
	public IntObjectHashMap<List<TEGenCfgPortAttribute>> getPortAttrMap(int neid, String attrIdstr, int boardType) {
	    // Groups port entries by port number and keeps list order inside each group. Entries (port
	    // 1, path 0), (port 1, path 1), (port 2) give {1: two entries, 2: one entry}. No _PATH
	    // fallback is tried here.
	    IntObjectHashMap<List<TEGenCfgPortAttribute>> portAttrMap = new IntObjectHashMap<List<TEGenCfgPortAttribute>>();
	    TEGenCfgModel genCfgModel = getGenCfgMode(boardType);
	    if (null == genCfgModel) {
            return portAttrMap;
        }
	    
	    TEGenCfgAttribute cfgAttribute = genCfgModel.getAttrFromId(attrIdstr);
	    if (null != cfgAttribute && null != cfgAttribute.getPortList()) {
	        TEGenCfgPortAttribute attribute = null;
	        List<TEGenCfgPortAttribute> attrList = null;
	        int portID = -1;
            int portNum = cfgAttribute.getPortList().size();
            for (int i = 0; i < portNum; i++) {
                attribute = cfgAttribute.getPortList().get(i);
                portID = attribute.getPort();
                // The first time a port is seen, its list is created and stored before the add, so
                // later entries with the same port append to it.
                attrList = portAttrMap.get(portID);
                if (null == attrList) {
                    attrList = new ArrayList<TEGenCfgPortAttribute>();
                    portAttrMap.put(portID, attrList);
                }
                attrList.add(attribute);
            }
        }
	    return portAttrMap;
	}
	
	/**
	 * 判断单板是否支持指定属性
	 * @param neid
	 * @param slotid
	 * @param attrId
	 * @return true/false
	 */
	public boolean isSupportAttr(int neid, int slotid, String attrId) {
	    boolean isSupport = false;
	    
	    // The board instance is looked up by NE and slot; an empty slot gives false.
	    TEBoard board = TEBoardConfigurationDataMgr.getInstance().getBoardRef(neid, slotid);
	    
	    if (null == board) {
            return isSupport;
        }
	    
	    TEGenCfgModel genCfgModel = getGenCfgMode(board.getBoardType());
	    
	    if (null != genCfgModel && null != genCfgModel.getAttrFromId(attrId)) {
            isSupport = true;
        }
	    return isSupport;
	}
	
	/**
	 * 判断指定类型的单板是否支持指定属性
	 * @param neid
	 * @param slotid
	 * @param attrId
	 * @param boardType
	 * @return true/false
	 */
	public boolean isSupportAttr(int neid, int slotid, String attrId, int boardType){
		boolean isSupport = false;
		
        // Unlike the three-argument overload, no board is fetched; the given boardType alone
        // selects the model.
        TEGenCfgModel genCfgModel = getGenCfgMode(boardType);
        
        if (null != genCfgModel && null != genCfgModel.getAttrFromId(attrId)) {
            isSupport = true;
        }
        
        return isSupport;
	}
	
	/**
	 * 判断单板是否支持指定属性
	 * @param neid
	 * @param boardType
	 * @param attrId
	 * @return true/false
	 */
	public boolean isBoardSupportAttr(int neid,int boardType, String attrId) {
	    boolean isSupport = false;
	    
	    TEGenCfgModel genCfgModel = getGenCfgMode(boardType);
	    
	    if (null != genCfgModel && null != genCfgModel.getAttrFromId(attrId)) {
            isSupport = true;
        }
	    return isSupport;
	}
	
	
	/**
	 * 判断端口上是否支持指定属性
	 * @param neid
	 * @param boardType
	 * @param portId
	 * @param attrId
	 * @return true/false
	 */
	public boolean isSupportAttr(int neid, int boardType, int portId, String attrId) {
	    // Port-level support requires the attribute to yield a non-empty list from
	    // getPortList(portId, neid). An attribute with no entries for that port returns false.
	    TEGenCfgModel genCfgModel = getGenCfgMode(boardType);
	    if (null != genCfgModel) {
	        TEGenCfgAttribute attr = genCfgModel.getAttrFromId(attrId);
	        if (null != attr) {
	            ArrayList<TEGenCfgPortAttribute> attrList = attr.getPortList(portId, neid);
	            if (null != attrList && !attrList.isEmpty()) {
                    return true;
                }
            }
        }
	    return false;
	}

	/**
	 * Reads the map directly, without the load call that getGenCfgMode makes first, so it returns
	 * only what is already stored.
	 */
	public TEGenCfgModel getGenCfgModeAttr(int boardType) {
		TEGenCfgModel gencfgMode = null;
		gencfgMode = gencfgData.get(boardType);
		return gencfgMode;
	}
}
