/*
 * BigInteger list type for the processIDList field of the current-data request.
 */
package com.huawei.trans.fasn.asn_perform.ems_service_perform;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@SuppressWarnings("serial")
@NiClass
public class AsnServicePfmGetCurDataReqSeqOf extends BaseFStructList<BigInteger> {

    /**
     * Version stamp for Java serialization; altering it invalidates previously serialized forms.
     */
    private static final long serialVersionUID = 1847295218783320790L;

    public AsnServicePfmGetCurDataReqSeqOf() {
    }

    public AsnServicePfmGetCurDataReqSeqOf(AsnServicePfmGetCurDataReqSeqOf that) {
        super();
        this.copy(that);
    }

}
