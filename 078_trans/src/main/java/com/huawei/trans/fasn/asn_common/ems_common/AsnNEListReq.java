/*
 * Request from one user about several network elements, carried as an AsnNEIDList that starts
 * empty; the user ID stays null until set.
 */
package com.huawei.trans.fasn.asn_common.ems_common;

import com.huawei.trans.fasn.asn_util.asn_util.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnNEListReq extends BaseFStruct {
    public BigInteger userID; // t_Long
    public AsnNEIDList neList = new AsnNEIDList(); // l_Long

    public AsnNEListReq() {

    }

    public AsnNEListReq(AsnNEListReq in) {
        copy(in);
    }
}
