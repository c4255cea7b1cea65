package com.huawei.trans.asn.topo.chassisview;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * Obtain the Status of the Subrack
 *
 */
@NiClass
public class AsnGetSubracksStateReq extends BaseFStruct
{
    /**User ID
     */
    public BigInteger userID;
    /**nodeID
     */
    public BigInteger neID;
    
    /**Subrack ID list
     */
    public AsnSubrackIDList subrackIDList = new AsnSubrackIDList();
    
     /**
      * Requests the state of the listed subracks; the list must be filled before sending.
      */
     public AsnGetSubracksStateReq()
    {
        
    }
    
    public AsnGetSubracksStateReq(AsnGetSubracksStateReq other)
    {
        // The copy constructor delegates to the base class copy.
        copy(other);
    }
}
