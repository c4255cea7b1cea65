/*
 * Pairs a function block type with a list of ID groups. The TIntArrayList constructor adds its
 * whole list as a single int[] element, while setIdList appends each element of the given list.
 */
package com.huawei.nglct.nelist.model.circuitpack;

import gnu.trove.list.array.TIntArrayList;

import java.util.ArrayList;

public class TESDContianMOByID
{
	public int fbType;
	public ArrayList idList = new ArrayList();
	
	public TESDContianMOByID()
	{
	}
	
	public TESDContianMOByID(int fbType)
	{	
		this.fbType = fbType;
	}
	
	public TESDContianMOByID(int fbType, TIntArrayList iList)
	{
		this.fbType = fbType;
		idList.add(iList.toArray());
	}
	
	public void setIdList(ArrayList idList)
	{
		this.idList.addAll(idList);
	}
}
