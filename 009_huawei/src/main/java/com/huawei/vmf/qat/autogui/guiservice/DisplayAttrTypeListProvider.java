/*
 * Declares lookups of the attribute types a complex type displays under a given column provider,
 * returned either as AttributeType objects or as xpath strings. The second xpath overload also
 * takes a device and a feature.
 */
package com.huawei.vmf.qat.autogui.guiservice;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.qat.autogui.service.ColumnProvider;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;

import java.util.List;

public interface DisplayAttrTypeListProvider {

	public List<AttributeType> getDisplayAttrTypes(ComplexType moType, ColumnProvider columnProvider);

	public List<String> getDisplayAttrTypeXpathList(ComplexType moType, ColumnProvider columnProvider);

	public List<String> getDisplayAttrTypeXpathList(DeviceForm device, FeatureForm feature, ComplexType moType,
			ColumnProvider columnProvider);
}
