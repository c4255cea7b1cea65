package com.huawei.vmf.qat.service.externalservice;

import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureConfigInfos;

import java.util.List;

/**
 * 定制处理待删除的MO
 */
public interface IVmtCustomDeleteMO
{
    /**
     * @param deviceForm 當前設備信息
     * @param frameForm 当前页面
     * @param featureConfigInfos 执行删除即MOs
     */
    void handleMosToDelete(DeviceForm deviceForm, FrameForm frameForm, List<FeatureConfigInfos> featureConfigInfos);
    
}
