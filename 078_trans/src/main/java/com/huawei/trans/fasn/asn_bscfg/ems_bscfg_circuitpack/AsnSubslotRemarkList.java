/*
 * Typed list of AsnSubslotRemark entries built on BaseFStructList; the fixed serialVersionUID
 * keeps the serialized identity of the class stable.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpack;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSubslotRemarkList extends BaseFStructList<AsnSubslotRemark> {
    private static final long serialVersionUID = 3799157366779553899L;

    public AsnSubslotRemarkList() {
    }

    public AsnSubslotRemarkList(AsnSubslotRemarkList rsh) {
        copy(rsh);
    }
}
