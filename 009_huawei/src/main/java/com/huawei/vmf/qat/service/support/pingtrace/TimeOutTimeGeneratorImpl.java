/*
 * Picks a timeout according to the allotment policy of the configured poll time data: FixValue
 * takes the configured value, Expression hands the work to timeExpresionProcess, and any other
 * policy uses getUserDefineTimeOutTime. When the result is null, TimeOutTime.DEFAULT_TIME_OUT is
 * returned. timeExpresionProcess must be injected through its setter before the Expression policy
 * is used.
 */
package com.huawei.vmf.qat.service.support.pingtrace;

import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.pingtrace.PingTraceConfigData;
import com.huawei.vmf.qat.service.domain.pingtrace.PollTimeData;
import com.huawei.vmf.qat.service.domain.pingtrace.TimeAlloctPolicy;
import com.huawei.vmf.qat.service.domain.pingtrace.TimeOutTime;

import java.util.List;

public class TimeOutTimeGeneratorImpl implements TimeOutTimeGenerator {

    private TimeExpresionProcess timeExpresionProcess;

    @Override
    public Integer genTimeOutTime(DeviceForm deviceForm, PingTraceConfigData pingTraceConfigData, List<NodeContent> nodes) {
        PollTimeData pollTimeData = pingTraceConfigData.getPollTimeData();
        Integer timeOutTimeValue = null;
        TimeOutTime timeOutTime = pollTimeData.getTimeOutTime();
        if (TimeAlloctPolicy.FixValue == timeOutTime.getTimeOutAllotPolicy()) {
            timeOutTimeValue = timeOutTime.getValue();
        } else if (TimeAlloctPolicy.Expression == timeOutTime.getTimeOutAllotPolicy()) {
            timeOutTimeValue = timeExpresionProcess.getTime(deviceForm, timeOutTime.getExpressionData(), nodes);
        } else {
            timeOutTimeValue = getUserDefineTimeOutTime();
        }
        if (null == timeOutTimeValue) {
            return TimeOutTime.DEFAULT_TIME_OUT;
        }
        return timeOutTimeValue;
    }

    /**
     * Always returns null, so every policy that reaches this method falls back to the default
     * timeout.
     */
    private Integer getUserDefineTimeOutTime() {
        return null;
    };

    public void setTimeExpresionProcess(TimeExpresionProcess timeExpresionProcess) {
        this.timeExpresionProcess = timeExpresionProcess;
    }

}
