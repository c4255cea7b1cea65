/*
 * List of AsnManuRecoverSyncReqStrc records; its copy constructor passes the source list to the
 * inherited copy method.
 */
package com.beldatra.imap.common.asn1.common.license;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnManuRecoverSyncReqList extends BaseFStructList<AsnManuRecoverSyncReqStrc> {

    private static final long serialVersionUID = 496265706927100735L;

    public AsnManuRecoverSyncReqList() {
    }

    public AsnManuRecoverSyncReqList(AsnManuRecoverSyncReqList value) {
        copy(value);
    }
}
