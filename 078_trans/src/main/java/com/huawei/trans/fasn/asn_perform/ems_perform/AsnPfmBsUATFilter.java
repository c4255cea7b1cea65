/*
 * Filter for a UAT query, used as the filter of AsnPfmGetBsUATReq. It holds a main-type list, an
 * end flag, and a start/end time window. The list and both times start as empty instances, and
 * only endFlag starts null.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.trans.fasn.asn_util.asn_util.AsnDateTimeType;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * UAT查询过滤条件
 */
@NiClass
public class AsnPfmBsUATFilter extends BaseFStruct {
    /** 主功能类型列表 */
    public AsnPfmBsUATFilterSeqOf mainTypeList = new AsnPfmBsUATFilterSeqOf();

    /**
     * 结束时间标志 NO 无具体的结束时间 YES 由endTime字段描述结束时间
     */
    public BigInteger endFlag;

    /** 开始时间 */
    public AsnDateTimeType startTime = new AsnDateTimeType();

    /** 结束时间 */
    public AsnDateTimeType endTime = new AsnDateTimeType();

    /**
     * Field initializers have already created mainTypeList, startTime and endTime by the time this
     * constructor body runs.
     */
    public AsnPfmBsUATFilter() {
    }

    public AsnPfmBsUATFilter(AsnPfmBsUATFilter o) {
        this.copy(o);
    }

}
