package com.huawei.nglct.nemgr.ngwdm.stdntpkeymgr;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

/**
 * This class is quest bean for delete standard Ntp Key config information<br>
 * <p>
 */
public class DelStdNtpKeyMgr extends TENEExplorerBean
{
    /**
     * Override function. <BR>
     * 
     * @see com.huawei.nglct.explorer.TENEExplorerBean#performBussinessProcess(int,
     *      com.huawei.nglct.common.functions.SubFunc,
     *      com.huawei.nglct.common.datainterface.Datainterface,
     *      com.huawei.nglct.common.datainterface.Datainterface, String,
     *      String)
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData,
        String user, String subnetsCookieStr)
    {
        // Delete needs no extra handling: no password is re-encrypted and no error code is
        // filtered, so the base class does all the work.
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, subnetsCookieStr);
    }
}
