/*
 * Explorer bean that reports, through isNeedOperationlog, that no operation log is needed.
 */
package com.huawei.nglct.nemgr.marine.bumanagement;

import com.huawei.nglct.explorer.TENEExplorerBean;

public class TEGetOTNNullFalgBean extends TENEExplorerBean
{
    @Override
    public boolean isNeedOperationlog()
    {
       return false;
    }
}
