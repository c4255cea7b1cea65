/*
 * Request identifying one port by user, network element, slot and port ID; all four BigInteger
 * fields are null until the caller sets them.
 */
package com.huawei.trans.fasn.asn_common.ems_common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnPortReq extends BaseFStruct {
    public BigInteger userID; // t_Long
    public BigInteger neID; // t_Long
    public BigInteger slotID; // t_Long
    public BigInteger portID; // t_Long

    public AsnPortReq() {

    }

    public AsnPortReq(AsnPortReq in) {
        copy(in);
    }
}
