/*
 * Combines an AsnSingleReturn result with an AsnSubrackStateInfoList, while AsnGetSubracksStateReq
 * sends an AsnSubrackIDList.
 */
package com.huawei.trans.asn.topo.chassisview;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Obtain the Status of the Subrack
 *
 */
@NiClass
public class AsnGetSubracksStateRsp extends BaseFStruct
{
    /**result
     */
    public AsnSingleReturn result = new AsnSingleReturn();
    
    /**Subrack ID Status list
     */
    public AsnSubrackStateInfoList subrackStateInfoList = new AsnSubrackStateInfoList();
    
     /**
      * Both members start non-null because of their field initializers.
      */
     public AsnGetSubracksStateRsp()
    {
        
    }
    
    public AsnGetSubracksStateRsp(AsnGetSubracksStateRsp other)
    {
        // Field initializers run before this call, so both members exist when the inherited copy
        // is applied.
        copy(other);
    }
}
