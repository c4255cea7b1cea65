package com.huawei.nglct.cbb.datamanage.integration.handler;

import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgUploadPara;

/**
 * Checks the item's data of the database against the NE.
 */
public interface TECIConsistVerifyHandler extends TECfgItem
{
    /**
     * @return 0 on success, else an error code
     */
    int consistVerify(TEDataCfgUploadPara pPara);
}
