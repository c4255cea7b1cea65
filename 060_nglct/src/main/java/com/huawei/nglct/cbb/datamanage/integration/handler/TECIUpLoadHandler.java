package com.huawei.nglct.cbb.datamanage.integration.handler;

import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgUploadPara;

/**
 * Uploads the item's data from the NE to the database.
 */
public interface TECIUpLoadHandler extends TECfgItem
{
    /**
     * @return 0 on success, else an error code
     */
    int upLoad(TEDataCfgUploadPara pPara);
}
