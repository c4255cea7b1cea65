/*
 * Holds one historical performance record on top of ComContent: its period, value, validity flag
 * and end time, plus max/min event fields. It can be built from a raw PerformData, from an
 * instance and indicator ID, as a copy of another record, or from a stored PfmHistoryData. For
 * PfmHistoryData, the task name, raw value and NE validity flag are converted into the period,
 * encoded value and NMS flag. Equality, hash and ordering all extend the base with period and
 * endTime, so records for the same object and indicator are told apart by period and time slot.
 */
package com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper;

import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.PerformanceConst;
import com.huawei.trans.ptn.vmtperformance.impl.indicator.IndicatorValueMgr;
import com.huawei.trans.ptn.vmtperformance.impl.instance.InstancePara;
import com.huawei.trans.ptn.vmtperformance.impl.task.common.addzero.ComContent;
import com.huawei.trans.ptn.vmtperformance.model.PerformData;
import com.huawei.trans.ptn.vmtperformance.model.PfmHistoryData;

public class HisDataContent extends ComContent {
    public int period;
    public int vaild;
    public String value;
    public String endTime;

    public int maxEvtID;
    public String maxValue;
    public int minEvtID;
    public String minValue;

    public HisDataContent() {
        super();
    }

    public HisDataContent(PerformData mo, int period, String value, int vaild, String endTime) {
        super(mo);
        this.period = period;
        this.vaild = vaild;
        this.value = value;
        this.endTime = endTime;
    }

    public HisDataContent(InstancePara obj, int indicatorID, int period, String value, int vaild, String endTime) {
        super(obj, indicatorID);
        this.period = period;
        this.vaild = vaild;
        this.value = value;
        this.endTime = endTime;
    }

    /**
     * Copies the base fields, period, validity, value and end time; the max/min fields keep their
     * defaults.
     */
    public HisDataContent(HisDataContent content) {
        super(content);
        this.period = content.period;
        this.vaild = content.vaild;
        this.value = content.value;
        this.endTime = content.endTime;
    }

    public HisDataContent(PfmHistoryData mo) {
        super(mo);
        this.period = PerformanceConst.getPeriod(mo.getTaskName());
        this.value = IndicatorValueMgr.encode(mo.getInstanceTypeName(),
                mo.getIndicatorName(), mo.getDataValue().toString());
        this.vaild = PerformanceConst.getNmsFlagByNeFlag(mo.getDataValidFlag());
        this.endTime = mo.getEndTime();
    }

    /**
     * The hash mixes in period and endTime on top of the base hash, matching the fields equals
     * compares.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + period;
        result = prime * result + (endTime == null ? 0 : endTime.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null != obj && !super.equals(obj))
            return false;
        if (null != obj && getClass() != obj.getClass())
            return false;
        HisDataContent content = (HisDataContent) obj;
        // endTime is dereferenced directly, so it must be non-null on this record.
        if (!super.equals(content) || period != content.period || !endTime.equals(content.endTime))
            return false;

        return true;
    }

    /**
     * Orders by the base comparison first, then by period, then by endTime as a string. For
     * example, equal bases with periods 5 and 7 give -2. The argument must be a HisDataContent.
     */
    @Override
    public int compareTo(Object arg0) {
        int cmp = super.compareTo(arg0);

        if (cmp != 0) {
            return cmp;
        }

        HisDataContent content = (HisDataContent) arg0;
        if (this.period != content.period) {
            return this.period - content.period;
        }
        return this.endTime.compareTo(content.endTime);
    }

}
