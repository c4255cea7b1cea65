/*
 * Drops everything cached for one NE in the shared TERTNFastConfigureSingletonBean; nothing is
 * sent to the device and the result is always null.
 */
package com.huawei.nglct.nemgr.rtn.fastconfig_v2r7c01;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

public class TERTNClearBean extends TENEExplorerBean
{
    public TERTNClearBean()
    {
    }

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        TERTNFastConfigureSingletonBean cfgBean = TERTNFastConfigureSingletonBean.getInstance();
        cfgBean.removeAll(neid);
        return null;
    }

}
