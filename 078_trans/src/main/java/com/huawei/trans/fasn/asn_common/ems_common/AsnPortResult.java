/*
 * Per-port outcome: the port's network element, slot and port IDs with an AsnSingleReturn result
 * that starts as an empty instance, so only the IDs begin null.
 */
package com.huawei.trans.fasn.asn_common.ems_common;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnPortResult extends BaseFStruct {
    public BigInteger neID; // t_Long
    public BigInteger slotID; // t_Long
    public BigInteger portID; // t_Long
    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnPortResult() {

    }

    public AsnPortResult(AsnPortResult in) {
        copy(in);
    }
}
