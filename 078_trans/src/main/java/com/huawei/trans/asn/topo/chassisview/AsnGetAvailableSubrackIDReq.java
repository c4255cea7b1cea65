package com.huawei.trans.asn.topo.chassisview;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * Get Available Subrack ID
 *
 */
@NiClass
public class AsnGetAvailableSubrackIDReq extends BaseFStruct
{
    /**User ID
     */
    public BigInteger userID;
    /**nodeID
     */
    public BigInteger neID;
    
    /**List of subrack IDs to be checked
     */
    public AsnSubrackIDList subrackIDList = new AsnSubrackIDList();
    
     /**
      * Asks which of the listed subrack IDs are available; an empty list asks about none.
      */
     public AsnGetAvailableSubrackIDReq()
    {
        
    }
    
    public AsnGetAvailableSubrackIDReq(AsnGetAvailableSubrackIDReq other)
    {
        // The copy constructor delegates to the base class copy.
        copy(other);
    }
}
