/*
 * List of BigInteger circuit pack type values built on BaseFStructList, with a copy constructor
 * that delegates to the inherited copy.
 */
package com.huawei.trans.fasn.asn_common.ems_common;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnCircuitPackTypeList extends BaseFStructList<BigInteger> {
    private static final long serialVersionUID = 3900367185697836806L;

    public AsnCircuitPackTypeList() {

    }

    public AsnCircuitPackTypeList(AsnCircuitPackTypeList in) {
        copy(in);
    }
}
