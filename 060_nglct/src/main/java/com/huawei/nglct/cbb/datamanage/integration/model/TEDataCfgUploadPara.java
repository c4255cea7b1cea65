package com.huawei.nglct.cbb.datamanage.integration.model;

import com.huawei.core.util.errinfo.ErrInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The input of an upload (or consistency verify) handler: the item, the NE the data is uploaded
 * from (tmp) and the NE whose data is replaced (old), plus the errors the handler reports.
 */
public class TEDataCfgUploadPara implements TEDataCfgParaInf
{
    private TEDataCfgItemPara cfgItem;
    
    private TEDataCfgNEInfo tmpNEInfo;
    
    private TEDataCfgNEInfo oldNEInfo;
    
    /**
     * Starts empty. Handlers add to it and callers read it through getAllErrorInfo.
     */
    private List<ErrInfo> errInfoList = new ArrayList<ErrInfo>();
    
    public TEDataCfgUploadPara(TEDataCfgItemPara cfgItem, JniDataCfgReq req)
    {
        // A null req gives a null old NE, and through the other constructor a null tmp NE too.
        this(cfgItem, req, (null == req) ? null : TEDataCfgNEInfo.valueOf(req.getOldNEInfo()));
    }
    
    /**
     * Without a request the upload is done on the old NE itself.
     */
    public TEDataCfgUploadPara(TEDataCfgItemPara cfgItem, JniDataCfgReq req, TEDataCfgNEInfo oldNEInfo)
    {
        this.cfgItem = cfgItem;
        this.oldNEInfo = oldNEInfo;
        // With a request, tmp always comes from the request, even when old was passed in
        // separately. Without one, tmp is the same object as old.
        this.tmpNEInfo = (null == req) ? oldNEInfo : TEDataCfgNEInfo.valueOf(req.getTmpNEINfo());
    }
    
    public int getOperType()
    {
        return cfgItem.getOperType();
    }
    
    public String getCfgItemName()
    {
        return cfgItem.getCfgItemName();
    }
    
    public TEDataCfgNEInfo getTmpNEInfo()
    {
        return tmpNEInfo;
    }
    
    public TEDataCfgNEInfo getOldNEInfo()
    {
        return oldNEInfo;
    }
    
    public int getOldNEID()
    {
        // Throws NullPointerException when no old NE was given.
        return oldNEInfo.getNeID();
    }
    
    public void addErrorInfo(ErrInfo errInfo)
    {
        errInfoList.add(errInfo);
    }
    
    public List<ErrInfo> getAllErrorInfo()
    {
        // Returns the held list itself, not a copy.
        return errInfoList;
    }
}
