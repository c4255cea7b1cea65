/*
 * Holds one performance indicator sample, filled by name through setPara and then finished by
 * revert. revert rewrites dataValue, resolves the monitored object description and builds the
 * indicator text shown to the user. It returns -1 when the instance cannot be resolved, so the
 * converter drops the record. compareTo orders rows by monitored object, then start time, then
 * indicator group ID.
 */
package com.huawei.trans.ptn.vmtperformance.webimpl.model;

import com.huawei.trans.ptn.vmtperformance.impl.convert.InstanceConvert;
import com.huawei.trans.ptn.vmtperformance.impl.convert.ObjDescConvert;
import com.huawei.trans.ptn.vmtperformance.impl.indicator.IndicatorParser;
import com.huawei.trans.ptn.vmtperformance.impl.indicator.IndicatorValueMgr;
import com.huawei.trans.ptn.vmtperformance.impl.instance.InstancePara;
import com.huawei.trans.ptn.vmtperformance.model.PerformData;

public class WebHistoryData extends AbstractWebMo implements Comparable<Object> {

    public String monitoredObject;
    public String indicatorName;
    public String indicatorDesc;
    public String startTime;
    public String minValue;
    public String dataValue;
    public String maxValue;

    public String dataValidFlag;

    public String instanceType;
    public String instanceName;

    public int revert(final int neID) {
        // dataValue is rewritten before the instance lookup, so it is changed even when the record
        // is later discarded.
        dataValue = IndicatorValueMgr.encodeAll(instanceType, indicatorName, dataValue);
        final PerformData data = new PerformData(neID, instanceType, instanceName, indicatorName);

        InstancePara para = InstanceConvert.decode(data);

        String objDesc = ObjDescConvert.encode(para);
        // An empty description means the instance could not be resolved. Returning -1 makes
        // ComMoConverter return null, and HisWebPage then skips the record.
        if ("".equals(objDesc)) {
            logger.error("Find instance failed. discard." + this.toString());
            return -1;
        }
        monitoredObject = objDesc;

        // 将指标英文名转换成指标中文意思：指标英文名MCBS -》 指标中文意思 MAC广播包总数
        indicatorDesc = IndicatorParser.getIndicatorDesc(indicatorName);
        
        // 获取指标的单位，如果网管返回的指标单位是空格或者空，不处理；
        // 如果有值，需要拼接到指标名后面
        String indicatorUnitName = IndicatorParser.getIndicatorUnitName(indicatorName);
        // A blank or all-space unit is left out. A description "D" with unit "U" becomes "D(U)".
        if (!indicatorUnitName.trim().isEmpty()) {
            indicatorDesc += "(" + indicatorUnitName + ")";
        }
        return 0;
    }

    @Override
    public int compareTo(final Object other) {
        // The argument must be a WebHistoryData, or the cast throws ClassCastException.
        WebHistoryData obj = (WebHistoryData) other;
        // A null or equal monitored object on either side falls through to the start time, and the
        // same rule then applies to the start time. Both are compared as text.
        if (monitoredObject != null && obj.monitoredObject != null && !monitoredObject.equals(obj.monitoredObject)) {
            return monitoredObject.compareTo(obj.monitoredObject);
        } else if (startTime != null && obj.startTime != null && !startTime.equals(obj.startTime)) {
            return startTime.compareTo(obj.startTime);
        } else {
            // An indicator with no data record gets group 0. Groups 3 and 5 give -2, so the first
            // row sorts earlier.
            int groupid0 = 0;
            if (null != IndicatorParser.getIndicatorDataByName(instanceType, indicatorName)) {
                groupid0 = IndicatorParser.getIndicatorDataByName(instanceType, indicatorName).getIndicatorGroupID();
            }
            
            int groupid1 = 0;
            if (null != IndicatorParser.getIndicatorDataByName(obj.instanceType, obj.indicatorName)) {
                groupid1 =
                    IndicatorParser.getIndicatorDataByName(obj.instanceType, obj.indicatorName).getIndicatorGroupID();
            }
            return groupid0 - groupid1;
        }

    }

    public String getMonitoredObject() {
        return monitoredObject;
    }

    public String getIndicatorName() {
        return indicatorName;
    }

    public String getIndicatorDesc() {
        return indicatorDesc;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getMinValue() {
        return minValue;
    }

    public String getDataValue() {
        return dataValue;
    }

    public String getMaxValue() {
        return maxValue;
    }

    public String getDataValidFlag() {
        return dataValidFlag;
    }

    public String getInstanceType() {
        return instanceType;
    }

    public String getInstanceName() {
        return instanceName;
    }

    public void setMonitoredObject(final String monitoredObject) {
        this.monitoredObject = monitoredObject;
    }

    public void setIndicatorName(final String indicatorName) {
        this.indicatorName = indicatorName;
    }

    public void setIndicatorDesc(final String indicatorDesc) {
        this.indicatorDesc = indicatorDesc;
    }

    public void setStartTime(final String startTime) {
        this.startTime = startTime;
    }

    public void setMinValue(final String minValue) {
        this.minValue = minValue;
    }

    public void setDataValue(final String dataValue) {
        this.dataValue = dataValue;
    }

    public void setMaxValue(final String maxValue) {
        this.maxValue = maxValue;
    }

    public void setDataValidFlag(final String dataValidFlag) {
        this.dataValidFlag = dataValidFlag;
    }

    public void setInstanceType(final String instanceType) {
        this.instanceType = instanceType;
    }

    public void setInstanceName(final String instanceName) {
        this.instanceName = instanceName;
    }

}
