/*
 * Carries four BigInteger values, neID, userID, missionID and slotID, in one flat structure whose
 * copying is inherited from BaseFStruct.
 */
package com.huawei.trans.asn.serviceview;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnBoardPathViewReq extends BaseFStruct
{
    /**
     * ne ID
     */
    public BigInteger neID;
    
    /**
     * user ID
     */
    public BigInteger userID;
    
    /**
     * ID for request
     */
    public BigInteger missionID;
    
    /**
     * slot ID
     */
    public BigInteger slotID;
    
    /**
     * All four fields stay null until the caller assigns them.
     */
    public AsnBoardPathViewReq()
    {
        
    }
    
    public AsnBoardPathViewReq(AsnBoardPathViewReq other)
    {
        copy(other);
    }
}
