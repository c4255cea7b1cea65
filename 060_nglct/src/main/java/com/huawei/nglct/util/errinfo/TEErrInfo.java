/*
 * Extends ErrInfo and converts lists between ErrInfo and TEErrInfo, keeping order and size. The
 * downcast in getTEErrInfoObjList throws ClassCastException for any element that is not a
 * TEErrInfo, and a null list throws in both conversions.
 */
package com.huawei.nglct.util.errinfo;

import com.huawei.core.util.errinfo.ErrInfo;

import java.util.ArrayList;
import java.util.List;

public class TEErrInfo extends ErrInfo{

	public TEErrInfo(int sequenceid, int errcode) {
		super(sequenceid,errcode);
	}
	
	public TEErrInfo() 
	{
		super();
	}
	
	public static List<TEErrInfo> getTEErrInfoObjList(List<ErrInfo> errList)
	{
		List<TEErrInfo> teErrList = new ArrayList<TEErrInfo>(errList.size());
		for(ErrInfo err : errList)
		{
			teErrList.add((TEErrInfo)err);
		}
		
		return teErrList;
	}
	
	public static List<ErrInfo> getErrInfoObjList(List<TEErrInfo> errList)
	{
		List<ErrInfo> teErrList = new ArrayList<ErrInfo>(errList.size());
		for(TEErrInfo err : errList)
		{
			teErrList.add(err);
		}
		
		return teErrList;
	}
}
