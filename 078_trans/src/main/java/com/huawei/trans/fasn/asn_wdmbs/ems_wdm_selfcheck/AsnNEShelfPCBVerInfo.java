/*
 * Version data for one NE in AsnGetNEShelfPCBVerRsp. It holds the NE ID, an error code for that
 * NE, and a list of AsnShelfPCBVer entries, one per shelf, so a failure can be reported for a
 * single NE.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_selfcheck;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * Description:  Get NE Shelf AFB Version. <br>
 * 
 */
@NiClass
public class AsnNEShelfPCBVerInfo extends BaseFStruct
{
    /**
     * 错误码
     */
    public BigInteger errCode;
    
    /**
     * 网元ID
     */
    public BigInteger neID;
    
    /**
     * 机架版本信息列表
     */
    public AsnShelfPCBVerList ansShelfPcbVerList = new AsnShelfPCBVerList();
    
    public AsnNEShelfPCBVerInfo()
    {
        
    }
    
    public AsnNEShelfPCBVerInfo(AsnNEShelfPCBVerInfo copyObj)
    {
        copy(copyObj);
    }
}
