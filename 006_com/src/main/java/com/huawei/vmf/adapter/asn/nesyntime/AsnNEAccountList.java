/*
 * List of AsnNEAccount entries, used by the account requests and responses; the copy constructor
 * hands its argument to the inherited copy.
 */
package com.huawei.vmf.adapter.asn.nesyntime;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnNEAccountList extends BaseFStructList<AsnNEAccount> {
    private static final long serialVersionUID = -1008702895348157463L;

    public AsnNEAccountList() {
    }

    public AsnNEAccountList(final AsnNEAccountList value) {
        copy(value);
    }

}
