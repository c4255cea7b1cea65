package com.huawei.vmf.qat.service.support.pingtrace;

import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.pingtrace.PingTraceConfigData;

import java.util.List;

/**
 * <p>
 * IntervalTime生成接口
 */
public interface IntervalTimeGenetator
{
    /**
     * 生成IntervalTime
     * @param deviceInfo deviceInfo
     * @param pingTraceConfigData pingTraceConfigData
     * @param nodes 节点
     * @return IntervalTime
     */
    Integer genIntervalTime(DeviceForm deviceInfo, PingTraceConfigData pingTraceConfigData,
        List<NodeContent> nodes);
}
