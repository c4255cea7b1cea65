/*
 * Filter for a threshold-crossing query. It holds four BigInteger lists (main type, sub type,
 * extension type and report period), an end flag, and a start/end time window. Every list and time
 * field starts as an empty instance, so only endFlag is null on a new filter. AsnPfmGetBsThrCrsReq
 * embeds it as its filter field.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.trans.fasn.asn_util.asn_util.AsnDateTimeType;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 基站门限越限查询过滤条件
 */
@NiClass
public class AsnPfmBsThrCrsFilter extends BaseFStruct {

    /** 主功能类型过滤条件 */
    public AsnPfmBsThrCrsFilterSeqOf mainTypeList = new AsnPfmBsThrCrsFilterSeqOf();

    /** 过滤条件：用于描述子功能类型。 */
    public AsnPfmBsThrCrsFilterSeqOf1 subTypeList = new AsnPfmBsThrCrsFilterSeqOf1();

    /** 过滤条件：用于描述扩展类型。 */
    public AsnPfmBsThrCrsFilterSeqOf2 exTypeList = new AsnPfmBsThrCrsFilterSeqOf2();

    /** 过滤条件：用于描述指标上报周期列表。 */
    public AsnPfmBsThrCrsFilterSeqOf3 periodList = new AsnPfmBsThrCrsFilterSeqOf3();

    /**
     * 结束时间标志
     * NO 无具体的结束时间
     * YES 由endTime字段指定具体结束时间
     */
    public BigInteger endFlag;

    /** 开始时间 */
    public AsnDateTimeType startTime = new AsnDateTimeType();

    /** 结束时间 */
    public AsnDateTimeType endTime = new AsnDateTimeType();

    /**
     * Leaves endFlag null. Because the field initializers run first, the four lists and both time
     * fields already exist when this constructor returns.
     */
    public AsnPfmBsThrCrsFilter() {
    }

    public AsnPfmBsThrCrsFilter(AsnPfmBsThrCrsFilter o) {
        // Fills this filter through the inherited copy method.
        this.copy(o);
    }

}
