/*
 * List type of AsnNeResult entries, used by AsnSetMultiNEAttribRsp as its idList of per-element
 * outcomes.
 */
package com.huawei.trans.asn.ne.devicesearch;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnNeResultList extends BaseFStructList<AsnNeResult>
{
    private static final long serialVersionUID = 5978572871437504649L;
    
    public AsnNeResultList()
    {
    }
    
    public AsnNeResultList(AsnNeResultList orig)
    {
        copy(orig);
    }
}
