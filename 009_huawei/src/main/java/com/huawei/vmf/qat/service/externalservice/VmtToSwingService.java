package com.huawei.vmf.qat.service.externalservice;

import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;

import java.util.List;

/**
 * 扩展接口，用于Swing界面发送定制动作
 */
public interface VmtToSwingService
{
    /**
     * 发送二次开发动作
     * 
     * @param deviceForm 设备标识
     * @param featureForm 特性类型
     * @param frameForm 侧
     * @param actionName 动作名称
     * @param nodeContentAll 界面输入参数
     * @param oldinstanceContent 旧的实例内容
     * @return OperResult 发送结果
     */
    OperResult<String, String> sendAction(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
            String actionName, List<List<NodeContent>> nodeContentAll, String oldinstanceContent);
}
