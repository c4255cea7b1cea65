/*
 * Combines an AsnSingleReturn result with an AsnSubrackDefaultCPsList named subrackDefaultCPsList,
 * so the outcome and the list travel in one structure.
 */
package com.huawei.trans.asn.topo.chassisview;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Get Default Board Type
 *
 */
@NiClass
public class AsnGetSubrackDefaultCPsRsp extends BaseFStruct
{
    /**result
     */
    public AsnSingleReturn result = new AsnSingleReturn();
    
    /**Default Board List
     */
    public AsnSubrackDefaultCPsList subrackDefaultCPsList = new AsnSubrackDefaultCPsList();
    
     /**
      * Both members are created by field initializers and exist after construction.
      */
     public AsnGetSubrackDefaultCPsRsp()
    {
        
    }
    
    public AsnGetSubrackDefaultCPsRsp(AsnGetSubrackDefaultCPsRsp other)
    {
        // Field initializers run before this call, so both members exist when the inherited copy
        // is applied.
        copy(other);
    }
}
