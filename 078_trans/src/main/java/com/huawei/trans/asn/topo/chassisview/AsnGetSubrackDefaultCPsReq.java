/*
 * Carries only userID and neID, both BigInteger, with no slot or subrack selector.
 */
package com.huawei.trans.asn.topo.chassisview;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * Get Default Board Type
 *
 */
@NiClass
public class AsnGetSubrackDefaultCPsReq extends BaseFStruct
{
    /**User ID
     */
    public BigInteger userID;
    /**nodeID
     */
    public BigInteger neID;
    
     /**
      * Both fields start null until assigned.
      */
     public AsnGetSubrackDefaultCPsReq()
    {
        
    }
    
    public AsnGetSubrackDefaultCPsReq(AsnGetSubrackDefaultCPsReq other)
    {
        // Copying goes through the inherited copy method.
        copy(other);
    }
}
