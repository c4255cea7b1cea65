/*
 * List of BigInteger report-period values used as periodList in AsnPfmBsThrCrsFilter. It adds no
 * behaviour to BaseFStructList.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 指标上报周期列表
 */
@NiClass
public class AsnPfmBsThrCrsFilterSeqOf3 extends BaseFStructList<BigInteger>{
    /**
     * Fixed serialization version; changing it breaks reading instances serialized with the old
     * value.
     */
    private static final long serialVersionUID = 5765380393508211322L;

    public AsnPfmBsThrCrsFilterSeqOf3() {
    }

    public AsnPfmBsThrCrsFilterSeqOf3(AsnPfmBsThrCrsFilterSeqOf3 o) {
        this.copy(o);
    }

}
