/*
 * Response that wraps one device-level record with an error code. oDevDataInfo is created up front
 * as an empty AsnEmlDevDataInfo whose fields are all null, and iErrCode is null until set.
 */
package com.huawei.vmf.adaptor.inventory.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnEmlGetInvDevDataInfoRsp extends BaseFStruct
{
    
    /** 0 */
    public AsnEmlDevDataInfo oDevDataInfo = new AsnEmlDevDataInfo();
    
    /** 1 */
    public BigInteger iErrCode;
    
    public AsnEmlGetInvDevDataInfoRsp()
    {
        super();
    }
    
    public AsnEmlGetInvDevDataInfoRsp(AsnEmlGetInvDevDataInfoRsp another)
    {
        super();
        copy(another);
    }
    
}
