/*
 * BigInteger list type used for the periodList field of the current-data filter.
 */
package com.huawei.trans.fasn.asn_perform.ems_service_perform;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@SuppressWarnings("serial")
@NiClass
public class AsnServicePfmCurDataFilterSeqOf1 extends BaseFStructList<BigInteger> {

    /**
     * Pins the serialization version; a change breaks deserialization of instances written with
     * the old value.
     */
    private static final long serialVersionUID = 2093869196239971828L;

    public AsnServicePfmCurDataFilterSeqOf1() {
    }

    public AsnServicePfmCurDataFilterSeqOf1(AsnServicePfmCurDataFilterSeqOf1 that) {
        super();
        this.copy(that);
    }

}
