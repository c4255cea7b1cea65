/*
 * Carries userID, neID and an AsnSubrackInfoList; the list comes from a field initializer, so it
 * can be filled directly after construction.
 */
package com.huawei.trans.asn.topo.chassisview;

import com.huawei.trans.asn.base.data.configuration.AsnSubrackInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * Add a Subrack
 *
 */
@NiClass
public class AsnAddSubracksReq extends BaseFStruct
{
    /**User ID
     */
    public BigInteger userID;
    /**nodeID
     */
    public BigInteger neID;
    
    /**List of added subracks
     */
    public AsnSubrackInfoList subrackInfoList = new AsnSubrackInfoList();
    
     /**
      * userID and neID start null.
      */
     public AsnAddSubracksReq()
    {
        
    }
    
    public AsnAddSubracksReq(AsnAddSubracksReq other)
    {
        // Field initializers run before copy(other), so the list already exists when the inherited
        // copy is applied.
        copy(other);
    }
}
