/*
 * Typed list of AsnPfmBsThreshold records. It adds no state beyond BaseFStructList.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 基站门限列表
 */
@NiClass
public class AsnPfmBsThresholdList extends BaseFStructList<AsnPfmBsThreshold>{
    /**
     * Fixed serialization version for this list type.
     */
    private static final long serialVersionUID = -938724369900465079L;

    public AsnPfmBsThresholdList() {
    }

    public AsnPfmBsThresholdList(AsnPfmBsThresholdList o) {
        this.copy(o);
    }

}
