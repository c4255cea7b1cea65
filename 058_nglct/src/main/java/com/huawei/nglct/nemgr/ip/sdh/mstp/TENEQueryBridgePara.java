/*
 * Extends the inherited error filter for bridge parameter queries by adding code 44036 to the
 * sub-function's list, and returns an empty list when no sub-function is set.
 */
package com.huawei.nglct.nemgr.ip.sdh.mstp;

import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.ArrayList;

public class TENEQueryBridgePara extends TENEExplorerBean
{

    @Override
    public ArrayList getFilterErrorCodeList()
    {

        if (null == subfunc)
        {
            return new ArrayList();
        }
        ArrayList errCodeList = subfunc.getFilterErrCodeList();
        errCodeList.add(Integer.valueOf(44036));

        return errCodeList;
    }

}
