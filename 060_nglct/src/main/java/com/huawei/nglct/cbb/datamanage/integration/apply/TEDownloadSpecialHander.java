/*
 * Applies special handling to download parameters. Only an NE type of -100 goes further, to a
 * lookup of the NE by its ID in TENEListMgr. Any other type, or an NE that is not found, returns
 * at once.
 */
package com.huawei.nglct.cbb.datamanage.integration.apply;

import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgDownloadPara;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgNEInfo;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;

/**
 * 对下载数据进行特殊的处理
 * 
 *
 */
public class TEDownloadSpecialHander {
    /**
     * Used only through its static method.
     */
    private TEDownloadSpecialHander() {
        // NOOP
    }

    public static void specialHandle(TEDataCfgDownloadPara downloadPara)
    {
        TEDataCfgNEInfo cfgNEInfo = downloadPara.getTmpNEInfo();
        int neType = cfgNEInfo.getNeType();
        if (-100 != neType )
        {
            return;
        }
        int neID = cfgNEInfo.getNeID();
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (null == ne)
        {
            return;
        }
    }
}
