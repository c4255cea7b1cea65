/*
 * BigInteger list type for the pfmType field of the history-data filter.
 */
package com.huawei.trans.fasn.asn_perform.ems_service_perform;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@SuppressWarnings("serial")
@NiClass
public class AsnServicePfmHisDataFilterSeqOf extends BaseFStructList<BigInteger> {

    /**
     * Pins the serialized form; a different value makes earlier serialized lists fail to load.
     */
    private static final long serialVersionUID = -7028750630235465876L;

    public AsnServicePfmHisDataFilterSeqOf() {
    }

    public AsnServicePfmHisDataFilterSeqOf(AsnServicePfmHisDataFilterSeqOf that) {
        super();
        this.copy(that);
    }

}
