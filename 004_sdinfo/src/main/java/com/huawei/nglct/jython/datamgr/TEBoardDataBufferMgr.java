/*
 * A singleton that buffers board configuration per cpType in TEBoardDataModel objects, fed by the
 * sdinfo loader types. Each add method creates the model for a cpType on first use, then appends
 * attributes, port/path entries, function descriptions, supported functions or value ranges to it.
 * Numeric attribute ids are turned into names through SDXMLInterpreterMgr.
 * updateBufferToWeblctMemory pushes a cpType's model out and removes it from the buffer, so adds
 * made after that start a new, empty model.
 */
package com.huawei.nglct.jython.datamgr;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.nglct.datamgr.TEPNPConfigUtil;
import com.huawei.nglct.nelist.model.configmodel.TEFunctionDescrib;
import com.huawei.trans.gnlcfg.frame.attrdes.valuerange.AttrValueRangeConditions;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortPathAttribute;
import com.huawei.trans.gnlcfg.frame.pnp.boardmgr.TEPNPBDSupportFunObj;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import sdinfo.FunctionAttrDescrip;
import sdinfo.TEFunction;
import sdinfo.TENeCpInfo;
import sdinfo.TEPNPBDSupportFunObjPython;

public class TEBoardDataBufferMgr {
	
	/**
	 * The map is concurrent, and the add methods and the flush are synchronized, so the get-then-put
	 * is atomic. Only one model is created for a cpType, and no added data is lost.
	 */
	private Map<Integer,TEBoardDataModel> boardDataMap = new ConcurrentHashMap<Integer,TEBoardDataModel>();
	
	/**
	 * Set only when getInstance creates the instance. Instance methods are reached through
	 * getInstance, so it is assigned before any add method uses it.
	 */
	private static SDXMLInterpreterMgr sdXMLMgr=null;
	
	private static volatile TEBoardDataBufferMgr instance = null; 
	
	private TEBoardDataBufferMgr(){
		
	}
	
	/**
	 * The first call creates the instance and captures the SDXMLInterpreterMgr singleton alongside
	 * it.
	 */
	public synchronized static TEBoardDataBufferMgr getInstance(){
        if(null == instance){
            synchronized (TEBoardDataBufferMgr.class){
                if(TEBoardDataBufferMgr.instance == null){
                    instance = new TEBoardDataBufferMgr();
                    sdXMLMgr = SDXMLInterpreterMgr.getInstance();
                }

            }
        }
           
        return instance;
    }
	
	public TEBoardDataModel getBoardData( int cpType ) {
		return boardDataMap.get(cpType);
	}
	
	/**
	 * This put is not synchronized with the add methods, and it replaces any model already
	 * buffered for cpType, discarding that model's data.
	 */
	public void putBoardData( int cpType, TEBoardDataModel boardData ) {
		boardDataMap.put(cpType, boardData);
	}
 
	/**
	 * Does nothing for a cpType that has no buffered model.
	 */
	public synchronized void updateBufferToWeblctMemory(int cpType){
		if(boardDataMap.containsKey(cpType)){
			TEBoardDataModel boardData = boardDataMap.get(cpType);
			if( TELogFactory.getNormalLogger().isInfoEnabled()) {
				TELogFactory.getNormalLogger().info("begin to updateToWeblctMemory, cpType->" + cpType);
			}
			if( boardData!=null){
				boardData.updateToWeblctMemory();
			}
			if( TELogFactory.getNormalLogger().isInfoEnabled()) {
				TELogFactory.getNormalLogger().info("end to updateToWeblctMemory, cpType->" + cpType);
			}

			// Removing the entry after the push means a later add for this cpType begins a new
			// model rather than resending old data.
			boardDataMap.remove(cpType);
		}
	}

	/**
	 * The model is created even when no id resolves to a name. Ids without a name are logged at
	 * warn level and skipped.
	 */
	public synchronized void addSupportGenCfgAttri(int cpType, ArrayList<Integer> attriList) {
		TEBoardDataModel boardData = boardDataMap.get(cpType);
		if( boardData == null) {
			boardData = new TEBoardDataModel(cpType);
			boardDataMap.put(cpType, boardData);
		}
		String attrName=null;
  		for(Integer attrId:attriList){
			attrName=sdXMLMgr.getGenCfgAttrNameById(attrId);
			if(null!=attrName){
				boardData.addSupportGenCfgAttri(attrName);
			}
			else{
				TELogFactory.getNormalLogger().warn(String.format("the attrid is no name, cyType: %d, attrId: %d", cpType,attrId));
			}
			
		}
	}

