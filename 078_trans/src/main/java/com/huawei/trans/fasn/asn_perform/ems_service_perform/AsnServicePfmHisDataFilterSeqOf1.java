/*
 * BigInteger list type for the periodList field of the history-data filter.
 */
package com.huawei.trans.fasn.asn_perform.ems_service_perform;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@SuppressWarnings("serial")
@NiClass
public class AsnServicePfmHisDataFilterSeqOf1 extends BaseFStructList<BigInteger> {

    /**
     * Serialization version for this list; keep it stable across changes.
     */
    private static final long serialVersionUID = 3326181175174265076L;

    public AsnServicePfmHisDataFilterSeqOf1() {
    }

    public AsnServicePfmHisDataFilterSeqOf1(AsnServicePfmHisDataFilterSeqOf1 that) {
        super();
        this.copy(that);
    }

}
