/*
 * Converts port levels between integer codes and strings, and tests integer signal types.
 */
package com.huawei.trans.cpportmgr.service;

import com.huawei.core.util.errorcode.Result;

public interface IPortStaticDataAdapter {
	public String getPortLevelNetConfStr(int level);

	/**
	 * The string-to-level conversion is wrapped in Result, unlike the reverse conversion.
	 */
	public Result<Integer> getPortLevelByStr(String level);
	
	public boolean isSignalType(int type);
}
