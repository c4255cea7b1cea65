/*
 * Typed list of AsnAddPoolResult entries, which AsnConfNetconfResp carries to report results for
 * several devices at once.
 */
package com.huawei.vmf.nemgr.asn.netconf;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnAddPoolResultLst extends BaseFStructList<AsnAddPoolResult> {

    private static final long serialVersionUID = 1L;

    public AsnAddPoolResultLst() {
    }

    public AsnAddPoolResultLst(AsnAddPoolResultLst inputStruct) {
        copy(inputStruct);
    }
}
