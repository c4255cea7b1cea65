/*
 * Typed list of AsnTTIValue entries that AsnGetTTIRsp returns as ttiValueList. The copy
 * constructor fills it from another list through the inherited copy.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_tti;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * message type AsnTTIValueList
 */
@NiClass
public class AsnTTIValueList extends BaseFStructList<AsnTTIValue>{
    private static final long serialVersionUID = 3488095721017973850L;

    public AsnTTIValueList() {
    }

    public AsnTTIValueList(final AsnTTIValueList arg) {
        this.copy(arg);
    }
}
