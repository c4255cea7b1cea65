/*
 * Overall AsnSingleReturn plus an AsnVBLPList; each AsnVBLPAttr nested in that list also carries a
 * result, giving per-attribute status under the top-level one.
 */
package com.huawei.trans.fasn.asn_ip.ems_ip_service;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSetVBLPAttrRsp extends BaseFStruct {
    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnVBLPList vbLPList = new AsnVBLPList();
    public AsnSetVBLPAttrRsp() {
    }
    public AsnSetVBLPAttrRsp(AsnSetVBLPAttrRsp arg) {
        copy(arg);
    }
}
