/*
 * On each call, returns a new list that holds only the NON_CONFIGURATION error code as this bean's
 * filtered error codes; the rest is inherited from TETL1NEExplorerBean.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.dbps;

import com.huawei.nglct.tl1.TETL1NEExplorerBean;

import java.util.ArrayList;

public class TEQueryDBPSAssoVlanBean extends TETL1NEExplorerBean
{
	private static final int NON_CONFIGURATION = 0xA761;

    public ArrayList getFilterErrorCodeList()
    {
        ArrayList errList = new ArrayList();
        errList.add( new Integer( NON_CONFIGURATION ) );
        return errList;
    }
}
