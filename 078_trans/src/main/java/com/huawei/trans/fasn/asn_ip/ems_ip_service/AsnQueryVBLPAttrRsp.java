/*
 * Holds an overall AsnSingleReturn and an AsnVBLPList, the same two members as AsnSetVBLPAttrRsp;
 * each is created at construction, so neither is null on a new instance.
 */
package com.huawei.trans.fasn.asn_ip.ems_ip_service;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnQueryVBLPAttrRsp extends BaseFStruct {
    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnVBLPList vbLPList = new AsnVBLPList();
    public AsnQueryVBLPAttrRsp() {
    }
    public AsnQueryVBLPAttrRsp(AsnQueryVBLPAttrRsp arg) {
        copy(arg);
    }
}
