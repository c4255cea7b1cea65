/*
 * Ordered list of AsnTMKEY2SVAL entries, held by AsnNodeTab as its optional asnKey2Val field.
 */
package com.huawei.commextend.frameutil.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnMAPTMKEY2SVAL extends BaseFStructList<AsnTMKEY2SVAL> {
    private static final long serialVersionUID = 3816379497429701031L;

    public AsnMAPTMKEY2SVAL() {
    }

    public AsnMAPTMKEY2SVAL(AsnMAPTMKEY2SVAL arg) {
        this.copy(arg);
    }
}
