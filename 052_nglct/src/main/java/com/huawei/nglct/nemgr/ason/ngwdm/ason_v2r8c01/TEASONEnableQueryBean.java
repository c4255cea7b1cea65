/*
 * Supplies the error codes this query filters: a new list holding RESULT_NOT_REG, built without
 * the parent's codes.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r8c01;

import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.ArrayList;

public class TEASONEnableQueryBean extends TENEExplorerBean{
	/**
	 * 未注册错误码
	 */
	private static final int RESULT_NOT_REG = 0x0000940A;

	@Override
	public ArrayList getFilterErrorCodeList()
	{
		ArrayList errorCodeList = new ArrayList();

		errorCodeList.add(new Integer(RESULT_NOT_REG));
		errorCodeList.add(new Integer(RESULT_NOT_REG));

		return errorCodeList;
	}
}
