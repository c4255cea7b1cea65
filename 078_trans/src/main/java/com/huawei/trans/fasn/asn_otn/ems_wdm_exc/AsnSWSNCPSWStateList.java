/*
 * Typed list of AsnSWSNCPSWState entries; the copy constructor fills the new list from arg through
 * the inherited copy.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_exc;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSWSNCPSWStateList extends BaseFStructList<AsnSWSNCPSWState> {
    private static final long serialVersionUID = -6768188174354874168L;

    public AsnSWSNCPSWStateList() {
        super();
    }

    public AsnSWSNCPSWStateList(AsnSWSNCPSWStateList arg) {
        copy(arg);
    }
}
