/*
 * Holds an overall AsnSingleReturn together with an AsnMacContentList whose AsnMacContent entries
 * each carry their own result, so status exists both for the whole message and per entry.
 */
package com.huawei.trans.fasn.asn_ip.ems_ip_service;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSetMacContentRsp extends BaseFStruct {
    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnMacContentList macConList = new AsnMacContentList();
    public AsnSetMacContentRsp() {
    }
    public AsnSetMacContentRsp(AsnSetMacContentRsp arg) {
        copy(arg);
    }
}
