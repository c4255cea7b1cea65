/*
 * Picks the polling interval for a ping/trace test from its configuration. A fixed value is used
 * directly, an expression is evaluated by the injected TimeExpresionProcess against the device and
 * node data, and any other policy goes to a user-defined lookup. Whenever the chosen source yields
 * null, IntervalTime.DEFAULT_INTERVAL is returned instead.
 */
package com.huawei.vmf.qat.service.support.pingtrace;

import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.pingtrace.IntervalTime;
import com.huawei.vmf.qat.service.domain.pingtrace.PingTraceConfigData;
import com.huawei.vmf.qat.service.domain.pingtrace.PollTimeData;
import com.huawei.vmf.qat.service.domain.pingtrace.TimeAlloctPolicy;

import java.util.List;

/**
 * <p>
 * IntervalTime生成实现
 */
public class IntervalTimeGenetatorImpl implements IntervalTimeGenetator
{
    
    /**
     * Injected through the setter; it must be set before an Expression policy is evaluated.
     */
    private TimeExpresionProcess timeExpresionProcess;
    
    /**
     * @param deviceInfo deviceInfo
     * @param pingTraceConfigData pingTraceConfigData
     * @param nodes 节点信息
     * @return IntervalTime
     */
    @Override
    public Integer genIntervalTime(DeviceForm deviceInfo, PingTraceConfigData pingTraceConfigData,
        List<NodeContent> nodes)
    {
        PollTimeData pollTimeData = pingTraceConfigData.getPollTimeData();
        Integer intervalTimeValue = null;
        IntervalTime intervalTime = pollTimeData.getIntervalTime();
        if (TimeAlloctPolicy.FixValue == intervalTime.getIntervalAllotPolicy())
        {
            intervalTimeValue = intervalTime.getValue();
        }
        else if(TimeAlloctPolicy.Expression == intervalTime.getIntervalAllotPolicy())
        {
        	intervalTimeValue = timeExpresionProcess.getTime(deviceInfo, intervalTime.getExpressionData(), nodes);
        }
        else
        {
        	intervalTimeValue = getUserDefineIntervalTime();
        }
        // A null from any branch, such as an unset fixed value, is replaced by the default
        // interval, so callers get a number instead of null.
        if (null == intervalTimeValue)
        {
            return IntervalTime.DEFAULT_INTERVAL;
        }
        return intervalTimeValue;
    }
    
    private Integer getUserDefineIntervalTime()
    {
    	return null;
    }
    
    /**
	 * @param timeExpresionProcess the timeExpresionProcess to set
	 */
	public void setTimeExpresionProcess(TimeExpresionProcess timeExpresionProcess) {
		this.timeExpresionProcess = timeExpresionProcess;
	}
	
}