	public synchronized void addSupportGenCfgAttriPortPath(int cpType, int boardmode, int attrId, List<Integer> portIdList,
			List<Integer> pathIdList,List<Integer> fbList) {
		// Unlike addSupportGenCfgAttri, the name is resolved first, so an unknown id returns
		// without creating a model.
		String attrName=sdXMLMgr.getGenCfgAttrNameById(attrId);
		if(null==attrName){
			TELogFactory.getNormalLogger().warn(String.format("the attrid is no name, cyType: %d, attrId: %d", cpType,attrId));
			return;
		}
		TEBoardDataModel boardData = boardDataMap.get(cpType);
		if( boardData == null) {
			boardData = new TEBoardDataModel(cpType);
			boardDataMap.put(cpType, boardData);
		}
		// A null or empty fbList produces one entry with fbtype 0. Otherwise each fb type gets its
		// own entry, converted by getODUFBType. For example, a two-element fbList adds two entries
		// that share the same port and path lists.
		if (fbList == null || fbList.isEmpty()){
		    TEGenCfgPortPathAttribute portPathAttr = new TEGenCfgPortPathAttribute();
            portPathAttr.setAttrId(attrName);
            portPathAttr.setPortList(portIdList);
            portPathAttr.setPathList(pathIdList);
            portPathAttr.setFbtype(0);
            boardData.addSupportGenCfgAttriPortPath(attrName, portPathAttr);
		}else{
	        for(int fbType : fbList){
	            TEGenCfgPortPathAttribute portPathAttr = new TEGenCfgPortPathAttribute();
	            portPathAttr.setAttrId(attrName);
	            portPathAttr.setFbtype(TEPNPConfigUtil.getODUFBType(fbType));
	            portPathAttr.setPortList(portIdList);
	            portPathAttr.setPathList(pathIdList);
	            boardData.addSupportGenCfgAttriPortPath(attrName, portPathAttr);
	        }
        }
	
	}

	/**
	 * Returns before creating a model when both the supported and unsupported attribute lists are
	 * empty.
	 */
	public synchronized void AddBoardConfigAttr(TENeCpInfo ne_cp_info, TEFunction teFunction) {
		if( TEPNPConfigUtil.isEmpty(teFunction.support_attrlist) && 
				TEPNPConfigUtil.isEmpty(teFunction.notSupport_attrList) ) {
			return ;
		}
		int cpType = ne_cp_info.cp_type;
		TEBoardDataModel boardData = boardDataMap.get(cpType);
		if( boardData == null) {
			boardData = new TEBoardDataModel(cpType);
			boardDataMap.put(cpType, boardData);
		}
		
		TEFunctionDescrib funDescrib = new TEFunctionDescrib();
		int funcID = teFunction.function_id;
		funDescrib.setFunID( funcID );
		//解析支持通用和特殊件以及不支持通用和特殊件
		TEPNPConfigUtil.parseSupportAttList(ne_cp_info.verinfo, teFunction, funDescrib.getSupportSpecailAttrList());
		// Both parsers fill lists owned by funDescrib, using the board's version info, before it
		// is stored under funcID.
		TEPNPConfigUtil.parseNotSupportAttList(ne_cp_info.verinfo, teFunction, funDescrib.getNotSupportSpecailAttrList());
		
		boardData.addBoardConfigModelAttr( funcID, funDescrib);
	}
	
	/**
	 * Returns before creating a model when the description list is empty. Otherwise it stores a
	 * new description keyed by function id, like AddBoardConfigAttr.
	 */
	public synchronized void AddBoardConfigAttrDescript(TENeCpInfo ne_cp_info, FunctionAttrDescrip funcAttrDescrip) {
		if( TEPNPConfigUtil.isEmpty(funcAttrDescrip.attrib_descrip_list) ) {
			return ;
		}
		int cpType = ne_cp_info.cp_type;
		TEBoardDataModel boardData = boardDataMap.get(cpType);
		if( boardData == null) {
			boardData = new TEBoardDataModel(cpType);
			boardDataMap.put(cpType, boardData);
		}
		
		TEFunctionDescrib funDescrib = new TEFunctionDescrib();
		int funcID = funcAttrDescrip.function_id;
		funDescrib.setFunID( funcID );
		//解析属性描述列表
		TEPNPConfigUtil.parseAttrDescripList(ne_cp_info.verinfo, funcAttrDescrip, funDescrib.getAttrDescripList());
		boardData.addBoardConfigModelAttr( funcID, funDescrib);
	}
	
	public synchronized void addPnpBDSupportFun( int cpType, TEPNPBDSupportFunObjPython  funObjPython ) {
		// Each element is cast to Integer. A non-Integer element throws a ClassCastException
		// before any model is created.
		List<Integer> funIdList = new ArrayList<Integer>(funObjPython.supportFunIdList.size());
		for( Object object:funObjPython.supportFunIdList) {
			funIdList.add((Integer)object);
		}
		TEBoardDataModel boardData = boardDataMap.get(cpType);
		if( boardData == null) {
			boardData = new TEBoardDataModel(cpType);
			boardDataMap.put(cpType, boardData);
		}
		// The stored object takes its cpType from funObjPython, while the buffer key is the cpType
		// argument.
		TEPNPBDSupportFunObj  funObj = new TEPNPBDSupportFunObj(funObjPython.cpType,
				funIdList, funObjPython.specialFunMap); 

		boardData.addPnpBDSupportFun( funObj );
	}
	
	/**
	 * Creates the model if needed and passes the named attribute's range conditions to it.
	 */
	public synchronized void addAttribValueRange(int cpType, String attrName, AttrValueRangeConditions rageCon) {
		TEBoardDataModel boardData = boardDataMap.get(cpType);
		if( boardData == null) {
			boardData = new TEBoardDataModel(cpType);
			boardDataMap.put(cpType, boardData);
		}
		boardData.addAttriValueRange( attrName, rageCon );
		
	}
	  
}
