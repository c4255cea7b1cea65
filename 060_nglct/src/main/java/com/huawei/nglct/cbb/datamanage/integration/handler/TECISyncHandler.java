package com.huawei.nglct.cbb.datamanage.integration.handler;

import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgSyncPara;

/**
 * Synchronizes the item's data from one NE to another.
 */
public interface TECISyncHandler extends TECfgItem
{
    /**
     * @return 0 on success, else an error code
     */
    int sync(TEDataCfgSyncPara pPara);
}
