package com.huawei.nglct.cbb.datamanage.integration.model;

/**
 * The input of a data synchronization handler: the item, the NE the data comes from (tmp) and the
 * NE it is synchronized to (old).
 */
public class TEDataCfgSyncPara implements TEDataCfgParaInf
{
    private TEDataCfgItemPara cfgItem;
    
    private TEDataCfgNEInfo tmpNEInfo;
    
    private TEDataCfgNEInfo oldNEInfo;
    
    public TEDataCfgSyncPara(TEDataCfgItemPara cfgItem, JniDataCfgReq req)
    {
        this.cfgItem = cfgItem;
        // req must not be null. tmpNEInfo or oldNEInfo is null when the request names none.
        this.tmpNEInfo = TEDataCfgNEInfo.valueOf(req.getTmpNEINfo());
        this.oldNEInfo = TEDataCfgNEInfo.valueOf(req.getOldNEInfo());
    }
    
    public int getOperType()
    {
        // cfgItem must not be null, or this throws NullPointerException.
        return cfgItem.getOperType();
    }
    
    public TEDataCfgNEInfo getTmpNEInfo()
    {
        return tmpNEInfo;
    }
    
    public TEDataCfgNEInfo getOldNEInfo()
    {
        return oldNEInfo;
    }
}
