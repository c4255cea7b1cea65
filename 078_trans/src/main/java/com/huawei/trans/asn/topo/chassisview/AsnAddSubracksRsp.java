/*
 * Holds an AsnSingleReturn result next to an AsnSubrackErrInfoList, keeping an overall result and
 * a list of error entries in one structure.
 */
package com.huawei.trans.asn.topo.chassisview;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Add a Subrack
 *
 */
@NiClass
public class AsnAddSubracksRsp extends BaseFStruct
{

    /**result
     */
    public AsnSingleReturn result = new AsnSingleReturn();
    /**list of errors
     */
    public AsnSubrackErrInfoList errInfoList = new AsnSubrackErrInfoList();
    
     /**
      * Neither member is null after construction, as both come from field initializers.
      */
     public AsnAddSubracksRsp()
    {
        
    }
    
    public AsnAddSubracksRsp(AsnAddSubracksRsp other)
    {
        copy(other);
    }
}
