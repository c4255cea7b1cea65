/*
 * Typed list of AsnEmlVplsVcInfo entries, used as the VC child list of the full VSI record. It
 * adds only a fixed serialization id and two constructors, one empty and one copying, to the
 * inherited list.
 */
package com.huawei.vmf.adapter.ifm.model.asn.vpls;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnEmlVplsVcInfoList extends BaseFStructList<AsnEmlVplsVcInfo>{
    private static final long serialVersionUID = 1758066111323104426L;

    public AsnEmlVplsVcInfoList()
    {
        super();
    }
    
    public AsnEmlVplsVcInfoList(AsnEmlVplsVcInfoList objcopy)
    {
        super();
        this.copy(objcopy);
    }
}
