/*
 * Holds one port-mode rule that is read in as strings (port ids, dependent port ids, work modes,
 * NE types and a version range) and answers whether the rule applies to a given NE version and NE
 * type. The setters store the raw strings. init() then hands four of them to
 * SDXMLInterpreterMgr.parseIntList together with their matching TIntArrayList fields, so it must
 * run after the setters. The list getters and checkNeType see only what init produced, while
 * checkNeVersion reads the versionRange string directly.
 */
package com.huawei.nglct.nelist.model.circuitpack;

import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;

import gnu.trove.list.array.TIntArrayList;

public class TEPortModeData {
	
	/**
	 * Stays -1 until setBoardMode is called; no check in this class reads it.
	 */
	private int boardMode = -1;
	
	private String workmode  = "";
	private String portid = "";
    private String dependPortId = "";// 依赖端口号列表
    private String versionRange = "";// 适用版本号范围
    private String neTypeStr = "";// 适用网元类型范围
    
    /**
     * Integer forms of portid, dependPortId, workmode and neTypeStr; they stay empty until init()
     * runs.
     */
    private TIntArrayList portIDLsit = new TIntArrayList();
    private TIntArrayList dependPortIDList = new TIntArrayList();
    private TIntArrayList workModeList = new TIntArrayList();
    private TIntArrayList neTypeList = new TIntArrayList();
    
    /**
     * A null or empty versionRange places no limit and returns true. Otherwise the version passes
     * if it falls inside any one of the comma-separated "low-high" pairs.
     */
    public boolean checkNeVersion(String neversion) {
    	if(versionRange != null && !versionRange.equals("")) {
    		// Drops the first and last character, so "[a-c,x-z]" becomes "a-c,x-z" before it is
    		// split.
    		String versionStr = versionRange.substring(1, versionRange.length() - 1);
    		String spaceVersions[] = versionStr.split(",");
    		
    		int m = spaceVersions.length;
    		for(int i = 0; i < m; i++) {
    			String[] versions = spaceVersions[i].split("-");
            
    			// Bounds are inclusive and compared as case-insensitive strings, not as numbers:
    			// with the pairs above, "B" matches a-c and returns true, and "m" matches neither
    			// pair and returns false.
    			if(neversion.compareToIgnoreCase(versions[0]) >= 0 && 
    					neversion.compareToIgnoreCase(versions[1])<=0) {
    				return true;
    			}
    		}
    		return false;
    	} else {
    		return true;
    	}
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

	/**
	 * An empty list, which is also the state before init() runs, accepts every NE type; otherwise
	 * the type must be one of the parsed values.
	 */
	public boolean checkNeType(int neType)  {
	    if (neTypeList != null && !neTypeList.isEmpty()) {
	    	if(!neTypeList.contains(neType)) {
	    		return false;
	    	}
	    }
	    return true;
	}
	
	public void init() { 
		SDXMLInterpreterMgr mgr = SDXMLInterpreterMgr.getInstance();
		mgr.parseIntList(portid, portIDLsit);
		mgr.parseIntList(dependPortId, dependPortIDList);
		mgr.parseIntList(workmode, workModeList);
		mgr.parseIntList(neTypeStr, neTypeList);
	}
	
	/**
	 * Returns the live list, so a caller's edits change this object's data.
	 */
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
