/*
 * List of AsnPortIndex entries built on BaseFStructList, each naming one port by network element,
 * slot and port ID.
 */
package com.huawei.trans.fasn.asn_common.ems_common;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPortIndexList extends BaseFStructList<AsnPortIndex> {
    private static final long serialVersionUID = 8595897551501408116L;

    public AsnPortIndexList() {

    }

    public AsnPortIndexList(AsnPortIndexList in) {
        copy(in);
    }
}
