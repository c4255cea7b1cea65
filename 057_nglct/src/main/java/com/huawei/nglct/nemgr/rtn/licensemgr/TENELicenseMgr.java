/*
 * Declares no members, so all of its behaviour comes from the inherited explorer bean.
 */
package com.huawei.nglct.nemgr.rtn.licensemgr;

import com.huawei.nglct.explorer.TENEExplorerBean;

public class TENELicenseMgr extends TENEExplorerBean
{
    
}
