/*
 * Caches generic configuration models by board type in one static map and answers
 * attribute-support queries over that map. Models enter the map through fillGencfgData. Every
 * query goes through getGenCfgMode, which asks the circuit pack description singleton to load the
 * board type before reading the map. The queries report which of an NE's boards support an
 * attribute, which ports or port-path entries an attribute covers, those entries grouped by port,
 * and yes-or-no support. The map is static, so the singleton's clear and all the static methods
 * share the same data.
 */
package com.huawei.nglct.nelist.model.gencfg;

import com.huawei.nglct.cbb.pnp.TESDMgrInterface;
import com.huawei.nglct.gencfg.frame.attrvaluernge.TEGnlAttrRangeMgr;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;

import gnu.trove.TIntObjectHashMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class TEGenCfgDataMgr implements TESDMgrInterface {

    /**
     * Private, so instances come only from getInstance.
     */
    private TEGenCfgDataMgr() {

    }

    private static TEGenCfgDataMgr instance = null;
    /**
     * Keyed by board type, and get returns null for a board type that has no stored model.
     */
    private static TIntObjectHashMap<TEGenCfgModel> gencfgData =new TIntObjectHashMap<TEGenCfgModel>();

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized TEGenCfgDataMgr getInstance() {
        if (instance == null) {
            instance = new TEGenCfgDataMgr();
        }
        return instance;
    }

   
    
       
       public static void fillGencfgData(int boardType,TEGenCfgModel genCfgModel){
          // A null model is ignored, leaving any earlier entry in place, while a non-null model
          // replaces the entry for that board type.
          if (genCfgModel == null)return;
          gencfgData.put(boardType, genCfgModel);
          
       }

       
       /**
        * 获取板卡的属性信息
        * @param boardType
        * @return
        */   
       public static TEGenCfgModel getGenCfgMode(int boardType) {
            // Loading is requested on every lookup, and the result is whatever the map holds
            // afterwards, or null when no model is stored for the board type.
            TECircuitPackDescription.getInstance().loadCircuitPackDescription(boardType);
            TEGenCfgModel gencfgMode=null;
            gencfgMode=gencfgData.get(boardType);      
            return gencfgMode;          
       }
       
       /**
        * 
        * <功能详细描述>
        * @param neid
        * @param attrId
        * @param boardlist
        * @return
        */
       public static String getAttrRangeJSON(int neid ,String attrId, List boardlist){
           return TEGnlAttrRangeMgr.getInstance().getAttrRangeJSON(neid, attrId, boardlist);
       }
       
    /**
     * 查找支持某一属性的所有板卡
     * <功能详细描述>
     * @param neid
     * @param attrId
     * @return
     */
    public static ArrayList getAttrSupportCPs(int neid, String attrId) {
      TENE neObj = TENEListMgr.getInstance().getNE(neid);
      ArrayList supportCPs = new ArrayList();
      if(null == neObj) {
       return supportCPs;
      }
      // An NE with no board list yields an empty result rather than null.
      Vector boardList = neObj.getClonedBoardList();
      if(null == boardList) {
       return supportCPs;
      }
      TEBoard board = null;
      int len = boardList.size();
      for (int i = 0; i < len; i++) {
       board = (TEBoard)boardList.get(i); 
       TEGenCfgModel genCfgModel = getGenCfgMode(board.getBoardType());
       // A board is kept when its type's model defines attrId. Each board triggers its own model
       // lookup, so repeated board types request loading repeatedly.
       if((null != genCfgModel) && (null != genCfgModel.getAttrFromId(attrId)) ) {
        supportCPs.add(board);
       }
      }
      
      return supportCPs;
    }   
    
    
    
       
    /**
     * 查找支持某一属性的所有板卡
     * <功能详细描述>
     * @param neid
     * @param attrId
     * @return
     */
    public static ArrayList getAttrSupportCPs(int neid, String attrId, ArrayList boardList) {
      // The NE is only checked for existence; the boards come from the caller and each element
      // must be a TEBoard.
      TENE neObj = TENEListMgr.getInstance().getNE(neid);
      ArrayList supportCPs = new ArrayList();
      if(null == neObj) {
       return supportCPs;
      }
      
      if(null == boardList) {
       return supportCPs;
      }
      
      TEBoard board = null;
      int len = boardList.size();
      for (int i = 0; i < len; i++) {
       board = (TEBoard)boardList.get(i); 
       TEGenCfgModel genCfgModel = getGenCfgMode(board.getBoardType());
       if((null != genCfgModel) && (null != genCfgModel.getAttrFromId(attrId)) ) {
        supportCPs.add(board);
       }
      }
      
      return supportCPs;
    }   
    
       /**
     * 获取某一网元板卡支持某一属性的端口
     * <功能详细描述>
     * @param neid
     * @param attrId
     * @param boardType
     * @return
     */
    public static ArrayList getAttrSupportCPPorts(int neid, String attrId, int boardType) {
      ArrayList supportCPPorts = new ArrayList();
    
      TEGenCfgModel genCfgModel = getGenCfgMode(boardType);
      if(null == genCfgModel) {
       return supportCPPorts;
      }
      TEGenCfgAttribute cfgAttribute = genCfgModel.getAttrFromId(attrId);
          if(null == cfgAttribute || null == cfgAttribute.getPortList()) {
           return supportCPPorts;
          }
          // Port numbers are added as autoboxed Integers in portList order, with duplicates kept.
          // For example, entries (port 1, path 1) and (port 1, path 2) give [1, 1].
          int portNum = cfgAttribute.getPortList().size();
          for (int i = 0; i < portNum; i++) {
           supportCPPorts.add(((TEGenCfgPortAttribute)cfgAttribute.getPortList().get(i)).getPort());
          }
      
        return supportCPPorts;
   }
        
    /**
    * 功能描述：获取端口特性
    * 
    * @param neid
    * @param attrIdstr
    * @param boardType
    * @param portid
    * @return 
    */
   public static List<TEGenCfgPortAttribute> getAttrSupportCPPortAttr(int neid, String attrIdstr,
            int boardType, int portid) {
       // Keeps every entry for the port, including all its paths, in portList order.
       List<TEGenCfgPortAttribute> portAttrList =  getAttrSupportCPPortAttr(neid,attrIdstr,boardType);
       List<TEGenCfgPortAttribute> pathAttrList = new ArrayList<>();
        for (TEGenCfgPortAttribute portAttr : portAttrList) {
            if(portAttr.getPort()==portid){
                pathAttrList.add(portAttr);
            }
        }
        return  pathAttrList;
   }
    
   /**
    * 功能描述 获取支持的端口－路径属性
    * 
    * @param neid
    * @param attrIdstr
    * @param boardType
    * @param portid
    * @param pathid
    * @return
    */
   public static TEGenCfgPortAttribute getAttrSupportCPPortAttr(int neid, String attrIdstr,
           int boardType, int portid, int pathid) {
      // Returns the first match in portList order, whereas the attribute's own getPort scans
      // backward and so returns the last match.
      List<TEGenCfgPortAttribute> portAttrList =  getAttrSupportCPPortAttr(neid,attrIdstr,boardType);
       for (TEGenCfgPortAttribute portAttr : portAttrList) {
           if(portAttr.getPort()==portid && portAttr.getPath() == pathid){
               return portAttr;
           }
       }
       return null;
   }
   
    /**
     * 获取某一网元板卡支持某一属性的端口列表
     * <功能详细描述>
     * @param neid
     * @param attrIdstr
     * @param boardType
     * @return
     */
    public static List<TEGenCfgPortAttribute> getAttrSupportCPPortAttr(int neid, String attrIdstr, int boardType) {
        // Entries are copied into a new list, so adding to or removing from the result leaves the
        // attribute's portList unchanged, although the entry objects are shared.
        List<TEGenCfgPortAttribute> supportCPPortAttr = new ArrayList<>();
        TEGenCfgModel genCfgModel = getGenCfgMode(boardType);
        if(null == genCfgModel) {
         return supportCPPortAttr;
        }
        TEGenCfgAttribute cfgAttribute = genCfgModel.getAttrFromId(attrIdstr);
            if(null == cfgAttribute || null == cfgAttribute.getPortList()) {
             return supportCPPortAttr;
            }
            int portNum = cfgAttribute.getPortList().size();
            for (int i = 0; i < portNum; i++) {
                supportCPPortAttr.add((TEGenCfgPortAttribute)cfgAttribute.getPortList().get(i));
            }
        
          return supportCPPortAttr;
       }
    
    /**
     * 将指定属性下的所有端口特性按照端口分类放到map中
     * <功能详细描述>
     * @param neid-网元ID
     * @param attrIdstr-属性
     * @param boardType-板卡类型
     * @return 
     */
    public static TIntObjectHashMap<List<TEGenCfgPortAttribute>> getPortAttrMap(int neid, String attrIdstr, int boardType){
       // Grouping preserves portList order within each port. For example, entries (port 1, path
       // 1), (port 2), (port 1, path 2) give {1:[first, third], 2:[second]}.
       TIntObjectHashMap<List<TEGenCfgPortAttribute>> portAttrMap = new TIntObjectHashMap<List<TEGenCfgPortAttribute>>();
       TEGenCfgModel genCfgModel = getGenCfgMode(boardType);
       if(null == genCfgModel) {
        return portAttrMap;
       }
       TEGenCfgAttribute cfgAttribute = genCfgModel.getAttrFromId(attrIdstr);
       if(null == cfgAttribute || null == cfgAttribute.getPortList()) {
        return portAttrMap;
       }
       
       TEGenCfgPortAttribute attribute = null;
       List<TEGenCfgPortAttribute> attrList = null;
       int portID = -1;
       int portNum = cfgAttribute.getPortList().size();
       for (int i = 0; i < portNum; i++) {
           attribute = (TEGenCfgPortAttribute)cfgAttribute.getPortList().get(i);
           portID = attribute.getPort();
           attrList = portAttrMap.get(portID);
           if(null == attrList){
               attrList = new ArrayList<TEGenCfgPortAttribute>(); 
               portAttrMap.put(portID,attrList);
           }
           attrList.add(attribute);
       }
       
       return portAttrMap;
    }
    
    /**
     * 判断某一板卡是否支持某项属性
     * <功能详细描述>
     * @param neid
     * @param slotid
     * @param attrId
     * @return
     */
    public static boolean isSupportAttr(int neid, int slotid, String attrId) {
        boolean isSupport = false;
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        // neid must name a known NE, since its board is read without a null check; an empty slot
        // gives false.
        TEBoard board = neObj.getBoard(slotid);
        if(null == board) {
            return isSupport;
        }
        TEGenCfgModel genCfgModel = getGenCfgMode(board.getBoardType());
        if(null == genCfgModel) {
            return isSupport;
        }
        
        TEGenCfgAttribute attr = genCfgModel.getAttrFromId(attrId);
        if(null != attr){
            isSupport = true;
        }
        return isSupport;
    }
    
    /**
     * 判断某一种板卡是否支持某一属性
     * <功能详细描述>
     * @param neid
     * @param slotid
     * @param attrId
     * @return
     */
    public static boolean isSupportAttr(int neid, int slotid, String attrId, int boardType) {
        boolean isSupport = false;
        // The answer depends only on boardType and attrId.
        TEGenCfgModel genCfgModel = getGenCfgMode(boardType);
        if(null == genCfgModel) {
            return isSupport;
        }
        
        TEGenCfgAttribute attr = genCfgModel.getAttrFromId(attrId);
        if(null != attr) {
            isSupport = true;
        }
        return isSupport;
    }
    
    //根据板卡类型来判断板卡是否支持属性（只适合于没有多端口属性的板卡）
    public static boolean isBoardSupportAttr(int neid, int boardType, String attrId){
    	boolean isSupport = false;
        // Same check as the boardType-based isSupportAttr: true exactly when the board type's
        // model defines attrId.
        TEGenCfgModel genCfgModel = getGenCfgMode(boardType);
        if(null == genCfgModel) {
            return isSupport;
        }
        
        TEGenCfgAttribute attr = genCfgModel.getAttrFromId(attrId);
        if(null != attr) {
            isSupport = true;
        }
        return isSupport;
    }

    /**
     * 判断属性是否支持指定网元的指定端口
     * <功能详细描述>
     * @param neid
     * @param boardType
     * @param portId
     * @return
     */
    public static boolean isSupportAttr(int neid, int boardType, int portId, String attrId) {
        TEGenCfgModel genCfgModel = getGenCfgMode(boardType);
        if(null == genCfgModel) {
        	return false;
        }
        
        TEGenCfgAttribute attr = genCfgModel.getAttrFromId(attrId);
        if(null == attr){
        	return false;
        }
        else{
        	// Uses the NE-filtered port lookup, so a listed port still gives false when every
        	// entry for it is marked unsupported for the NE's type and version.
        	ArrayList attrList = attr.getPortList(portId, neid);
        	if(null == attrList || attrList.isEmpty()){
        		return false;
        	}
        }
    	
    	return true;
    }
    /**
     * 清楚缓存数据
     * <功能详细描述>
     */
    @Override
    public void clear() {
     // Empties the shared static map for all callers.
     gencfgData.clear();
    }
}
