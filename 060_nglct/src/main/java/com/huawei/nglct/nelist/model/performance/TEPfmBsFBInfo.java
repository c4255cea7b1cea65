/*
 * Package-private mutable holder for a function block's type, port type, index range, domain and
 * port, path and vc4 lists; its methods tell whether port or path IDs are in use.
 */
package com.huawei.nglct.nelist.model.performance;

import java.util.ArrayList;

public class TEPfmBsFBInfo
{
	int fbType;
	
	int portType;
	
	int indexBegin;
	int indexEnd ;

	ArrayList<Integer> portID;

	ArrayList <Integer>pathID;
	
	int domain;
	ArrayList vc4; 
	
	
	public TEPfmBsFBInfo()
	{
		fbType = 0;
		portType = 0;
		indexBegin = 0;
		indexEnd = 0;
		portID = new ArrayList<Integer>();
		pathID = new ArrayList<Integer>();
		domain = 0;
		vc4 = new ArrayList();

	}
	
	/**
	 * True for two or more IDs or for one nonzero ID; an empty list or a single 0 gives false.
	 */
	public boolean usePortEnable()
	{
		return ((( portID.size() == 1 ) && (portID.get(0) != 0)) ||
				( portID.size() > 1 ));
    }
	
	public boolean usePathEnable()
	{
		return ((( pathID.size() == 1 ) && (pathID.get(0) != 0)) ||
				( pathID.size() > 1 ));
	}
	
	
	
}
