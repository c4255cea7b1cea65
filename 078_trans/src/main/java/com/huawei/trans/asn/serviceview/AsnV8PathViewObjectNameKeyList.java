/*
 * Typed list of AsnV8PathViewObjectNameKey elements, used for both the peer node list and the
 * protection group list of AsnV8PathViewObject.
 */
package com.huawei.trans.asn.serviceview;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnV8PathViewObjectNameKeyList extends BaseFStructList<AsnV8PathViewObjectNameKey>
{
    /**
     * Fixed serialization identifier for this list type.
     */
    private static final long serialVersionUID = 5026331395024052460L;

    public AsnV8PathViewObjectNameKeyList()
    {
        
    }

    public AsnV8PathViewObjectNameKeyList(AsnV8PathViewObjectNameKeyList other)
    {
        copy(other);
    }
}
