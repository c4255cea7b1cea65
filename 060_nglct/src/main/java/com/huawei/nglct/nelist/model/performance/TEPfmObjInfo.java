/*
 * Public mutable holder of objType, fbType, subtb and raw lists of event, port and path IDs, zero
 * or empty by default.
 */
package com.huawei.nglct.nelist.model.performance;

import java.util.ArrayList;

public class TEPfmObjInfo {
	public int objType;
	public int fbType;
	public int subtb;
	public ArrayList eventidList;
	public ArrayList portIDList;
	public ArrayList pathIDList;
	
	public TEPfmObjInfo()
	{
		objType = 0;
		fbType = 0;
		subtb = 0;
		eventidList = new ArrayList();
		portIDList = new ArrayList();
		pathIDList = new ArrayList();
	}
	
}
