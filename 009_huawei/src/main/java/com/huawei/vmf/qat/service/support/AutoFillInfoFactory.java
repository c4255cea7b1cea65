/*
 * Declares how autofill information is obtained for a query on a device feature frame, and how an
 * autofill rule string is refreshed for given rule ids and extra parameters.
 */
package com.huawei.vmf.qat.service.support;

import com.huawei.vmf.common.schemaprocessor.infomodel.AutoFillInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;

import java.util.List;

import org.apache.commons.lang3.ObjectUtils;

public interface AutoFillInfoFactory {
    /**
     * The boolean tells the implementation whether this is the first fetch of autofill rules for
     * the query.
     */
    AutoFillInfo getQueryAutoFillInfo(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm, boolean isFirstAutofillRuleFetch);

    OperResult<String, ObjectUtils.Null> refreshAutofillRuleString(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm, List<String> ruleIds, List<String> extraAutofillRuleParams);
}
