/*
 * Request naming several boards at once: a user ID plus a list of network-element/slot pairs,
 * which starts empty rather than null.
 */
package com.huawei.trans.fasn.asn_common.ems_common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnBrdListReq extends BaseFStruct {
    public BigInteger userID; // t_Long
    public AsnNESlotList boards = new AsnNESlotList(); // l_NESlot

    public AsnBrdListReq() {

    }

    public AsnBrdListReq(AsnBrdListReq in) {
        copy(in);
    }
}
