/*
 * Response to AsnGetNEShelfPCBVerReq: an overall result plus one version entry per NE, each with
 * its own error code and shelf versions. Its AsnSingleReturn is the one in this package.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_selfcheck;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Description:  Get NE Shelf AFB Version. <br>
 * 
 */
@NiClass
public class AsnGetNEShelfPCBVerRsp extends BaseFStruct
{
    /**
     * 操作结果
     */
    public AsnSingleReturn result = new AsnSingleReturn();
    
    /**
     * 版本信息列表
     */
    public AsnNEShelfPCBVerInfoList verInfoList = new AsnNEShelfPCBVerInfoList();
    
    public AsnGetNEShelfPCBVerRsp()
    {
        
    }
    
    public AsnGetNEShelfPCBVerRsp(AsnGetNEShelfPCBVerRsp copyObj)
    {
        copy(copyObj);
    }
}
