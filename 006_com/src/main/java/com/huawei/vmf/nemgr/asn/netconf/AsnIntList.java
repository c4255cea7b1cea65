/*
 * Typed list of BigInteger values, used by AsnNetconfReqForMutil as its objList; the copy
 * constructor fills it from another list.
 */
package com.huawei.vmf.nemgr.asn.netconf;

import com.huawei.u2020.frame.niclass.BaseFStructList;

import java.math.BigInteger;

public class AsnIntList extends BaseFStructList<BigInteger> {
    private static final long serialVersionUID = -7771086079867356536L;

    public AsnIntList() {
    }

    public AsnIntList(AsnIntList inputStruct) {
        copy(inputStruct);
    }
}
