/*
 * Contract for working out an integer time from expression data, using values taken from the given
 * nodes.
 */
package com.huawei.vmf.qat.service.support.pingtrace;

import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.pingtrace.ExpressionData;

import java.util.List;

public interface TimeExpresionProcess {
    public Integer getTime(DeviceForm deviceForm, ExpressionData expressionData, List<NodeContent> nodes);
}
