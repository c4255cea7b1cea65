/*
 * Typed list of AsnEmlVplsIfInfo entries built on BaseFStructList; the copy constructor passes the
 * source to copy(other).
 */
package com.huawei.vmf.adapter.ifm.model.asn.vpls;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * AsnEmlVplsIfInfoList
 * AsnEmlVplsIfInfoList
 * 
 */

public class AsnEmlVplsIfInfoList extends BaseFStructList<AsnEmlVplsIfInfo> {

    /**
     * If the list is serialized, Java uses this value to match class versions.
     */
    private static final long serialVersionUID = -2961247055834351601L;

    public AsnEmlVplsIfInfoList()
    {
        super();
    }

    public AsnEmlVplsIfInfoList(AsnEmlVplsIfInfoList other)
    {
        this.copy(other);
    }

}
