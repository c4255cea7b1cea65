/*
 * List of AsnEmlVplsMacAddressStaticInfo entries on BaseFStructList; it adds no behaviour beyond
 * its two constructors, and the copy constructor passes the source straight to copy(other).
 */
package com.huawei.vmf.adapter.ifm.model.asn.vpls;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * AsnEmlVplsMacAddressStaticInfoList mac地址静态信息列表
 * AsnEmlVplsMacAddressStaticInfoList
 * 
 */

public class AsnEmlVplsMacAddressStaticInfoList extends
        BaseFStructList<AsnEmlVplsMacAddressStaticInfo> {

    /**
     * Serialization version ID, checked by Java when instances are deserialized.
     */
    private static final long serialVersionUID = -1265914719334205572L;

    public AsnEmlVplsMacAddressStaticInfoList()
    {
        super();
    }

    public AsnEmlVplsMacAddressStaticInfoList(AsnEmlVplsMacAddressStaticInfoList other)
    {
        this.copy(other);
    }

}
