/*
 * Holds a single BigInteger userID and no other selection fields.
 */
package com.huawei.trans.asn.staticdata;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetExtendBoardStaticDataReq extends BaseFStruct
{
    /**
     * 用户 ID
     */
    public BigInteger userID;
    
    /**
     * userID starts null until set.
     */
    public AsnGetExtendBoardStaticDataReq()
    {
        
    }
    
    public AsnGetExtendBoardStaticDataReq(AsnGetExtendBoardStaticDataReq other)
    {
        // The inherited copy does the work.
        copy(other);
    }
    
}
