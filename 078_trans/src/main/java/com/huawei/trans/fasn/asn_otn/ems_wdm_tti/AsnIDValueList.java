/*
 * Typed list of AsnIDValue entries, held as valueList inside AsnTTIValue. The copy constructor
 * fills the new list from another one through the inherited copy.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_tti;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * message type AsnIDValueList
 */
@NiClass
public class AsnIDValueList extends BaseFStructList<AsnIDValue>{
    private static final long serialVersionUID = -4580057343939179467L;

    public AsnIDValueList() {
    }

    public AsnIDValueList(final AsnIDValueList arg) {
        this.copy(arg);
    }
}
