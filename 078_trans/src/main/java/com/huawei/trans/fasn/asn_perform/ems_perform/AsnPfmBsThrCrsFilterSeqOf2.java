/*
 * List of BigInteger extension-type values used as exTypeList in AsnPfmBsThrCrsFilter. It adds no
 * behaviour to BaseFStructList.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 扩展类型
 */
@NiClass
public class AsnPfmBsThrCrsFilterSeqOf2 extends BaseFStructList<BigInteger>{
    /**
     * Fixed serialization version; changing it breaks reading instances serialized with the old
     * value.
     */
    private static final long serialVersionUID = -8129118557782185894L;

    public AsnPfmBsThrCrsFilterSeqOf2() {
    }

    public AsnPfmBsThrCrsFilterSeqOf2(AsnPfmBsThrCrsFilterSeqOf2 o) {
        this.copy(o);
    }

}
