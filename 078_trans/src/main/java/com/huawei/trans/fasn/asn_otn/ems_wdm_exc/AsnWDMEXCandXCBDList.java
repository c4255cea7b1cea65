/*
 * Typed list of AsnWDMEXCandXCBD entries; Java serialization compares serialVersionUID with the
 * stream, so changing it stops lists written with the old value from being read.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_exc;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnWDMEXCandXCBDList extends BaseFStructList<AsnWDMEXCandXCBD> {
    private static final long serialVersionUID = 4605740714693622090L;

    public AsnWDMEXCandXCBDList() {
        super();
    }

    public AsnWDMEXCandXCBDList(AsnWDMEXCandXCBDList arg) {
        copy(arg);
    }
}
