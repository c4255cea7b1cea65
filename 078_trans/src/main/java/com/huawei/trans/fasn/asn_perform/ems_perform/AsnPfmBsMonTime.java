/*
 * Monitoring-time record for one element. It holds a required neID and period, optional start and
 * stop times, and a result that starts as a fresh AsnSingleReturn, so the result is non-null on
 * construction.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.trans.fasn.asn_util.asn_util.AsnDateTimeType;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * 基站监控时间
 */
@NiClass
public class AsnPfmBsMonTime extends BaseFStruct {

    /**
     * Has no initializer, so it is null until the caller sets it; the same holds for period.
     */
    public BigInteger neID;

    public BigInteger period;

    /** 启动时间 */
    @Optional(value = 1, tagClass = 2)
    public AsnDateTimeType startTime;

    /** 停止时间 */
    @Optional(value = 2, tagClass = 2)
    public AsnDateTimeType stopTime;

    /** 操作结果 */
    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnPfmBsMonTime() {
    }

    /**
     * Copy constructor; the new object gets its field values through the inherited copy method.
     */
    public AsnPfmBsMonTime(AsnPfmBsMonTime o) {
        this.copy(o);
    }

}
