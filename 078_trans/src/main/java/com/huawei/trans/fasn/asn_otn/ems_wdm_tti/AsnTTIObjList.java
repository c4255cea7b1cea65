/*
 * Typed list of AsnTTIObj entries that AsnGetTTIReq sends as ttiObjList. The copy constructor
 * fills it from another list through the inherited copy.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_tti;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * message type AsnTTIObjList
 */
@NiClass
public class AsnTTIObjList extends BaseFStructList<AsnTTIObj>{
    private static final long serialVersionUID = -5975661446529650185L;

    public AsnTTIObjList() {
    }
    public AsnTTIObjList(final AsnTTIObjList arg) {
        this.copy(arg);
    }
}
