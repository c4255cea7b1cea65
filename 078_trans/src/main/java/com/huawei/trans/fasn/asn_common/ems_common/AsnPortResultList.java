/*
 * List of AsnPortResult entries built on BaseFStructList, holding one result per port addressed by
 * network element, slot and port.
 */
package com.huawei.trans.fasn.asn_common.ems_common;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPortResultList extends BaseFStructList<AsnPortResult> {
    private static final long serialVersionUID = 6745363395138891756L;

    public AsnPortResultList() {

    }

    public AsnPortResultList(AsnPortResultList in) {
        copy(in);
    }
}
