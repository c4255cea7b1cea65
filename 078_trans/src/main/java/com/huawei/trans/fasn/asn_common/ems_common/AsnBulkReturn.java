/*
 * List of AsnOneReturn entries, each pairing an ID with its own result, built on BaseFStructList
 * with a copy constructor.
 */
package com.huawei.trans.fasn.asn_common.ems_common;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnBulkReturn extends BaseFStructList<AsnOneReturn> {
    private static final long serialVersionUID = -6755951928555882539L;

    public AsnBulkReturn() {

    }

    public AsnBulkReturn(AsnBulkReturn in) {
        copy(in);
    }
}
