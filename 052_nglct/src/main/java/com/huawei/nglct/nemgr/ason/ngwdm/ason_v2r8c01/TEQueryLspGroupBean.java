/*
 * Bean whose only change from its parent is the filter error code list, holding 40761 and 40767.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r8c01;

import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.ArrayList;

public class TEQueryLspGroupBean extends TENEExplorerBean
{
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList errorList = new ArrayList();
        errorList.add(Integer.valueOf(40761));
        errorList.add(Integer.valueOf(40767));
        return errorList;
    }
}
