/*
 * Pairs an AsnSingleReturn result with a list of AsnVlanMacContent entries; both members are
 * created at construction, so neither is null on a default-constructed instance.
 */
package com.huawei.trans.fasn.asn_ip.ems_ip_fdb;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetVlanMaxMacRsp extends BaseFStruct {
    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnVlanMacContentList vlanMacList = new AsnVlanMacContentList();
    public AsnGetVlanMaxMacRsp() {
    }
    public AsnGetVlanMaxMacRsp(AsnGetVlanMaxMacRsp arg) {
        copy(arg);
    }
}
