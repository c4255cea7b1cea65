/*
 * Base bean with operation logging turned off.
 */
package com.huawei.nglct.nemgr.ip.sdh.rstp;

import com.huawei.nglct.explorer.TENEExplorerBean;

public class TEQueryVBBean extends TENEExplorerBean
{
    public boolean isNeedOperationlog()
    {
        return false;
    }
}
