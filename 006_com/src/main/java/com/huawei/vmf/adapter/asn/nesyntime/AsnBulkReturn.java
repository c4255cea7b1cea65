/*
 * List of AsnOneReturn entries, held as partErrorCode or keyErrorCode by other types here; the
 * copy constructor hands its argument to the inherited copy.
 */
package com.huawei.vmf.adapter.asn.nesyntime;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnBulkReturn extends BaseFStructList<AsnOneReturn> {
    private static final long serialVersionUID = -7253644189193282752L;

    public AsnBulkReturn() {
    }

    public AsnBulkReturn(final AsnBulkReturn value) {
        copy(value);
    }

}
