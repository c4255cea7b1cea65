/*
 * Per-device error entry collected in AsnErrInfoInvList. It has a mandatory error code and device
 * ID, and a reason as bytes, which is the only @Optional field and carries index 4.
 */
package com.huawei.vmf.adaptor.inventory.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnErrInfoInv extends BaseFStruct
{
    
    /** 0 */
    public BigInteger iErrCode;
    
    /** 1 */
    public BigInteger iDevID;
    
    /** 4 */
    @Optional(4)
    public byte[] poStrReason;
    
    public AsnErrInfoInv()
    {
        super();
    }
    
    public AsnErrInfoInv(AsnErrInfoInv another)
    {
        super();
        copy(another);
    }
    
}
