/*
 * Combines an AsnSingleReturn result with an AsnSubrackInfoList, the same list type that
 * AsnAddSubracksReq and AsnAddSubracksNtfToC carry.
 */
package com.huawei.trans.asn.topo.chassisview;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.trans.asn.base.data.configuration.AsnSubrackInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Get the List of Subracks for a Network Element
 *
 */
@NiClass
public class AsnGetNeSubrackListRsp extends BaseFStruct
{
    /**Return Result
     */
    public AsnSingleReturn result = new AsnSingleReturn();
    
    /**Subrack List
     */
    public AsnSubrackInfoList subrackInfoList = new AsnSubrackInfoList();
    
     /**
      * Both members come from field initializers, so neither is null after construction.
      */
     public AsnGetNeSubrackListRsp()
    {
        
    }
    
    public AsnGetNeSubrackListRsp(AsnGetNeSubrackListRsp other)
    {
        // Nested members already exist when the inherited copy is applied.
        copy(other);
    }
}
