package com.huawei.nglct.cbb.datamanage.integration.model;

/**
 * The input of a copy handler: the item, the NE copied from (src) and the NE copied to (snk).
 */
public class TEDataCfgCopyPara implements TEDataCfgParaInf
{
    private TEDataCfgItemPara cfgItem;
    
    private TEDataCfgNEInfo srcNEInfo;
    
    private TEDataCfgNEInfo snkNEInfo;
    
    public TEDataCfgCopyPara(TEDataCfgItemPara cfgItem, JniDataCfgReq req)
    {
        this.cfgItem = cfgItem;
        // req must not be null. A missing src or snk NE leaves that field null.
        this.srcNEInfo = TEDataCfgNEInfo.valueOf(req.getSrcNEInfo());
        this.snkNEInfo = TEDataCfgNEInfo.valueOf(req.getSnkNEInfo());
    }
    
    public int getOperType()
    {
        // cfgItem must not be null, or this throws NullPointerException.
        return cfgItem.getOperType();
    }
    
    public TEDataCfgNEInfo getSrcNEInfo()
    {
        return srcNEInfo;
    }
    
    public TEDataCfgNEInfo getSnkNEInfo()
    {
        return snkNEInfo;
    }
}
