/*
 * NiClass list whose elements are byte arrays; the copy constructor starts from an empty list and
 * fills it through the inherited copy(other).
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class ASNSTRINGS extends BaseFStructList<byte[]> {

    private static final long serialVersionUID = -904604552668522055L;

    public ASNSTRINGS() {
        super();
    }

    public ASNSTRINGS(ASNSTRINGS other) {
        super();
        this.copy(other);
    }

}
