/*
 * Typed list of VSI base records, used by the full VSI record for its bound service VSIs.
 */
package com.huawei.vmf.adapter.ifm.model.asn.vpls;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnEmlVplsVsiBaseList extends BaseFStructList<AsnEmlVplsVsiBase>{
    /**
     * Java serialization checks this fixed id, so changing it stops earlier serialized lists from
     * reading back.
     */
    private static final long serialVersionUID = -7868812218216927446L;

    public AsnEmlVplsVsiBaseList()
    {
        super();
    }
    
    public AsnEmlVplsVsiBaseList(AsnEmlVplsVsiBaseList objcopy)
    {
        super();
        this.copy(objcopy);
    }
}
