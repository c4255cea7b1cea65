/*
 * List of AsnCommuNeData entries that serves as the data list of the conditional NE data reply. It
 * adds only constructors and a version constant.
 */
package com.huawei.trans.asn.dcn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnCommuGetNeDataCondRspSeqOf extends BaseFStructList<AsnCommuNeData> {
    private static final long serialVersionUID = -5595109957179044659L;

    public AsnCommuGetNeDataCondRspSeqOf() {
    }

    public AsnCommuGetNeDataCondRspSeqOf(AsnCommuGetNeDataCondRspSeqOf friend) {
        copy(friend);
    }
}
