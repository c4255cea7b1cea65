package com.huawei.nglct.cbb.datamanage.integration.handler;

import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgDownloadPara;

/**
 * Downloads the item's data from the database to the NE.
 */
public interface TECIDownLoadHandler extends TECfgItem
{
    /**
     * @return 0 on success, else an error code
     */
    int download(TEDataCfgDownloadPara pPara);
}
