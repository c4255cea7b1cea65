/*
 * Keeps the base explorer behaviour unchanged except that operation logging is switched off.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.rstp;

import com.huawei.nglct.explorer.TENEExplorerBean;

public class TEQueryVBBean extends TENEExplorerBean
{
    public boolean isNeedOperationlog()
    {
        return false;
    }
}
