package com.huawei.vmf.qat.service.support;

import com.huawei.vmf.qat.service.domain.pingtrace.PingTraceConfigData;

/**
 * Builds the ping and trace configuration data for one device from the two configuration IDs.
 */
public interface PingTraceConfigDataFactory {
    /**
     * 获取PingTrace配置DO数据
     * 
     * @param devId
     *            设备ID(DeviceID)
     * @param pingId
     *            Ping配置ID
     * @param traceId
     *            Trace配置ID
     * @return PingTrace配置DO数据
     */
    PingTraceConfigData getPingTraceConfigData(String devId, String pingId, String traceId);
}
