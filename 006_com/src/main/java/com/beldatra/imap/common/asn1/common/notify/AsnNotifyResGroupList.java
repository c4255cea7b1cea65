/*
 * List of AsnModifyResGroup entries; the no-argument constructor does nothing, and the copy
 * constructor passes its argument to the inherited copy method.
 */
package com.beldatra.imap.common.asn1.common.notify;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.query.AsnModifyResGroup;

public class AsnNotifyResGroupList extends BaseFStructList<AsnModifyResGroup> {

    private static final long serialVersionUID = 1170077023441693221L;

    public AsnNotifyResGroupList() {
    }

    public AsnNotifyResGroupList(AsnNotifyResGroupList value) {
        copy(value);
    }
}
