/*
 * Typed list of VSI traffic-statistics entries, held by the full VSI record. The list starts empty
 * there.
 */
package com.huawei.vmf.adapter.ifm.model.asn.vpls;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnEmlVplsVsiTrafficStatisticInfoList extends BaseFStructList<AsnEmlVplsVsiTrafficStatisticInfo>{
    /**
     * This fixed id is what Java serialization checks.
     */
    private static final long serialVersionUID = -86372907795229761L;

    public AsnEmlVplsVsiTrafficStatisticInfoList()
    {
        super();
    }
    
    public AsnEmlVplsVsiTrafficStatisticInfoList(AsnEmlVplsVsiTrafficStatisticInfoList objcopy)
    {
        super();
        this.copy(objcopy);
    }
}
