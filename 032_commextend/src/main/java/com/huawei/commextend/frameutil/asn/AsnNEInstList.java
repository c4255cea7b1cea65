/*
 * Ordered list of AsnNEInst entries; the copy constructor fills the new list from arg through
 * copy.
 */
package com.huawei.commextend.frameutil.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnNEInstList extends BaseFStructList<AsnNEInst> {
    private static final long serialVersionUID = 1189966846075679465L;

    public AsnNEInstList() {
    }

    public AsnNEInstList(AsnNEInstList arg) {
        this.copy(arg);
    }
}
