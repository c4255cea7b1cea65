/*
 * Response to the optical power baseline request, laid out like the refresh response with an error
 * code and an error list. It adds strSetBaseLineTime as a byte array, and only lstErrInfo is
 * non-null after construction.
 */
package com.huawei.vmf.adaptor.inventory.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnSetOpticalPowerBaseLineRsp extends BaseFStruct
{
    
    /** 0 */
    public BigInteger iErrCode;
    
    /** 1 */
    public AsnErrInfoInvList lstErrInfo = new AsnErrInfoInvList();
    
    /** 2 */
    public byte[] strSetBaseLineTime;
    
    public AsnSetOpticalPowerBaseLineRsp()
    {
        super();
    }
    
    public AsnSetOpticalPowerBaseLineRsp(AsnSetOpticalPowerBaseLineRsp another)
    {
        super();
        copy(another);
    }
    
}
