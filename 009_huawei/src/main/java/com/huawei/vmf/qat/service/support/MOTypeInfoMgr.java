/*
 * Declares resolution of the MOType for a device, feature and frame, optionally relative to a
 * source feature form, and lookup of the KeyRef conditions of the source MO type.
 * AbsQueryProcessor resolves the MOType first, because its table id and columns read it.
 */
package com.huawei.vmf.qat.service.support;

import com.huawei.vmf.common.schemaprocessor.infomodel.KeyRef;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;

import java.util.List;

public interface MOTypeInfoMgr {
    MOType getMOType(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm);

    MOType getMOType(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm, FeatureForm sourceFeatureForm);

    List<KeyRef> getSourceMOTypeKeyrefCondition(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm);
}
