/*
 * Contract for filling a ping/trace data model with test results for a device and feature,
 * clearing a tree node's result detail rows, and taking a TestParaUpdater.
 */
package com.huawei.vmf.qat.service.support.pingtrace;

import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.domain.pingtrace.PingTraceDataModel;

public interface QueryTestResultInfo<T extends PingTraceDataModel>
{
    /**
     * Reports failure by throwing QatOperException.
     */
    void queryTestResultInfo(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm, T t) throws QatOperException;
    
    void clearResultDetailRowData(String treeNodeId);
    

    void setTestParaUpdater(TestParaUpdater testParaUpdater);
}
