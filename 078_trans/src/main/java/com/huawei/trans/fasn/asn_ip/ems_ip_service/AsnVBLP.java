/*
 * Groups a brgID with its AsnVBLPAttrList; the list is created at construction, while brgID stays
 * null until assigned or copied.
 */
package com.huawei.trans.fasn.asn_ip.ems_ip_service;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnVBLP extends BaseFStruct {
    public java.math.BigInteger brgID;
    public AsnVBLPAttrList vbLPAttr = new AsnVBLPAttrList();
    public AsnVBLP() {
    }
    public AsnVBLP(AsnVBLP arg) {
        copy(arg);
    }
}
