/*
 * Response to the optical data refresh: an overall error code, null until set, and an
 * AsnErrInfoInvList of errors that starts empty. The baseline response reuses this layout and adds
 * a time field.
 */
package com.huawei.vmf.adaptor.inventory.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnRefreshDevOpticalDataRsp extends BaseFStruct
{
    
    /** 0 */
    public BigInteger iErrCode;
    
    /** 1 */
    public AsnErrInfoInvList lstErrInfo = new AsnErrInfoInvList();
    
    public AsnRefreshDevOpticalDataRsp()
    {
        super();
    }
    
    public AsnRefreshDevOpticalDataRsp(AsnRefreshDevOpticalDataRsp another)
    {
        super();
        copy(another);
    }
    
}
