/*
 * Package-private holder of a type, single and list port and path IDs, and nmEventID and
 * neEventID, all zero or empty by default.
 */
package com.huawei.nglct.nelist.model.performance;

import java.util.ArrayList;

public class TEPfmCPEventEx 
{

	int cpType;
	int portID;
	
	ArrayList portIDList;
	
	int pathID;
	
	ArrayList pathIDList;
	
	int nmEventID;
	int neEventID;
	
	
	
	public TEPfmCPEventEx()
	{
		cpType = 0;
		portID = 0;
		portIDList = new ArrayList();
		pathID = 0;
		pathIDList = new ArrayList();
		nmEventID = 0;
		neEventID = 0;
	}
	
}
