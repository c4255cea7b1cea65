/*
 * Response to a multi-element attribute set: an AsnSingleReturn result plus an AsnNeResultList
 * holding an id and error code per element, both non-null at construction.
 */
package com.huawei.trans.asn.ne.devicesearch;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSetMultiNEAttribRsp extends BaseFStruct
{
    public AsnSingleReturn result = new AsnSingleReturn();
    
    public AsnNeResultList idList = new AsnNeResultList();
    
    public AsnSetMultiNEAttribRsp()
    {
    }
    
    public AsnSetMultiNEAttribRsp(AsnSetMultiNEAttribRsp orig)
    {
        copy(orig);
    }
}
