/*
 * Request identifying one board by user, network element and slot ID; all three BigInteger fields
 * are null until assigned.
 */
package com.huawei.trans.fasn.asn_common.ems_common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnBrdReq extends BaseFStruct {
    public BigInteger userID; // t_Long
    public BigInteger neID; // t_Long
    public BigInteger slotID; // t_Long

    public AsnBrdReq() {

    }

    public AsnBrdReq(AsnBrdReq in) {
        copy(in);
    }
}
