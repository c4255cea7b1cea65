/*
 * Ordered list of AsnEmsObjRet entries, each pairing an object ID and its parent object ID with a
 * numeric return value.
 */
package com.huawei.commextend.frameutil.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnEmsLstObjRet extends BaseFStructList<AsnEmsObjRet> {
    private static final long serialVersionUID = -5249734549581183587L;

    public AsnEmsLstObjRet() {
    }

    public AsnEmsLstObjRet(AsnEmsLstObjRet arg) {
        this.copy(arg);
    }
}
