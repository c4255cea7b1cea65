/*
 * Request naming one user and one network element; both BigInteger IDs are null until assigned.
 */
package com.huawei.trans.fasn.asn_common.ems_common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnNEReq extends BaseFStruct {
    public BigInteger userID; // t_Long
    public BigInteger neID; // t_Long

    public AsnNEReq() {

    }

    public AsnNEReq(AsnNEReq in) {
        copy(in);
    }
}
