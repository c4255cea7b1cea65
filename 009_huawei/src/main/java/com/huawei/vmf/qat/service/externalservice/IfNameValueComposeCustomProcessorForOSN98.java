package com.huawei.vmf.qat.service.externalservice;

import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

/**
 * IfNameValueCompose针对OSN98的定制处理扩展接口
 */
public interface IfNameValueComposeCustomProcessorForOSN98
{
    /**
     * manage数据转换为mo数据后，需要进行个性化处理，以适应vmt界面和建库要求
     * 
     * @param deviceForm 设备标识
     * @param featureForm 特性标识
     * @param frameForm 侧的标识
     * @param lightMo moMODEL数据
     */
    void IfNameValueComposeCustomProcessor(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
            LightMO lightMo);

}
