/*
 * Single-record form of the entity inventory response. oEntityResInfo is created up front as an
 * empty AsnEmlEntityInvResInfo with all fields null, and iErrCode is null until set.
 */
package com.huawei.vmf.adaptor.inventory.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnEmlEntityGetInvResInfoRsp extends BaseFStruct
{
    
    /** 0 */
    public AsnEmlEntityInvResInfo oEntityResInfo = new AsnEmlEntityInvResInfo();
    
    /** 1 */
    public BigInteger iErrCode;
    
    public AsnEmlEntityGetInvResInfoRsp()
    {
        super();
    }
    
    public AsnEmlEntityGetInvResInfoRsp(AsnEmlEntityGetInvResInfoRsp another)
    {
        super();
        copy(another);
    }
    
}
