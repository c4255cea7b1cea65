/*
 * Typed list of AsnPfmBsMonTime records, which AsnPfmGetBsMonTimeRsp carries as its monTimeList.
 * It adds no state beyond BaseFStructList.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 基站启动停止时间列表
 */
@NiClass
public class AsnPfmBsMonTimeList extends BaseFStructList<AsnPfmBsMonTime> {
    private static final long serialVersionUID = 762327528357142527L;

    public AsnPfmBsMonTimeList() {
    }

    /**
     * Copy constructor that delegates to the inherited copy method.
     */
    public AsnPfmBsMonTimeList(AsnPfmBsMonTimeList o) {
        this.copy(o);
    }

}
