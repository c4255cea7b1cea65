/*
 * List of AsnNeResult entries, carried as resultList by AsnSetNEAutoSyncRsp; the copy constructor
 * hands its argument to the inherited copy.
 */
package com.huawei.vmf.adapter.asn.nesyntime;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnNeResultList extends BaseFStructList<AsnNeResult> {
    private static final long serialVersionUID = -5498257915447619407L;

    public AsnNeResultList() {
    }

    public AsnNeResultList(final AsnNeResultList value) {
        copy(value);
    }

}
