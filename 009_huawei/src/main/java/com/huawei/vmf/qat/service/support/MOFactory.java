/*
 * Declares building a LightMO for a schema id and GUI type, either from one NodeContent or from
 * node contents together with node labels. It also declares reducing an existing LightMO under the
 * same device, feature, schema and GUI context, and copying one NodeContent's values into a
 * LightMO.
 */
package com.huawei.vmf.qat.service.support;

import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.NodeLabel;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.List;

public interface MOFactory {
    LightMO composeMO(DeviceForm deviceForm, FeatureForm featureForm, SchemaId schemaId, NodeContent nodeContent, GUIType guiType);

    LightMO composeMO(DeviceForm deviceForm, FeatureForm featureForm, SchemaId schemaId, List<NodeContent> nodeContents, List<NodeLabel> nodeLabels, GUIType guiType);

    void reduceMO(DeviceForm deviceForm, FeatureForm featureForm, SchemaId schemaId, LightMO lightMO, GUIType guiType);

    void setMoValues(NodeContent nodeContent, LightMO lightMO);
}
