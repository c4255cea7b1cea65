/*
 * Contract for choosing the timeout of a ping or trace test from its configuration and the given
 * nodes.
 */
package com.huawei.vmf.qat.service.support.pingtrace;

import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.pingtrace.PingTraceConfigData;

import java.util.List;

public interface TimeOutTimeGenerator {
    public Integer genTimeOutTime(DeviceForm deviceForm, PingTraceConfigData pingTraceConfigData, List<NodeContent> nodes);
}
