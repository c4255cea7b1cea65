package com.huawei.nglct.cbb.datamanage.integration.handler;

import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgDownloadPara;

/**
 * Sets the item's planning data to the NE.
 */
public interface TECIPlanningDataHandler extends TECfgItem
{
    /**
     * @return 0 on success, else an error code
     */
    int setToNE(TEDataCfgDownloadPara pPara);
}
