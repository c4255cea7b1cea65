/*
 * Request naming one entity by user ID and by device, frame, slot, sub-slot and port numbers, the
 * same location fields that AsnEmlEntityInvResInfo reports. All six BigInteger fields are
 * mandatory and stay null until a caller sets them.
 */
package com.huawei.vmf.adaptor.inventory.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnEntityGetEntityResInfoReq extends BaseFStruct
{
    
    /** 0 */
    public BigInteger iUserID;
    
    /** 1 */
    public BigInteger iDevID;
    
    /** 2 */
    public BigInteger iFrameNum;
    
    /** 3 */
    public BigInteger iSlotNum;
    
    /** 4 */
    public BigInteger iSubSlotNum;
    
    /** 5 */
    public BigInteger iPortNum;
    
    public AsnEntityGetEntityResInfoReq()
    {
        super();
    }
    
    public AsnEntityGetEntityResInfoReq(AsnEntityGetEntityResInfoReq another)
    {
        super();
        copy(another);
    }
    
}
