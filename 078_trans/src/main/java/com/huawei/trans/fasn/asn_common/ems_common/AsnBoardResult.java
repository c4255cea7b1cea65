/*
 * Per-board outcome pairing a network element ID and a slot ID with an AsnSingleReturn; the IDs
 * start null and the result starts as an empty instance.
 */
package com.huawei.trans.fasn.asn_common.ems_common;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnBoardResult extends BaseFStruct {
    public BigInteger neID; // t_Long
    public BigInteger slotID; // t_Long
    public AsnSingleReturn result = new AsnSingleReturn(); // t_SingleReturn

    public AsnBoardResult() {

    }

    public AsnBoardResult(AsnBoardResult in) {
        copy(in);
    }
}
