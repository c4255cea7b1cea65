/*
 * Typed list of VSI target entries, used as the target list of the full VSI record.
 */
package com.huawei.vmf.adapter.ifm.model.asn.vpls;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnEmlVplsVsiTargetList extends BaseFStructList<AsnEmlVplsVsiTargetInfo>{
    /**
     * Java serialization checks this fixed id, so it must not change.
     */
    private static final long serialVersionUID = -4622263030111326727L;

    public AsnEmlVplsVsiTargetList()
    {
        super();
    }
    
    public AsnEmlVplsVsiTargetList(AsnEmlVplsVsiTargetList objcopy)
    {
        super();
        this.copy(objcopy);
    }
}
