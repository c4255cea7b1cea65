/*
 * List of AsnEmlVplsIfTrafficPolicyInfo entries, allocated empty by each AsnEmlVplsIfInfo
 * constructor; the copy constructor hands the source to copy(other).
 */
package com.huawei.vmf.adapter.ifm.model.asn.vpls;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * AsnEmlVplsIfTrafficPolicyInfoList
 * AsnEmlVplsIfTrafficPolicyInfoList
 * 
 */

public class AsnEmlVplsIfTrafficPolicyInfoList extends
        BaseFStructList<AsnEmlVplsIfTrafficPolicyInfo> {

    /**
     * Serialization version ID, checked by Java when instances are deserialized.
     */
    private static final long serialVersionUID = -3802043897138220072L;

    public AsnEmlVplsIfTrafficPolicyInfoList()
    {
        super();
    }

    public AsnEmlVplsIfTrafficPolicyInfoList(AsnEmlVplsIfTrafficPolicyInfoList other)
    {
        this.copy(other);
    }

}
