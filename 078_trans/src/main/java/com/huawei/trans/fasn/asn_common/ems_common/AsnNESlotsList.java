/*
 * List of AsnNESlots groups built on BaseFStructList, each entry holding one network element and
 * its slot IDs.
 */
package com.huawei.trans.fasn.asn_common.ems_common;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnNESlotsList extends BaseFStructList<AsnNESlots> {
    private static final long serialVersionUID = 3032624168174178431L;

    public AsnNESlotsList() {

    }

    public AsnNESlotsList(AsnNESlotsList in) {
        copy(in);
    }
}
