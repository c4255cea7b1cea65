/*
 * Two BigInteger fields, vbLPID and hubSpoken, plus a per-entry AsnSingleReturn result created at
 * construction; the two numbers stay null until assigned or copied.
 */
package com.huawei.trans.fasn.asn_ip.ems_ip_service;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnVBLPAttr extends BaseFStruct {
    public java.math.BigInteger vbLPID;
    public java.math.BigInteger hubSpoken;
    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnVBLPAttr() {
    }
    public AsnVBLPAttr(AsnVBLPAttr arg) {
        copy(arg);
    }
}
