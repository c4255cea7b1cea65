package com.huawei.trans.asn.topo.chassisview;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * Get the List of Subracks for a Network Element
 *
 */
@NiClass
public class AsnGetNeSubrackListReq extends BaseFStruct
{
    /**User ID
     */
    public BigInteger userID;
    /**nodeID
     */
    public BigInteger neID;
     /**
      * Requests every subrack of one network element; the request has no filter.
      */
     public AsnGetNeSubrackListReq()
    {
        
    }
    
    public AsnGetNeSubrackListReq(AsnGetNeSubrackListReq other)
    {
        // The copy constructor delegates to the base class copy.
        copy(other);
    }

}
