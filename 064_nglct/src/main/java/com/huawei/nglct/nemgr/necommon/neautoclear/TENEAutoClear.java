/*
 * Explorer bean that differs from its parent only by the error-code filter list, which holds the
 * single code 38662.
 */
package com.huawei.nglct.nemgr.necommon.neautoclear;

import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.ArrayList;

/**
 * Provide auto trouble clear service.
 *
 */
public class TENEAutoClear extends TENEExplorerBean
{

	@Override
	public ArrayList<Integer> getFilterErrorCodeList() {
	    ArrayList<Integer> errorCodeList = new ArrayList<Integer>();
	    errorCodeList.add(38662);
	    return errorCodeList;
	}
	
}
