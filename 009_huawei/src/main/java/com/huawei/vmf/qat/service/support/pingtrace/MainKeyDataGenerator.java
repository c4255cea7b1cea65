package com.huawei.vmf.qat.service.support.pingtrace;

import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.domain.pingtrace.MainKeyData;
import com.huawei.vmf.qat.service.domain.pingtrace.PingTraceConfigData;

import java.util.List;

/**
 * <p>
 * MainKey生成接口
 */
public interface MainKeyDataGenerator
{
    /**
     * 生成MainKey
     * @param deviceInfo deviceInfo
     * @param featureForm featureForm
     * @param pingTraceConfigData pingTraceConfigData
     * @param nodes 节点
     * @return MainKeyData
     */
    MainKeyData genMainKeyData(DeviceForm deviceInfo, FeatureForm featureForm,
        PingTraceConfigData pingTraceConfigData, List<NodeContent> nodes);
}
