/*
 * Log-writing bean for a range query whose only addition is a filter list holding the single error
 * code 39159, built fresh on each call.
 */
package com.huawei.nglct.nemgr.necommon.necommunication.multifieldospf;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;

import java.util.ArrayList;

public class TEManRangeQueryBean extends TECommonWriteLogBean
{
	/**
	 * 指定要过滤的错误码
	 * @return 要过滤的错误码列表
	 */
	@Override
	public ArrayList<Integer> getFilterErrorCodeList()
	{
		ArrayList<Integer> codeList = new ArrayList<Integer>();
		codeList.add(39159);
		return codeList;
	}
}
