/*
 * Carries a neID and a single AsnSubrackInfo, unlike AsnAddSubracksNtfToC, which carries a whole
 * AsnSubrackInfoList.
 */
package com.huawei.trans.asn.topo.chassisview;

import com.huawei.trans.asn.base.data.configuration.AsnSubrackInfo;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * Delete Subrack
 *
 */
@NiClass
public class AsnDelSubrackNtfToC extends BaseFStruct
{
    /**nodeID
     */
    public BigInteger neID;
    
    /**Subrack Information
     */
    public AsnSubrackInfo subrackInfo = new AsnSubrackInfo();
    
     /**
      * neID starts null, and subrackInfo is created empty by its initializer.
      */
     public AsnDelSubrackNtfToC()
    {
        
    }
    
    public AsnDelSubrackNtfToC(AsnDelSubrackNtfToC other)
    {
        copy(other);
    }
}
