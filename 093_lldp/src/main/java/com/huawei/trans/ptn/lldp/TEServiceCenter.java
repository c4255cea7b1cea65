/*
 * Fetches the trap-over-QX service from the shared service manager by its interface class on each
 * call.
 */
package com.huawei.trans.ptn.lldp;

import com.huawei.core.alarm.overqx.service.ITrapOverQXService;
import com.huawei.core.util.common.TEServiceManager;

public class TEServiceCenter
{
    public static ITrapOverQXService getITrapOverQxService()
    {
        return (ITrapOverQXService)TEServiceManager.getInstance().getService(ITrapOverQXService.class);
    }
}
