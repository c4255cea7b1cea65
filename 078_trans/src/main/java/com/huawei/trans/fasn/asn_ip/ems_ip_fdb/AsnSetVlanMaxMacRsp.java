/*
 * Holds a list of AsnfdbVlanErr entries beside an overall AsnSingleReturn; both start as fresh
 * objects, so neither is null on a default-constructed instance.
 */
package com.huawei.trans.fasn.asn_ip.ems_ip_fdb;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSetVlanMaxMacRsp extends BaseFStruct {
    public AsnfdbVlanErrList seterrlist = new AsnfdbVlanErrList();
    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnSetVlanMaxMacRsp() {
    }
    public AsnSetVlanMaxMacRsp(AsnSetVlanMaxMacRsp arg) {
        copy(arg);
    }
}
