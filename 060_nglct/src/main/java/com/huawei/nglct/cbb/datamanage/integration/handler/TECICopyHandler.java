package com.huawei.nglct.cbb.datamanage.integration.handler;

import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgCopyPara;

/**
 * Copies the item's data from one NE to another.
 */
public interface TECICopyHandler extends TECfgItem
{
    /**
     * @return 0 on success, else an error code
     */
    int copy(TEDataCfgCopyPara pPara);
}
