/*
 * Response carrying a list of entity inventory records plus an error code. lstEntityInfo starts as
 * an empty list, while iErrCode stays null until assigned. AsnEmlEntityGetInvResInfoRsp is the
 * single-record form of this response.
 */
package com.huawei.vmf.adaptor.inventory.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnEmlEntityGetInvResInfoListRsp extends BaseFStruct
{
    
    /** 0 */
    public AsnEmlEntityGetInvResInfoListRspSeqOf lstEntityInfo = new AsnEmlEntityGetInvResInfoListRspSeqOf();
    
    /** 1 */
    public BigInteger iErrCode;
    
    public AsnEmlEntityGetInvResInfoListRsp()
    {
        super();
    }
    
    public AsnEmlEntityGetInvResInfoListRsp(AsnEmlEntityGetInvResInfoListRsp another)
    {
        super();
        copy(another);
    }
    
}
