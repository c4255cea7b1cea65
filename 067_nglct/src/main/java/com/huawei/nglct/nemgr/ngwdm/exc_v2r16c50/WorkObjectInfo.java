/*
 * Holds the slot, port and route of the object linked to a working protection entry, filled either
 * directly or from a row of named parameters. parseParam reads workSourceSlot, workSourcePort and
 * workSourcePath, keeps the raw path, and expands it into a list of numbers through
 * convertPathData.
 */
package com.huawei.nglct.nemgr.ngwdm.exc_v2r16c50;

import com.huawei.nglct.common.datainterface.RowParams;

import java.util.ArrayList;
import java.util.List;

public class WorkObjectInfo {

	/**
	 * 工作保护关联对象slot
	 */
	private int workSourceSlot;
	
	/**
	 * 工作保护关联对象port
	 */
	private int workSourcePort;
	
	/**
	 * 工作保护关联对象路由串(2-3)
	 */
	private String workSourcePath = null;
	
	/**
	 * 工作保护关联对象路由列表
	 */
	private List<Integer> workSourcePathList = null;
	
	public WorkObjectInfo(){
		
	}
	
	/**
	 * workSourcePath stays null here; only the list is set.
	 */
	public WorkObjectInfo(int workSourceSlot,int workSourcePort,List<Integer> workSourcePathList){
		this.workSourceSlot = workSourceSlot;
		this.workSourcePort = workSourcePort;
		this.workSourcePathList = workSourcePathList;
	}
	/**
	 * 从参数中解析映射参数
	 * @param rowParam
	 */
	public void parseParam(RowParams rowParam){
		// A non-numeric value throws NumberFormatException, and fields set by earlier lines stay
		// in place.
		setWorkSourceSlot(Integer.parseInt(rowParam.getParam("workSourceSlot").getValue()));
		setWorkSourcePort(Integer.parseInt(rowParam.getParam("workSourcePort").getValue()));
		workSourcePath = rowParam.getParam("workSourcePath").getValue();
		setWorkSourcePathList(convertPathData(workSourcePath));
	}
	
	public int getWorkSourceSlot() {
		return workSourceSlot;
	}

	public void setWorkSourceSlot(int workSourceSlot) {
		this.workSourceSlot = workSourceSlot;
	}

	public int getWorkSourcePort() {
		return workSourcePort;
	}

	public void setWorkSourcePort(int workSourcePort) {
		this.workSourcePort = workSourcePort;
	}

	public String getWorkSourcePath() {
		return workSourcePath;
	}

	public void setWorkSourcePath(String workSourcePath) {
		this.workSourcePath = workSourcePath;
	}

	public List<Integer> getWorkSourcePathList() {
		return workSourcePathList;
	}

	public void setWorkSourcePathList(List<Integer> workSourcePathList) {
		this.workSourcePathList = workSourcePathList;
	}

	@SuppressWarnings({"unchecked" })
	private List<Integer> convertPathData(String pathStr){
    	
    	List<Integer> pathList = new ArrayList<Integer>();
    	// Each comma-separated part is a single number or a range written low-high or high-low,
    	// and ranges are expanded in ascending order. For example, "2-3,7,6-4" gives
    	// [2,3,7,4,5,6]. Duplicates are kept, so "2-3,3" gives [2,3,3].
    	String[] arr = pathStr.split(",");
    	
    	int len = arr.length;
    	for(int i = 0; i < len; i++) {
    		String s = arr[i];
    		String[] arr1 = s.split("-");
    		
    		int start = Integer.parseInt(arr1[0]);
    		// A part with more than one dash uses only its first and last numbers.
    		int end = Integer.parseInt(arr1[arr1.length - 1]);
    		if(start > end){
				start = end;
				end = Integer.parseInt(arr1[0]);
			}
    		
    		//正序
    		for(int j = start;j <= end;j++){
    			pathList.add(new Integer(j));
    		}
    	}
    	return pathList;
    }
	
}
