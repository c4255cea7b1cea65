/*
 * List of AsnCommuNeData entries that serves as the data list of the NE data reply. It adds only
 * constructors and a version constant.
 */
package com.huawei.trans.asn.dcn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnCommuGetNeDataRspSeqOf extends BaseFStructList<AsnCommuNeData> {
    private static final long serialVersionUID = 1543265344853520147L;

    public AsnCommuGetNeDataRspSeqOf() {
    }

    public AsnCommuGetNeDataRspSeqOf(AsnCommuGetNeDataRspSeqOf friend) {
        copy(friend);
    }
}
