/*
 * Typed list of AsnDCConnMode entries that starts empty. The copy constructor fills it from
 * another list through the inherited copy.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnDCConnModeList extends BaseFStructList<AsnDCConnMode> {
    private static final long serialVersionUID = 3941357676515944281L;

    public AsnDCConnModeList() {
        super();
    }

    public AsnDCConnModeList(AsnDCConnModeList obj) {
        copy(obj);
    }
}
