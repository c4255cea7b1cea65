/*
 * BigInteger list type for the processIDList field of the history-data request.
 */
package com.huawei.trans.fasn.asn_perform.ems_service_perform;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@SuppressWarnings("serial")
@NiClass
public class AsnServicePfmGetHisDataReqSeqOf extends BaseFStructList<BigInteger> {

    /**
     * Serialization version identifier; changing it breaks compatibility with instances serialized
     * earlier.
     */
    private static final long serialVersionUID = -2226187314945124835L;

    public AsnServicePfmGetHisDataReqSeqOf() {
    }

    public AsnServicePfmGetHisDataReqSeqOf(AsnServicePfmGetHisDataReqSeqOf that) {
        super();
        this.copy(that);
    }

}
