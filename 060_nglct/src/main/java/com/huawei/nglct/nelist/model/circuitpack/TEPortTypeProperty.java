/*
 * Holds a port type's number, its display name and a flag for whether that name may be changed. It
 * also looks up function block attribute lists by port level in a map keyed by a boxed Integer.
 */
package com.huawei.nglct.nelist.model.circuitpack;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Description: port类型的属性
 */

public class TEPortTypeProperty
{

	private int portType = -1;

	private String portTypeName = null;

	private boolean bNameCanModify = false;

	private HashMap hm_portLevelFBAttr = new HashMap();// key: port level, value: 功能块列表

	TEPortTypeProperty(int iPortType, String strPortTypeName,
			boolean canModifyName)
	{
		// Passes -1 as addibleType, which the four-argument constructor accepts but does not
		// store.
		this(iPortType, -1, strPortTypeName, canModifyName);
	}

	
	/**
	 * Construct function(addibleType目前没有用到) 
	 * 			      </p>  
	 */
	public TEPortTypeProperty(int iPortType, int addibleType,
			String strPortTypeName, boolean canModifyName)
	{
		portType = iPortType;
		portTypeName = strPortTypeName;
		bNameCanModify = canModifyName;
	}

	

	int getPortType()
	{
		return portType;
	}

	public String getPortTypeName()
	{
		return portTypeName;
	}

	boolean isNameCanModify()
	{
		return bNameCanModify;
	}

	
	/**
	 * Returns the stored list only when it is present and non-empty; otherwise it returns a fresh
	 * empty list. Callers never get null, but items added to that fresh list are not saved in the
	 * map.
	 */
	ArrayList getContainedFunBlockAttrList(int portLevel)
	{
		ArrayList fbList = (ArrayList) hm_portLevelFBAttr.get(new Integer(
				portLevel));
		if (fbList != null && fbList.size() > 0)
			return fbList;

		return new ArrayList();
	}

	public void setLevelFBData(ArrayList portLevelFBList)
	{
	}
}
