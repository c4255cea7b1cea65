package com.huawei.vmf.qat.service.business.view;

import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.domain.modify.E2EViewGlobalData;

import java.util.Map;

/**
 * E2E视图相关
 *
 */
public interface E2EViewGlobalParamProcess
{
    // 获取E2E视图ID
    OperResult<String, String> getE2EViewId();

    /**
     * 获取当前E2E配置视图的全局参数
     *
     * @param device 设备信息
     * @param feature feature信息
     * @param e2eViewId E2E视图ID
     * @param featureParam feature参数
     * @return 全局参数数据
     */
    OperResult<E2EViewGlobalData, String> getGlobalParam(DeviceForm device, FeatureForm feature,
        String e2eViewId, Map<String, String> featureParam);
}
