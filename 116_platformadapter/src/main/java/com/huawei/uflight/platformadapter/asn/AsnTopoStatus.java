/*
 * Status list of AsnSeviceState entries, used as the oStatus field of AsnSubmapTab.
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnTopoStatus extends BaseFStructList<AsnSeviceState> {
    private static final long serialVersionUID = 5633574604220850077L;

    public AsnTopoStatus() {
    }


    /**
     * Copies the entries of src into this list through copy.
     */
    public AsnTopoStatus(AsnTopoStatus src) {
        this.copy(src);
    }
}
