/*
 * List type of AsnSetOneNEAttrib entries; AsnSetMultiNEAttribReq holds one as its idList, and each
 * element encodes itself through its own serialize.
 */
package com.huawei.trans.asn.ne.devicesearch;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSetOneNEAttribList extends BaseFStructList<AsnSetOneNEAttrib>
{
    private static final long serialVersionUID = 554712686320311810L;
    
    public AsnSetOneNEAttribList()
    {
    }
    
    public AsnSetOneNEAttribList(AsnSetOneNEAttribList orig)
    {
        copy(orig);
    }
}
