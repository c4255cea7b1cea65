/*
 * Filter used by the current-data query, pairing a list of performance type numbers with a list of
 * period numbers.
 */
package com.huawei.trans.fasn.asn_perform.ems_service_perform;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@SuppressWarnings("serial")
@NiClass
public class AsnServicePfmCurDataFilter extends BaseFStruct {

    /**
     * Both lists are BigInteger lists created at construction, so an unfilled filter still holds
     * two lists rather than nulls.
     */
    public AsnServicePfmCurDataFilterSeqOf pfmType = new AsnServicePfmCurDataFilterSeqOf();

    public AsnServicePfmCurDataFilterSeqOf1 periodList = new AsnServicePfmCurDataFilterSeqOf1();

    public AsnServicePfmCurDataFilter() {
    }

    public AsnServicePfmCurDataFilter(AsnServicePfmCurDataFilter that) {
        super();
        this.copy(that);
    }

}
