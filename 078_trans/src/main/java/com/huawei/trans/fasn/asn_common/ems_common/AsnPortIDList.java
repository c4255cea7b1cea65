/*
 * List of Integer port IDs built on BaseFStructList, unlike the BigInteger ID fields used in the
 * structures here.
 */
package com.huawei.trans.fasn.asn_common.ems_common;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPortIDList extends BaseFStructList<Integer> {
    private static final long serialVersionUID = -7573890443113446176L;

    public AsnPortIDList() {

    }

    public AsnPortIDList(AsnPortIDList in) {
        copy(in);
    }
}
