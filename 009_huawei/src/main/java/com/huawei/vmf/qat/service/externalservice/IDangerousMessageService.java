package com.huawei.vmf.qat.service.externalservice;

import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.dangerousoper.DangerousOperInfo;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;

/**
 * 
 * 获得危险操作定制消息体
 */
public interface IDangerousMessageService
{
    /**
     * 
     * 获取危险操作：执行、应用、生效、还原、失效对应的而定制消息体
     * 
     * @param deviceForm 设备标识
     * @param featureForm 特性标识
     * @param frameForm 框架标识
     * @param dangerousInfo 危险操作信息
     * @param messageType 消息类型：执行、应用、生效、还原、失效
     * @param tableId 表名
     * @return result 结果信息
     */
    OperResult<String, String> getCustomDangerousMessageInfo(DeviceForm deviceForm, FeatureForm featureForm,
            FrameForm frameForm, DangerousOperInfo dangerousInfo, int messageType, String tableId);
}
