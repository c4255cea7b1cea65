/*
 * List of BigInteger main-type values used as mainTypeList in AsnPfmBsUATFilter. It adds no
 * behaviour to BaseFStructList.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * UAT主功能类型列表
 */
@NiClass
public class AsnPfmBsUATFilterSeqOf extends BaseFStructList<BigInteger>{
    /**
     * Fixed serialization version; changing it breaks reading instances serialized with the old
     * value.
     */
    private static final long serialVersionUID = 8081132475177689948L;

    public AsnPfmBsUATFilterSeqOf() {
    }

    public AsnPfmBsUATFilterSeqOf(AsnPfmBsUATFilterSeqOf o) {
        this.copy(o);
    }

}
