/*
 * List of BigInteger sub-type values used as subTypeList in AsnPfmBsThrCrsFilter. It adds no
 * behaviour to BaseFStructList.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 子功能类型
 */
@NiClass
public class AsnPfmBsThrCrsFilterSeqOf1 extends BaseFStructList<BigInteger>{
    /**
     * Fixed serialization version; changing it breaks reading instances serialized with the old
     * value.
     */
    private static final long serialVersionUID = 8121134418851605811L;

    public AsnPfmBsThrCrsFilterSeqOf1() {
    }

    public AsnPfmBsThrCrsFilterSeqOf1(AsnPfmBsThrCrsFilterSeqOf1 o) {
        this.copy(o);
    }

}
