/*
 * Typed list of AsnVBLPAttr entries, held by each AsnVBLP as vbLPAttr; the explicit
 * serialVersionUID pins its serialization identity.
 */
package com.huawei.trans.fasn.asn_ip.ems_ip_service;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnVBLPAttrList extends BaseFStructList<AsnVBLPAttr> {
    private static final long serialVersionUID = 8742986902231793727L;
    public AsnVBLPAttrList() {
    }
    public AsnVBLPAttrList(AsnVBLPAttrList arg) {
        copy(arg);
    }
}
