/*
 * Pairs a vlanID with its own AsnSingleReturn setresult; setresult is created at construction,
 * while vlanID stays null until assigned or copied.
 */
package com.huawei.trans.fasn.asn_ip.ems_ip_fdb;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnfdbVlanErr extends BaseFStruct {
    public AsnSingleReturn setresult = new AsnSingleReturn();
    public java.math.BigInteger vlanID;
    public AsnfdbVlanErr() {
    }
    public AsnfdbVlanErr(AsnfdbVlanErr arg) {
        copy(arg);
    }
}
