/*
 * Per-network-element outcome: a network element ID together with a numeric error code, both null
 * until assigned.
 */
package com.huawei.trans.fasn.asn_common.ems_common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnNeResult extends BaseFStruct {
    public BigInteger neID; // t_Long
    public BigInteger errorCode; // t_Long

    public AsnNeResult() {

    }

    public AsnNeResult(AsnNeResult in) {
        copy(in);
    }
}
