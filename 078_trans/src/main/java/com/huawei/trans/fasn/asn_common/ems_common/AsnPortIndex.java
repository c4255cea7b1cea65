/*
 * Addresses one port by network element, slot and port ID, the same three keys that AsnPortResult
 * and AsnPortReq also carry.
 */
package com.huawei.trans.fasn.asn_common.ems_common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnPortIndex extends BaseFStruct {
    public BigInteger neID; // t_Long
    public BigInteger slotID; // t_Long
    public BigInteger portID; // t_Long

    public AsnPortIndex() {

    }

    public AsnPortIndex(AsnPortIndex in) {
        copy(in);
    }
}
