/*
 * Typed list of AsnV8PathViewObject elements, built on BaseFStructList, that serves as the payload
 * of AsnV8BoardPathViewRsp.
 */
package com.huawei.trans.asn.serviceview;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnV8PathViewObjectList extends BaseFStructList<AsnV8PathViewObject>
{
    /**
     * Fixed serialization identifier, so serialized forms keep matching while it stays unchanged.
     */
    private static final long serialVersionUID = -8873086401190441921L;
    
    public AsnV8PathViewObjectList()
    {
        
    }
    
    public AsnV8PathViewObjectList(AsnV8PathViewObjectList other)
    {
        copy(other);
    }
    
}
