/*
 * Records, for one board type, which function IDs it supports, a text flag per function, and the
 * conditions under which a listed function is still unsupported on a given NE. The two-argument
 * isSupportFunId combines these. An ID must be in the list, and the NE must match none of the
 * applicable TEFunConditions. The getters return the internal collections themselves, which the
 * XML interpreter and the registry's merge modify in place.
 */
package com.huawei.trans.gnlcfg.frame.pnp.boardmgr;

import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.nglct.nelist.TENE;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEPNPBDSupportFunObj {

	private int boardType = 0;
	
	/**
	 * Function ID whose conditions apply to every function of the board.
	 */
	private static final int ALL_FUN_ID = 0;

	/**
	 * 可支持功能id的列表
	 */
	private List<Integer> supportFunIdList = new ArrayList<Integer>();
	
	/**
	 * 特殊标记map,key为功能id,value为特殊标签
	 */
	private Map<Integer, String> specialFunMap = new HashMap<Integer, String>();
	
	private Map<Integer, List<TEFunConditions>> unsupportConditonMap = new HashMap<Integer, List<TEFunConditions>>();
	
	/**
	 * Copies the given list and map into this object's own collections. A null argument makes
	 * addAll or putAll throw NullPointerException.
	 */
	public TEPNPBDSupportFunObj(int boardType,
			List<Integer> funIdList, Map<Integer, String> specialFunMap) {
		
		this.boardType = boardType;
		
		this.supportFunIdList.clear();
		this.supportFunIdList.addAll(funIdList);
		this.specialFunMap.clear();
		this.specialFunMap.putAll(specialFunMap);
	}

	public boolean isSupportFunId(String idStr) {
		int id = SDXMLInterpreterMgr.getInstance().parseInt(idStr);
		return this.supportFunIdList.contains(id);
	}

	
	public boolean isSupportFunId(String idStr, TENE ne) {
		int funid = SDXMLInterpreterMgr.getInstance().parseInt(idStr);
		if (!this.supportFunIdList.contains(funid)) {
			return false;
		}
		if(unsupportConditonMap==null||unsupportConditonMap.isEmpty()){
			return true;
		}

		// When function 0 has conditions, they alone decide and the per-function conditions are
		// not consulted. For example, with both 0 and 5 configured, ID 5 is judged by the list for
		// 0 only.
		List<TEFunConditions> allFunConditions = unsupportConditonMap.get(ALL_FUN_ID);
		if(allFunConditions!=null){
			return (!isFitConditions(allFunConditions, ne));
		}

		List<TEFunConditions> curFunConditions = unsupportConditonMap.get(funid);

		if(curFunConditions!=null){//某些功能需要满足一定条件才不支持。该功能没有相关配置信息的不在不支持列表
			return (!isFitConditions(curFunConditions, ne));
		}


		return true;
	}
	
	/**
	 * The conditions are alternatives, so one match is enough.
	 */
	private boolean isFitConditions(List<TEFunConditions> funConditions ,TENE ne){
		for(TEFunConditions conditon:funConditions){
			if(conditon.isFitConditions(ne)){//任一配置满足即算满足
				return true;
			}
		}
		return false;
	}

	public boolean isSupportFunId(int id) {
		return this.supportFunIdList.contains(id);
	}

	public void setSupportFunIdList(List<Integer> funIdList) {
		this.supportFunIdList.clear();
		this.supportFunIdList.addAll(funIdList);
	}
	
	/**
	 * funid must be a decimal string, or NumberFormatException is thrown. Returns null when no
	 * flag is set.
	 */
	public String getSpecialFlag(String funid){
		return specialFunMap.get(Integer.parseInt(funid));
	}
	
	public void setSpecialFunMap(Map<Integer, String> specialFunMap) {
		this.specialFunMap.clear();
		this.specialFunMap.putAll(specialFunMap);
	}
	
	public void addSupportFunId(int funId){
		// Does not check for duplicates. The registry's merge checks with isSupportFunId before
		// calling this.
		this.supportFunIdList.add(funId);
	}
	
	public void addSpecialFun(int funId, String link){
		this.specialFunMap.put(funId, link);
	}

	public TEPNPBDSupportFunObj() {
		super();
	}

	public int getBoardType() {
		return boardType;
	}

	public void setBoardType(int boardType) {
		this.boardType = boardType;
	}

	public List<Integer> getSupportFunIdList() {
		return supportFunIdList;
	}

	public Map<Integer, String> getSpecialFunMap() {
		return specialFunMap;
	}

	public Map<Integer, List<TEFunConditions>> getUnsupportConditonMap() {
		return unsupportConditonMap;
	}

	
}
