package com.huawei.vmf.qat.service.support.pingtrace;

import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.domain.pingtrace.PingTraceConfigData;
import com.huawei.vmf.qat.service.domain.pingtrace.PingTraceResultData;
import com.huawei.vmf.qat.service.domain.pingtrace.PingTraceResultDetailData;
import com.huawei.vmf.qat.service.domain.pingtrace.PingTraceTestParmData;

import java.util.List;

/**
 * PingTraceGuiViewGenerator used to generate the gui view of ping trace
 * 
 */

public interface PingTraceGuiViewGenerator
{
    /**
     * generate the view of test parameter set up
     * 
     * @param deviceForm
     * @param featureForm
     * @param selectRowKeysLstLst
     * @param pingTraceConfigData
     * @param initParamInfo
     * @return the view of test parameter
     */
    PingTraceTestParmData genPingTraceTestParmData(DeviceForm deviceForm, FeatureForm featureForm,
        List<List<NodeContent>> selectRowKeysLstLst, PingTraceConfigData pingTraceConfigData, String initParamInfo);

    /**
     * generate the view of detail result of ping trace
     * 
     * @param deviceForm
     * @param pingTraceConfigData
     * @return the view of detail result
     */
    PingTraceResultDetailData genResultDetailData(DeviceForm deviceForm, PingTraceConfigData pingTraceConfigData);

    /**
     * generate the view of result of ping trace
     * 
     * @param deviceForm
     * @param pingTraceConfigData
     * @return the view of result
     */
    PingTraceResultData genPingTraceResultData(DeviceForm deviceForm, PingTraceConfigData pingTraceConfigData);

    /**
     * set testParaUpdater
     * 
     * @param testParaUpdater
     */
    void setTestParaUpdater(TestParaUpdater testParaUpdater);
}
