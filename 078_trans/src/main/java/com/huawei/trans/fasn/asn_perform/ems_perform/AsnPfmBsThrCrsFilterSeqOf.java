/*
 * List of BigInteger main-type values used as mainTypeList in AsnPfmBsThrCrsFilter. It adds no
 * behaviour to BaseFStructList.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 主功能类型列表
 */
@NiClass
public class AsnPfmBsThrCrsFilterSeqOf extends BaseFStructList<BigInteger>{
    /**
     * Fixed serialization version; each of the four filter list classes keeps its own distinct
     * value.
     */
    private static final long serialVersionUID = -837111456803272426L;

    public AsnPfmBsThrCrsFilterSeqOf() {
    }

    public AsnPfmBsThrCrsFilterSeqOf(AsnPfmBsThrCrsFilterSeqOf o) {
        this.copy(o);
    }

}
