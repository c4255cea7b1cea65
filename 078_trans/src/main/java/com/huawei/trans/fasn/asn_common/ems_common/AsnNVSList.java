/*
 * List of name/value string pairs built on BaseFStructList; both modify requests here use it for
 * their extra attributes.
 */
package com.huawei.trans.fasn.asn_common.ems_common;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnNVSList extends BaseFStructList<AsnNameAndValueString> {
    private static final long serialVersionUID = 7871365358491950297L;

    public AsnNVSList() {

    }

    public AsnNVSList(AsnNVSList in) {
        copy(in);
    }
}
