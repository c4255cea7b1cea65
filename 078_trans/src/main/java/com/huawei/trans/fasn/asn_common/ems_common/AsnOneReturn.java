/*
 * One entry of AsnBulkReturn: an ID paired with its own AsnSingleReturn, which starts as an empty
 * instance while the ID starts null.
 */
package com.huawei.trans.fasn.asn_common.ems_common;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnOneReturn extends BaseFStruct {
    public BigInteger id; // t_Long
    public AsnSingleReturn ret = new AsnSingleReturn(); // t_SingleReturn

    public AsnOneReturn() {

    }

    public AsnOneReturn(AsnOneReturn in) {
        copy(in);
    }
}
