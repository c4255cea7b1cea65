/*
 * Filter for the history-data request that extends the current-data filter shape with a start time
 * and an end time bounding the query.
 */
package com.huawei.trans.fasn.asn_perform.ems_service_perform;

import com.huawei.trans.fasn.asn_util.asn_util.AsnDateTimeType;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@SuppressWarnings("serial")
@NiClass
public class AsnServicePfmHisDataFilter extends BaseFStruct {

    public AsnServicePfmHisDataFilterSeqOf pfmType = new AsnServicePfmHisDataFilterSeqOf();

    public AsnServicePfmHisDataFilterSeqOf1 periodList = new AsnServicePfmHisDataFilterSeqOf1();

    /**
     * Both time fields are AsnDateTimeType instances created here, as are the two lists, so no
     * field of a fresh filter is null.
     */
    public AsnDateTimeType startTime = new AsnDateTimeType();

    public AsnDateTimeType endTime = new AsnDateTimeType();

    public AsnServicePfmHisDataFilter() {
    }

    public AsnServicePfmHisDataFilter(AsnServicePfmHisDataFilter that) {
        super();
        this.copy(that);
    }

}
