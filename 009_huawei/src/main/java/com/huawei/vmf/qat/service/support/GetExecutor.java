/*
 * Declares read-back operations that take LightMO objects and return a list of LightMO in an
 * OperResult whose second type is String. The batchCommitGet overloads vary the extra input: a
 * SessionType, a boolean filter flag, or a DevInstanceLayerInfo with a feature name and an Integer
 * option. The Config variants add an int configType, and limitedCommitGetConfig also adds an
 * isLimited flag.
 */
package com.huawei.vmf.qat.service.support;

import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.devicemgr.devinfo.SessionType;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.List;

public interface GetExecutor {
    OperResult<List<LightMO>, String> batchCommitGet(String sessionId, DeviceForm deviceForm, FeatureForm featureForm, List<LightMO> lightMOs);

    OperResult<List<LightMO>, String> batchCommitGet(String sessionId, DeviceForm deviceForm, FeatureForm featureForm, List<LightMO> lightMOs, SessionType sessionType);

    /**
     * This overload needs no DeviceForm or FeatureForm; the layer info and the feature name take
     * their place.
     */
    OperResult<List<LightMO>, String> batchCommitGet(String sessionId, DevInstanceLayerInfo layerInfo, List<LightMO> lightMOs, String featureName, Integer option);

    OperResult<List<LightMO>, String> batchCommitGet(String sessionId, DeviceForm deviceForm, FeatureForm featureForm, List<LightMO> lightMOs, boolean filterFlag);

    OperResult<List<LightMO>, String> batchCommitGetConfig(String sessionId, DeviceForm deviceForm, FeatureForm featureForm, List<LightMO> lightMOs, int configType);

    OperResult<List<LightMO>, String> commitGet(String sessionId, DeviceForm deviceForm, FeatureForm featureForm, LightMO lightMO);

    OperResult<List<LightMO>, String> commitGetConfig(String sessionId, DeviceForm deviceForm, FeatureForm featureForm, LightMO lightMO, int configType);

    OperResult<List<LightMO>, String> limitedCommitGetConfig(String sessionId, DeviceForm deviceForm, FeatureForm featureForm, LightMO lightMO, int configType, boolean isLimited);
}
