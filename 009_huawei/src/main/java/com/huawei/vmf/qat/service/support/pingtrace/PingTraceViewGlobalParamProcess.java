/*
 * Declares the lookup a ping/trace view uses for a named global parameter on a device feature,
 * returning the global data or a string error.
 */
package com.huawei.vmf.qat.service.support.pingtrace;

import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.domain.pingtrace.PingTraceViewGlobalData;

public interface PingTraceViewGlobalParamProcess
{
    /**
     * 获取全局参数
     */
    OperResult<PingTraceViewGlobalData, String> getGlobalParam(DeviceForm deviceForm, FeatureForm featureForm,
            String param);
}
