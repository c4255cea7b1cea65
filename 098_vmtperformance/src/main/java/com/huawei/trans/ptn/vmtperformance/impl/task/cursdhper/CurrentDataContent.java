/*
 * Holds one row of current performance data (period, value, validity flag and start time) on top
 * of the instance identity kept by ComContent. It can be built from a PerformData, from an
 * InstancePara with an indicator ID, from another instance, or from a PfmCurrentData returned by a
 * query. Equality and ordering extend the base comparison with period and then start time, so two
 * rows for the same instance in different periods or intervals stay distinct.
 */
package com.huawei.trans.ptn.vmtperformance.impl.task.cursdhper;

import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.PerformanceConst;
import com.huawei.trans.ptn.vmtperformance.impl.indicator.IndicatorValueMgr;
import com.huawei.trans.ptn.vmtperformance.impl.instance.InstancePara;
import com.huawei.trans.ptn.vmtperformance.impl.task.common.addzero.ComContent;
import com.huawei.trans.ptn.vmtperformance.model.PerformData;
import com.huawei.trans.ptn.vmtperformance.model.PfmCurrentData;

/**
 * 性能实时查询表处理类
 */

public class CurrentDataContent extends ComContent {
    public int period;
    
    public int vaild;
    public String value;
    public String startTime;
    
    /**
     * No constructor here assigns the max and min fields, so they keep 0 and null until these
     * public fields are set directly, and the copy constructor does not carry them over.
     */
    public int maxEvtID;
    public String maxValue;
    
    public int minEvtID;
    public String minValue;
    
    public CurrentDataContent(){
        
    }
    
    public CurrentDataContent(PerformData mo, int period, String value, int vaild, String startTime){
        super(mo);
        this.period = period;
        this.vaild = vaild;
        this.value = value;
        this.startTime = startTime;
    }
    
    public CurrentDataContent(InstancePara obj, int indicatorID, int period, String value, int vaild, String startTime) {
        super(obj, indicatorID);
        this.period = period;
        this.vaild = vaild;
        this.value = value;
        this.startTime = startTime;
    }
    
    public CurrentDataContent(CurrentDataContent content) {
        super(content);
        this.period = content.period;
        this.vaild = content.vaild;
        this.value = content.value;
        this.startTime = content.startTime;
    }
    public CurrentDataContent(PfmCurrentData mo){
        super(mo);
        // Each PfmCurrentData field is converted rather than copied: the period comes from the
        // task name, the raw data value is encoded using its instance type and indicator name, and
        // the validity flag is mapped through getNmsFlagByNeFlag.
        this.period = PerformanceConst.getPeriod(mo.getTaskName());
        this.value = IndicatorValueMgr.encode(mo.getInstanceTypeName(), mo.getIndicatorName(), mo.getDataValue().toString());
        this.vaild = PerformanceConst.getNmsFlagByNeFlag(mo.getDataValidFlag());
        this.startTime = mo.getStartTime();
    }

    /**
     * Adds period to the base hash. startTime, which equals also checks, is not mixed in.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + period;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null != obj && !super.equals(obj)) {
            return false;
        }
        if (null != obj && getClass() != obj.getClass()) {
            return false;
        }
        CurrentDataContent content = (CurrentDataContent)obj;
        // Period and start time decide only when the base identity already matches, and startTime
        // must be non-null here for the comparison to work.
        if (super.equals(content)) {
            if (this.period != content.period) {
                return false;
            }
            if (!this.startTime.equals(content.startTime)) {
                return false;
            }
            return true;
        }
        return false;
    }
    @Override
    public int compareTo(Object other) {
        int ret = super.compareTo(other);
        if (0 != ret) {
            return ret;
        }
        CurrentDataContent content = (CurrentDataContent)other;
        // Sorts by period, then by start time compared as text; for example, periods 2 and 5 give
        // -3, so the smaller period comes first.
        if (this.period != content.period) {
            return (this.period - content.period);
        }
        return (this.startTime.compareTo(content.startTime));
    }
}
