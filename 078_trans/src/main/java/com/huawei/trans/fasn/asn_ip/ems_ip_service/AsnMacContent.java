/*
 * Three BigInteger fields plus a per-entry AsnSingleReturn result; result is created at
 * construction and the numbers stay null, so each entry can carry both its values and its own
 * status.
 */
package com.huawei.trans.fasn.asn_ip.ems_ip_service;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnMacContent extends BaseFStruct {
    public java.math.BigInteger brgID;
    public java.math.BigInteger port;
    public java.math.BigInteger macCont;
    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnMacContent() {
    }
    public AsnMacContent(AsnMacContent arg) {
        copy(arg);
    }
}
