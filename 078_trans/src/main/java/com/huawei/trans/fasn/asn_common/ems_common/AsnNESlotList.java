/*
 * List of AsnNESlot pairs built on BaseFStructList; AsnBrdListReq uses it to name several boards
 * in one request.
 */
package com.huawei.trans.fasn.asn_common.ems_common;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnNESlotList extends BaseFStructList<AsnNESlot> {
    private static final long serialVersionUID = 5514089535584338248L;

    public AsnNESlotList() {

    }

    public AsnNESlotList(AsnNESlotList in) {
        copy(in);
    }
}
