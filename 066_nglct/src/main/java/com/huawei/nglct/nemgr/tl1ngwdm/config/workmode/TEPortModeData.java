/*
 * Holds one port-mode rule. Its list-valued fields stay as text until init parses them into int
 * lists, and an optional version range and NE type list decide whether the rule applies to a given
 * NE.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.workmode;

import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;

import gnu.trove.list.array.TIntArrayList;

public class TEPortModeData{

	private int	boardMode = -1;
	private String workmode = "";
	private String portid = "";
	private String pathid = "";
	private String dependPortId = "";
	private String versionRange = "";
	private String neTypeStr = "";
	/**
	 * Port ids parsed from portid by init; empty until init runs.
	 */
	private TIntArrayList portIDLsit = new TIntArrayList();
	private TIntArrayList dependPortIDList = new TIntArrayList();
	private TIntArrayList workModeList = new TIntArrayList();
	private TIntArrayList neTypeList = new TIntArrayList();
	
	/**
	 * A null or empty range matches every version.
	 */
	public boolean checkNeVersion(String neversion){
		if(versionRange == null || versionRange.equals("")){
			return true;
		}
		// The outer characters are dropped and the rest is split on commas, then each piece on "-"
		// into a lower and upper bound. For "(a-c,x-z)" and version "b", "b" lies between "a" and
		// "c", so the result is true. The comparison is case-insensitive string order, with both
		// bounds inclusive.
		String spaceVersions[] = versionRange.substring(1, versionRange.length()-1).split(",");
		int m = spaceVersions.length;
		for(int i=0;i<m;i++){
			String versions[] = spaceVersions[i].split("-");
			if(neversion.compareToIgnoreCase(versions[0]) >=0 && neversion.compareToIgnoreCase(versions[1]) <= 0){
				return true;
			}
		}
		return false;
	}
	
	public int getBoardMode() {
		return boardMode;
	}

	public void setBoardMode(int boardMode) {
		this.boardMode = boardMode;
	}

	public String getWorkmode() {
		return workmode;
	}

	public void setWorkmode(String workmode) {
		this.workmode = workmode;
	}

	public String getDependPortId() {
		return dependPortId;
	}

	public void setDependPortId(String portid) {
		this.dependPortId = portid;
	}

	public String getPortid() {
		return portid;
	}

	public void setPortid(String portid) {
		this.portid = portid;
	}

	public String getPathid() {
		return pathid;
	}

	public void setPathid(String pathid) {
		this.pathid = pathid;
	}

	public String getVersionRange() {
		return versionRange;
	}

	public void setVersionRange(String versionRange) {
		this.versionRange = versionRange;
	}
	

	public String getNeTypeStr() {
		return neTypeStr;
	}

	public void setNeTypeStr(String neTypeStr) {
		this.neTypeStr = neTypeStr;
	}

	public boolean checkNeType(int neType){
		// An empty type list matches any NE type; otherwise the type must be in the list.
		if(neTypeList != null && !neTypeList.isEmpty() && !neTypeList.contains(neType)){
			return false;
		}
		return true;
	}
	
	/**
	 * Must run after the setters; it parses portid, dependPortId, workmode and neTypeStr into int
	 * lists through SDXMLInterpreterMgr.
	 */
	public void init(){
		SDXMLInterpreterMgr mgr = SDXMLInterpreterMgr.getInstance();
		mgr.parseIntList(portid, portIDLsit);
		mgr.parseIntList(dependPortId, dependPortIDList);
		mgr.parseIntList(workmode, workModeList);
		mgr.parseIntList(neTypeStr, neTypeList);
	}
	
	public TIntArrayList getPortidList() {
		return portIDLsit;
	}

	public TIntArrayList getDependPortIdList() {
		return dependPortIDList;
	}

	public TIntArrayList getWorkModeList() {
		return workModeList;
	}
	
}
