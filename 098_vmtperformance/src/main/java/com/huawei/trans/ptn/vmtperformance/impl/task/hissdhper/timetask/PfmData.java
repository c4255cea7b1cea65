/*
 * Carries the history records collected for one board instance, together with the time they cover.
 * That time is given either as a start/end pair or as a list of period times, depending on the
 * constructor.
 */
package com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask;

import com.huawei.trans.ptn.vmtperformance.impl.instance.InstancePara;
import com.huawei.trans.ptn.vmtperformance.model.PfmHistoryData;

import java.util.ArrayList;
import java.util.List;

public class PfmData {

    private InstancePara para;
    private String startTime;
    private String endTime;
    private List<PfmHistoryData> datas;
    private List<String> periodTimes = new ArrayList<String>();

    /**
     * Range form: periodTimes stays the empty list from its initializer.
     */
    public PfmData(InstancePara para, String startTime, String endTime, List<PfmHistoryData> datas) {

        this.para = para;
        this.startTime = startTime;
        this.endTime = endTime;
        this.datas = datas;
    }

    /**
     * Period-list form: startTime and endTime stay null, and the given list replaces the empty
     * default.
     */
    public PfmData(InstancePara para, List<String> periodTimes, List<PfmHistoryData> datas) {

        this.para = para;
        this.periodTimes = periodTimes;
        this.datas = datas;
    }

    /**
     * Shows the range and the record count (0 when datas is null), but not periodTimes.
     */
    @Override
    public String toString() {
        return new StringBuffer("{").append("instancePara=").append(para).append(",startTime=").append(startTime).append(",endTime=").append(endTime)
                .append(",resultSize=").append(datas != null ? datas.size() : 0).append("}").toString();
    }

    public InstancePara getPara() {
        return para;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public List<PfmHistoryData> getDatas() {
        return datas;
    }

    public List<String> getPeriodTimes() {
        return periodTimes;
    }

    public void setPara(InstancePara para) {
        this.para = para;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setDatas(List<PfmHistoryData> datas) {
        this.datas = datas;
    }

    public void setPeriodTimes(List<String> periodTimes) {
        this.periodTimes = periodTimes;
    }

}
