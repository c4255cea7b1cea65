/*
 * Holds the board function registry behind TEPNPBDCfgDataMgr: a map from board type to its
 * TEPNPBDSupportFunObj, and a set of board types flagged as PNP2. Adding a board type that is
 * already present merges the new function IDs and special flags into the stored object instead of
 * replacing it. Lookups first ask TECircuitPackDescription to load the board's circuit pack
 * description. The exception is PNP2 boards in isNewPNPBoard.
 */
package com.huawei.trans.gnlcfg.frame.pnp.boardmgr;

import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.trans.util.pnp.AbstractSDMgrImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class TEPNPBDCfgDataMgrImpl extends AbstractSDMgrImpl {
	
	/**
	 * 单板支持功能的map,key为单板类型id，value为单板支持功能的对象
	 */
	private Map<Integer, TEPNPBDSupportFunObj> supportFunIdMap = new HashMap<Integer, TEPNPBDSupportFunObj>();
	
	/**
	 * 支持PNP2功能的单板集合
	 */
	private Set<Integer> pnp2BoardSet = new HashSet<Integer>();

	/**
	 * 
	 * <p>
	 * 描述：添加单板支持的功能集合对象
	 * </p>
	 * 
	 * @param boardType
	 *            单板类型
	 * @param funObj
	 *            对应单板的功能集合
	 * 
	 */
	public void addBDSupportFun(int boardType,
			TEPNPBDSupportFunObj funObj) {
			
			addPnpBDSupportFun(boardType, funObj);
	}
	

	public TEPNPBDSupportFunObj getBDSupportFun(int boardType) {
		TECircuitPackDescription.getInstance().loadCircuitPackDescription(boardType);

		// Returns null when the board type has no entry.
		return supportFunIdMap.get(boardType);
	}

	public boolean isNewPNPBoard(String boardType) {
		if (null == boardType || boardType.equals("")) {
			return false;
		}

		//PNP2单板不加载板卡描述文件
		boolean isNewPNP2Board = TEPNPBDCfgDataMgr.getInstance().isNewPNP2Board(boardType);
		if(!isNewPNP2Board)
		{
			TECircuitPackDescription.getInstance().loadCircuitPackDescription(Integer.parseInt(boardType));
		}
		return supportFunIdMap.containsKey(Integer.parseInt(boardType));
	}

	public void addPnpBDSupportFun(int boardType,
			TEPNPBDSupportFunObj funObj) {
	
		TEPNPBDSupportFunObj bdFunObj = supportFunIdMap.get(boardType);
		if(null == bdFunObj){
			// The first object added for a board type is stored by reference, so later merges
			// modify that same object.
			supportFunIdMap.put(boardType, funObj);
		}
		else{
			// IDs already present are skipped, so existing [1,2] merged with [2,3] gives [1,2,3].
			for (Integer funId : funObj.getSupportFunIdList()) {
				if (!bdFunObj.isSupportFunId(funId))
				{
					bdFunObj.addSupportFunId(funId);
				}
			}
			
			Map<Integer, String> specialFunMap = funObj.getSpecialFunMap();
			if ((null == specialFunMap) || (specialFunMap.isEmpty()))
			{
				return;
			}
			Set<Map.Entry<Integer, String>> funSet = specialFunMap.entrySet(); 
			for (Map.Entry<Integer, String> funEn : funSet)
			{
				// A flag for a function ID that already has one overwrites it.
				bdFunObj.addSpecialFun(funEn.getKey(), funEn.getValue());
			}
		}
	
	
	}


	public boolean isNewPNP2Board(String boardType){
		if (boardType == null || boardType.isEmpty()){
			return false;
		}
		
		return pnp2BoardSet.contains(Integer.parseInt(boardType));
	}
	
	public boolean isNewPNP2Board(int boardType){
		return pnp2BoardSet.contains(boardType);
	}
	
	public void addNewPNP2Board(int boardType){
		pnp2BoardSet.add(boardType);
	}
	
}
