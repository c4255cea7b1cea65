/*
 * List of AsnNTPKeyAttr entries, held by AsnNEAccount as ntpKeyAttrList; the copy constructor
 * passes its argument to the inherited copy.
 */
package com.huawei.vmf.adapter.asn.nesyntime;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnNTPKeyAttrList extends BaseFStructList<AsnNTPKeyAttr> {
    private static final long serialVersionUID = -5717764879979999763L;

    public AsnNTPKeyAttrList() {
    }

    public AsnNTPKeyAttrList(final AsnNTPKeyAttrList value) {
        copy(value);
    }

}
