/*
 * Typed list of AsnVBLP entries, held as vbLPList by AsnSetVBLPAttrReq, AsnSetVBLPAttrRsp and
 * AsnQueryVBLPAttrRsp.
 */
package com.huawei.trans.fasn.asn_ip.ems_ip_service;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnVBLPList extends BaseFStructList<AsnVBLP> {
    private static final long serialVersionUID = -7349382366169241711L;
    public AsnVBLPList() {
    }
    public AsnVBLPList(AsnVBLPList arg) {
        copy(arg);
    }
}
