/*
 * Reply with a result and a list of AsnPfmBsMonTime records. Each record also carries its own
 * result field, so the reply holds one result per element besides the overall one.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 获取基站监控时间回复
 */
@NiClass
public class AsnPfmGetBsMonTimeRsp extends BaseFStruct {
    /** 操作结果 */
    public AsnSingleReturn result = new AsnSingleReturn();

    /** 监控时间列表 */
    public AsnPfmBsMonTimeList monTimeList = new AsnPfmBsMonTimeList();

    public AsnPfmGetBsMonTimeRsp() {
    }

    /**
     * Copy constructor delegating to the inherited copy method.
     */
    public AsnPfmGetBsMonTimeRsp(AsnPfmGetBsMonTimeRsp o) {
        this.copy(o);
    }

}
