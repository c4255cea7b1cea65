package com.huawei.nglct.cbb.datamanage.integration.model;

/**
 * The input of a download (or planning data) handler: the item and the NE the data is set to (tmp).
 */
public class TEDataCfgDownloadPara implements TEDataCfgParaInf
{
    private TEDataCfgItemPara cfgItem;
    
    private TEDataCfgNEInfo tmpNEInfo;
    
    public TEDataCfgDownloadPara(TEDataCfgItemPara cfgItem, JniDataCfgReq req)
    {
        this.cfgItem = cfgItem;
        // req must not be null. tmpNEInfo is null when the request names no tmp NE.
        this.tmpNEInfo = TEDataCfgNEInfo.valueOf(req.getTmpNEINfo());
    }
    
    public int getOperType()
    {
        // cfgItem must not be null, or this throws NullPointerException.
        return cfgItem.getOperType();
    }
    
    public TEDataCfgItemPara getCfgItem()
    {
        return cfgItem;
    }
    
    public TEDataCfgNEInfo getTmpNEInfo()
    {
        return tmpNEInfo;
    }
}
