/*
 * Carries a neID and an AsnSubrackInfoList, the same list type AsnAddSubracksReq sends, but
 * without a userID.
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
public class AsnAddSubracksNtfToC extends BaseFStruct
{
    /**nodeID
     */
    public BigInteger neID;
    
    /**List of added subracks
     */
    public AsnSubrackInfoList subrackInfoList = new AsnSubrackInfoList();
    
     /**
      * neID starts null, and the subrack list is created empty by its initializer.
      */
     public AsnAddSubracksNtfToC()
    {
        
    }
    
    public AsnAddSubracksNtfToC(AsnAddSubracksNtfToC other)
    {
        copy(other);
    }
}
