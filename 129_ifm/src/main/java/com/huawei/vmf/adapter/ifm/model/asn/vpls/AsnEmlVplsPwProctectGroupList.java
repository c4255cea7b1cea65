/*
 * List of AsnEmlVplsPwProctectGroup entries; the no-arg constructor gives an empty list and the
 * copy constructor passes the source to copy(other).
 */
package com.huawei.vmf.adapter.ifm.model.asn.vpls;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * AsnEmlVplsPwProctectGroupList PW保护组列表
 * AsnEmlVplsPwProctectGroupList
 * 
 */

public class AsnEmlVplsPwProctectGroupList extends
        BaseFStructList<AsnEmlVplsPwProctectGroup> {

    /**
     * Serialization version ID, checked by Java when instances are deserialized.
     */
    private static final long serialVersionUID = -7869811467014412050L;

    public AsnEmlVplsPwProctectGroupList()
    {
        super();
    }

    public AsnEmlVplsPwProctectGroupList(AsnEmlVplsPwProctectGroupList other)
    {
        this.copy(other);
    }

}
