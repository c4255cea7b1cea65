/*
 * On each call, returns a new list that holds only the DBPS_PG_NOT_EXIST error code as this bean's
 * filtered error codes; all other behaviour comes from TETL1NEExplorerBean.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.dbps;

import com.huawei.nglct.tl1.TETL1NEExplorerBean;

import java.util.ArrayList;

public class TEDeleteDBPSBean extends TETL1NEExplorerBean
{
	private static final int DBPS_PG_NOT_EXIST = 0xA0E3;

	public ArrayList getFilterErrorCodeList()
	{
		ArrayList errorList = new ArrayList();
		errorList.add( new Integer( DBPS_PG_NOT_EXIST ) );
		return errorList;
	}
}
