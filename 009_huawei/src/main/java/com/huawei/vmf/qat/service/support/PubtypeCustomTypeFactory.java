/*
 * Declares device-scoped queries for custom type information, plus single and list mapping methods
 * that take LightMO data in a feature and frame context and return LightMO results.
 */
package com.huawei.vmf.qat.service.support;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.common.schemaprocessor.infomodel.CustomInfoType;
import com.huawei.vmf.common.schemaprocessor.infomodel.PubtypeTypeCustomInfo;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.List;

public interface PubtypeCustomTypeFactory {
    public boolean hasCustomInfo(DeviceForm deviceForm,
        AttributeType attrType, GUIType guitype, CustomInfoType customInfoType);

    public List<PubtypeTypeCustomInfo> getPubtypeCustomInfos(DeviceForm deviceForm, List<String> nodePathList,
        ComplexType complexType);

    public LightMO customMO(DeviceForm deviceForm,
        FeatureForm feature, FrameForm frame, LightMO mo);

    /**
     * List counterpart of customMO with the same device, feature and frame arguments; its input
     * list is named mo and a list is returned.
     */
    public List<LightMO> customMOs(DeviceForm deviceForm,
        FeatureForm feature, FrameForm frame, List<LightMO> mo);
}
