/*
 * Typed list of AsnfdbVlanErr entries, held as seterrlist by AsnSetVlanMaxMacRsp; the explicit
 * serialVersionUID fixes the identity of its serialized form.
 */
package com.huawei.trans.fasn.asn_ip.ems_ip_fdb;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnfdbVlanErrList extends BaseFStructList<AsnfdbVlanErr> {
    private static final long serialVersionUID = 8085688727507330545L;
    public AsnfdbVlanErrList() {
    }
    public AsnfdbVlanErrList(AsnfdbVlanErrList arg) {
        copy(arg);
    }
}
