package com.huawei.vmf.qat.service.support.pingtrace;

import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.NodeLabel;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.domain.pingtrace.PingTraceDataModel;

import java.util.List;

/**
 * PingTraceOperProcess used to do behaviors like start , stop, del and clear
 * 
 */
public interface PingTraceOperProcess
{
    /**
     * start ping trace test
     * 
     * @param deviceForm
     * @param featureForm
     * @param frameForm
     * @param pingTraceDataModel
     * @param selectRowKeysLstLst
     * @param selectNodeContents
     * @param nodeLabels
     * @param initParamInfo
     * @param testName
     * @throws QatOperException
     */
    void sendStartTest(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
        PingTraceDataModel pingTraceDataModel, List<List<NodeContent>> selectRowKeysLstLst,
        List<NodeContent> selectNodeContents, List<NodeLabel> nodeLabels, String initParamInfo, String testName)
        throws QatOperException;

    /**
     * stop pingtrace test
     * 
     * @param deviceForm
     * @param featureForm
     * @param frameForm
     * @param pingTraceDataModel
     * @param testIndex
     * @param testName
     * @throws QatOperException
     */
    void sendStopTest(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
        PingTraceDataModel pingTraceDataModel, String testIndex, String testName) throws QatOperException;

    /**
     * del pingtrace test
     * 
     * @param deviceForm
     * @param featureForm
     * @param frameForm
     * @param pingTraceDataModel
     * @param testIndex
     * @param testName
     */
    void sendDelTest(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
        PingTraceDataModel pingTraceDataModel, String testIndex, String testName);

    /**
     * clear pingTrace test
     * 
     * @param deviceForm
     * @param featureForm
     * @param frameForm
     * @param pingTraceDataModel
     * @param testIndex
     * @param testName
     */
    void sendClearTest(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
        PingTraceDataModel pingTraceDataModel, String testIndex, String testName);
}
